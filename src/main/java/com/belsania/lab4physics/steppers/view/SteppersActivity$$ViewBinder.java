/*
 * Connects the views of a SteppersActivity layout to the activity's fields and click handlers
 * through ButterKnife. bind looks up each view by resource id in source, casts it to its field's
 * type and stores it on target. It also attaches click listeners that call the activity's next,
 * back and tool handlers. unbind sets every field that bind filled back to null. bind must run
 * before the activity reads any of these fields, and after unbind they are null again.
 */
package com.belsania.lab4physics.steppers.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belsania.lab4physics.R;

public class SteppersActivity$$ViewBinder<T extends SteppersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not found in source, so
    // every view listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.web_content, "field 'mWebContent'");
    target.mWebContent = finder.castView(view, R.id.web_content, "field 'mWebContent'");
    view = finder.findRequiredView(source, R.id.images, "field 'mImages'");
    target.mImages = finder.castView(view, R.id.images, "field 'mImages'");
    view = finder.findRequiredView(source, R.id.step_current, "field 'mStepCurrent'");
    target.mStepCurrent = finder.castView(view, R.id.step_current, "field 'mStepCurrent'");
    view = finder.findRequiredView(source, R.id.step_size, "field 'mStepSize'");
    target.mStepSize = finder.castView(view, R.id.step_size, "field 'mStepSize'");
    view = finder.findRequiredView(source, R.id.exp_title, "field 'mExpTitle'");
    target.mExpTitle = finder.castView(view, R.id.exp_title, "field 'mExpTitle'");
    // The description names both the field and the handler, so a missing button reports both uses;
    // the same view is then cast for the field and given the listener.
    view = finder.findRequiredView(source, R.id.button_next, "field 'mNextButton' and method 'onClickNext'");
    target.mNextButton = finder.castView(view, R.id.button_next, "field 'mNextButton'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.button_back, "field 'mBackButton' and method 'onClickBack'");
    target.mBackButton = finder.castView(view, R.id.button_back, "field 'mBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.button_tool, "field 'mToolButton' and method 'onClickButtonTool'");
    target.mToolButton = finder.castView(view, R.id.button_tool, "field 'mToolButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonTool();
      }
    });
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingUpPaneLayout'");
    target.mSlidingUpPaneLayout = finder.castView(view, R.id.sliding_layout, "field 'mSlidingUpPaneLayout'");
    view = finder.findRequiredView(source, R.id.content_step_1, "field 'mContent1'");
    // mContent1, mRootView and mChildView are stored as plain View with no cast, unlike the other
    // fields.
    target.mContent1 = view;
    view = finder.findRequiredView(source, R.id.content_step_2, "field 'mContent2'");
    target.mContent2 = finder.castView(view, R.id.content_step_2, "field 'mContent2'");
    view = finder.findRequiredView(source, R.id.step_title, "field 'mStepTitle'");
    target.mStepTitle = finder.castView(view, R.id.step_title, "field 'mStepTitle'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.container, "field 'mChildView'");
    target.mChildView = view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.lock, "field 'lockImage'");
    target.lockImage = finder.castView(view, R.id.lock, "field 'lockImage'");
  }

  /**
   * Clears the same sixteen fields that bind set, so the activity keeps no view references after
   * unbind; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mWebContent = null;
    target.mImages = null;
    target.mStepCurrent = null;
    target.mStepSize = null;
    target.mExpTitle = null;
    target.mNextButton = null;
    target.mBackButton = null;
    target.mToolButton = null;
    target.mSlidingUpPaneLayout = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mStepTitle = null;
    target.mRootView = null;
    target.mChildView = null;
    target.mAppbar = null;
    target.lockImage = null;
  }
}
