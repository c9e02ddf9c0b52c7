/*
 * Ties the fragment_analiscope_image_edit layout to typed references: inflate builds the view
 * tree, bind looks up each required child by ID and hands them to the private constructor, and
 * getRoot returns the top ConstraintLayout. Callers either go through inflate or pass an already
 * inflated root to bind. In both paths a missing child stops construction with a
 * NullPointerException naming the first ID not found, so every public field is non-null once an
 * instance exists.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

/**
 * Every reference is final and set once in the constructor, so a binding always points at the
 * views of a single inflation.
 */
public final class FragmentAnaliscopeImageEditBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustImageTv;

  @NonNull
  public final ConstraintLayout analiscopeAdjustImageBar;

  @NonNull
  public final TextView analiscopeAdjustImageDone;

  @NonNull
  public final RadioButton analiscopeBrightRadioButton;

  @NonNull
  public final RadioButton analiscopeContrastRadioButton;

  @NonNull
  public final ImageView analiscopeImageEditBackIv;

  /**
   * Declared as ImageFilterView from the ConstraintLayout utils package, which unlike a plain
   * ImageView offers brightness, contrast and saturation properties.
   */
  @NonNull
  public final ImageFilterView analiscopeImageFilter;

  @NonNull
  public final RadioButton analiscopeSaturationRadioButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAnaliscopeImageEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adjustImageTv, @NonNull ConstraintLayout analiscopeAdjustImageBar,
      @NonNull TextView analiscopeAdjustImageDone, @NonNull RadioButton analiscopeBrightRadioButton,
      @NonNull RadioButton analiscopeContrastRadioButton, @NonNull ImageView analiscopeImageEditBackIv,
      @NonNull ImageFilterView analiscopeImageFilter,
      @NonNull RadioButton analiscopeSaturationRadioButton, @NonNull SeekBar seekBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.adjustImageTv = adjustImageTv;
    this.analiscopeAdjustImageBar = analiscopeAdjustImageBar;
    this.analiscopeAdjustImageDone = analiscopeAdjustImageDone;
    this.analiscopeBrightRadioButton = analiscopeBrightRadioButton;
    this.analiscopeContrastRadioButton = analiscopeContrastRadioButton;
    this.analiscopeImageEditBackIv = analiscopeImageEditBackIv;
    this.analiscopeImageFilter = analiscopeImageFilter;
    this.analiscopeSaturationRadioButton = analiscopeSaturationRadioButton;
    this.seekBar = seekBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnaliscopeImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnaliscopeImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the inflater returns the
    // layout's own root rather than the parent, which bind needs; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_analiscope_image_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnaliscopeImageEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, id still holds
    // the ID that was not found.
    int id;
    // Each break leaves this labelled block and falls through to the throw below; only a complete
    // set of ten views reaches the return.
    missingId: {
      id = R.id.adjust_image_tv;
      // Returns null when no view with this ID exists under rootView; the result is cast to the
      // declared type by inference, so a view of another class under this ID fails with
      // ClassCastException rather than null.
      TextView adjustImageTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustImageTv == null) {
        break missingId;
      }

      id = R.id.analiscope_adjust_image_bar;
      ConstraintLayout analiscopeAdjustImageBar = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeAdjustImageBar == null) {
        break missingId;
      }

      id = R.id.analiscope_adjust_image_done;
      TextView analiscopeAdjustImageDone = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeAdjustImageDone == null) {
        break missingId;
      }

      id = R.id.analiscope_bright_radio_button;
      RadioButton analiscopeBrightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeBrightRadioButton == null) {
        break missingId;
      }

      id = R.id.analiscope_contrast_radio_button;
      RadioButton analiscopeContrastRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeContrastRadioButton == null) {
        break missingId;
      }

      id = R.id.analiscope_image_edit_back_iv;
      ImageView analiscopeImageEditBackIv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeImageEditBackIv == null) {
        break missingId;
      }

      id = R.id.analiscope_image_filter;
      ImageFilterView analiscopeImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeImageFilter == null) {
        break missingId;
      }

      id = R.id.analiscope_saturation_radio_button;
      RadioButton analiscopeSaturationRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeSaturationRadioButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another class
      // passed to bind throws ClassCastException here.
      return new FragmentAnaliscopeImageEditBinding((ConstraintLayout) rootView, adjustImageTv,
          analiscopeAdjustImageBar, analiscopeAdjustImageDone, analiscopeBrightRadioButton,
          analiscopeContrastRadioButton, analiscopeImageEditBackIv, analiscopeImageFilter,
          analiscopeSaturationRadioButton, seekBar, textView);
    }
    // Turns the numeric ID into its resource name in the form package:id/name, so a missing
    // seekBar is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
