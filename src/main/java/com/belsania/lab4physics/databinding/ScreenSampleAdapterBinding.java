/*
 * Wraps one inflated screen_sample_adapter row, whose root is a SwipeLayout, and exposes nine of
 * its views as final fields so callers skip repeated lookups. Callers either use one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind finds each required child by id in a fixed order and stops at the first missing one, so a
 * constructed instance holds no null view references. The root is kept privately for getRoot and
 * also publicly as swipeLayout, and both refer to the same object.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ScreenSampleAdapterBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView arrowToOpen;

  @NonNull
  public final Button deleteSample;

  @NonNull
  public final Button editSample;

  @NonNull
  public final LinearLayout ssaLayout;

  @NonNull
  public final LinearLayout ssaParentLayout;

  @NonNull
  public final TextView ssaSubtitleDate;

  @NonNull
  public final CustomTextView ssaTitleName;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageButton viewPlay;

  private ScreenSampleAdapterBinding(@NonNull SwipeLayout rootView, @NonNull ImageView arrowToOpen,
      @NonNull Button deleteSample, @NonNull Button editSample, @NonNull LinearLayout ssaLayout,
      @NonNull LinearLayout ssaParentLayout, @NonNull TextView ssaSubtitleDate,
      @NonNull CustomTextView ssaTitleName, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageButton viewPlay) {
    this.rootView = rootView;
    this.arrowToOpen = arrowToOpen;
    this.deleteSample = deleteSample;
    this.editSample = editSample;
    this.ssaLayout = ssaLayout;
    this.ssaParentLayout = ssaParentLayout;
    this.ssaSubtitleDate = ssaSubtitleDate;
    this.ssaTitleName = ssaTitleName;
    this.swipeLayout = swipeLayout;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSampleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSampleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so an attachToParent of true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.screen_sample_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSampleAdapterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.arrow_to_open;
      ImageView arrowToOpen = ViewBindings.findChildViewById(rootView, id);
      if (arrowToOpen == null) {
        break missingId;
      }

      id = R.id.delete_sample;
      Button deleteSample = ViewBindings.findChildViewById(rootView, id);
      if (deleteSample == null) {
        break missingId;
      }

      id = R.id.edit_sample;
      Button editSample = ViewBindings.findChildViewById(rootView, id);
      if (editSample == null) {
        break missingId;
      }

      id = R.id.ssa_layout;
      LinearLayout ssaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssaLayout == null) {
        break missingId;
      }

      id = R.id.ssa_parent_layout;
      LinearLayout ssaParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssaParentLayout == null) {
        break missingId;
      }

      id = R.id.ssa_subtitle_date;
      TextView ssaSubtitleDate = ViewBindings.findChildViewById(rootView, id);
      if (ssaSubtitleDate == null) {
        break missingId;
      }

      id = R.id.ssa_title_name;
      CustomTextView ssaTitleName = ViewBindings.findChildViewById(rootView, id);
      if (ssaTitleName == null) {
        break missingId;
      }

      // The root itself is the swipe layout. Because this cast sits between lookups, a root that
      // is not a SwipeLayout throws ClassCastException here once the first seven views are found,
      // before view_play is checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.view_play;
      ImageButton viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      return new ScreenSampleAdapterBinding((SwipeLayout) rootView, arrowToOpen, deleteSample,
          editSample, ssaLayout, ssaParentLayout, ssaSubtitleDate, ssaTitleName, swipeLayout,
          viewPlay);
    }
    // Reached only through break missingId. For example, if arrow_to_open and delete_sample are
    // found but edit_sample is not, id is R.id.edit_sample, and getResourceName turns it into its
    // readable resource name for the exception message instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
