/*
 * Inflates or binds the item_classic_saved_sample layout, whose root is a SwipeLayout holding a
 * ConstraintLayout item body, delete and edit buttons, a menu ImageView, a timestamp TextView and
 * a CustomTextView title. The inflate overloads delegate to bind, which searches six children in a
 * fixed order and throws naming the first one not found. The root is exposed twice, through
 * getRoot and through the public swipeLayout field, and both refer to the same object.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemClassicSavedSampleBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout analyscopeSavedSampleItemLayout;

  @NonNull
  public final Button deleteSampleButton;

  @NonNull
  public final Button editSampleButton;

  @NonNull
  public final ImageView openSwipeSampleMenuIv;

  @NonNull
  public final TextView sampleTimeStampTv;

  @NonNull
  public final CustomTextView sampleTitleTv;

  /**
   * Same instance as rootView. It is taken from the root itself rather than searched for by ID, so
   * it can never be reported missing.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemClassicSavedSampleBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout analyscopeSavedSampleItemLayout, @NonNull Button deleteSampleButton,
      @NonNull Button editSampleButton, @NonNull ImageView openSwipeSampleMenuIv,
      @NonNull TextView sampleTimeStampTv, @NonNull CustomTextView sampleTitleTv,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.analyscopeSavedSampleItemLayout = analyscopeSavedSampleItemLayout;
    this.deleteSampleButton = deleteSampleButton;
    this.editSampleButton = editSampleButton;
    this.openSwipeSampleMenuIv = openSwipeSampleMenuIv;
    this.sampleTimeStampTv = sampleTimeStampTv;
    this.sampleTitleTv = sampleTitleTv;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicSavedSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicSavedSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and attaching with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_classic_saved_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicSavedSampleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // A break anywhere in the block jumps to the throw with id holding the child that failed. For
    // instance, a layout lacking edit_sample_button reports that name even if later children are
    // also missing, since the search stops there.
    missingId: {
      id = R.id.analyscope_saved_sample_item_layout;
      ConstraintLayout analyscopeSavedSampleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeSavedSampleItemLayout == null) {
        break missingId;
      }

      id = R.id.delete_sample_button;
      Button deleteSampleButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSampleButton == null) {
        break missingId;
      }

      id = R.id.edit_sample_button;
      Button editSampleButton = ViewBindings.findChildViewById(rootView, id);
      if (editSampleButton == null) {
        break missingId;
      }

      id = R.id.open_swipe_sample_menu_iv;
      ImageView openSwipeSampleMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (openSwipeSampleMenuIv == null) {
        break missingId;
      }

      id = R.id.sample_time_stamp_tv;
      TextView sampleTimeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (sampleTimeStampTv == null) {
        break missingId;
      }

      id = R.id.sample_title_tv;
      CustomTextView sampleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sampleTitleTv == null) {
        break missingId;
      }

      // Cast rather than looked up, so this throws ClassCastException when the root is not a
      // SwipeLayout, after all six children were already found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The rootView and swipeLayout arguments both receive the same cast view.
      return new ItemClassicSavedSampleBinding((SwipeLayout) rootView,
          analyscopeSavedSampleItemLayout, deleteSampleButton, editSampleButton, openSwipeSampleMenuIv,
          sampleTimeStampTv, sampleTitleTv, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
