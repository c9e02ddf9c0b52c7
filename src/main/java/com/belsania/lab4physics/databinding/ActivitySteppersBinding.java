/*
 * Holds typed references to the views of the activity_steppers layout so callers avoid repeated
 * findViewById lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by id and returns a fully populated binding, or throws a
 * NullPointerException naming the first id it could not find. The outer LinearLayout is kept
 * privately and returned by getRoot, and the same object is also exposed as slidingLayout. The
 * public rootView field is a separate CoordinatorLayout child, not the root.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ActivitySteppersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout actionButton;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final CustomButton buttonBack;

  @NonNull
  public final CustomButton buttonNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentStep1;

  @NonNull
  public final NestedScrollView contentStep2;

  @NonNull
  public final CustomTextView expTitle;

  @NonNull
  public final ImageView images;

  /**
   * Child with id root_view, found by lookup; despite its name it is not what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same object as rootView_, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout slidingLayout;

  @NonNull
  public final CustomTextView stepCurrent;

  @NonNull
  public final CustomTextView stepSize;

  private ActivitySteppersBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout actionButton, @NonNull Toolbar appbar,
      @NonNull CustomButton buttonBack, @NonNull CustomButton buttonNext,
      @NonNull LinearLayout container, @NonNull LinearLayout contentStep1,
      @NonNull NestedScrollView contentStep2, @NonNull CustomTextView expTitle,
      @NonNull ImageView images, @NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout slidingLayout, @NonNull CustomTextView stepCurrent,
      @NonNull CustomTextView stepSize) {
    this.rootView_ = rootView_;
    this.actionButton = actionButton;
    this.appbar = appbar;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.container = container;
    this.contentStep1 = contentStep1;
    this.contentStep2 = contentStep2;
    this.expTitle = expTitle;
    this.images = images;
    this.rootView = rootView;
    this.slidingLayout = slidingLayout;
    this.stepCurrent = stepCurrent;
    this.stepSize = stepSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySteppersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the tree comes back detached and the root's layout
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteppersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent, when given, supply layout params without
    // adding the view. The add is done by hand below, so the view returned here is the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_steppers, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteppersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block on the first
    // null lets the code after it report exactly which view was missing. Lookups run in this fixed
    // order, so with both button_next and step_size absent the message names button_next.
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches the root's descendants, not the root itself.
      RelativeLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_back;
      CustomButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_next;
      CustomButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_step_1;
      LinearLayout contentStep1 = ViewBindings.findChildViewById(rootView, id);
      if (contentStep1 == null) {
        break missingId;
      }

      id = R.id.content_step_2;
      NestedScrollView contentStep2 = ViewBindings.findChildViewById(rootView, id);
      if (contentStep2 == null) {
        break missingId;
      }

      id = R.id.exp_title;
      CustomTextView expTitle = ViewBindings.findChildViewById(rootView, id);
      if (expTitle == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.root_view;
      CoordinatorLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      // A child search cannot find the root, so it is cast directly; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout slidingLayout = (LinearLayout) rootView;

      id = R.id.step_current;
      CustomTextView stepCurrent = ViewBindings.findChildViewById(rootView, id);
      if (stepCurrent == null) {
        break missingId;
      }

      id = R.id.step_size;
      CustomTextView stepSize = ViewBindings.findChildViewById(rootView, id);
      if (stepSize == null) {
        break missingId;
      }

      return new ActivitySteppersBinding((LinearLayout) rootView, actionButton, appbar, buttonBack,
          buttonNext, container, contentStep1, contentStep2, expTitle, images, rootView1,
          slidingLayout, stepCurrent, stepSize);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
