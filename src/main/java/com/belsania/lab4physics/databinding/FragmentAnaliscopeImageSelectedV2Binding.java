/*
 * Connects the fragment_analiscope_image_selected_v2 layout to eighteen typed child references
 * plus its ConstraintLayout root. inflate creates the tree and delegates to bind, which resolves
 * children one by one in a fixed order and passes them all to the private constructor. The first
 * absent ID aborts with a NullPointerException carrying that ID's resource name. Several fields
 * use project widget classes, so the layout must declare those classes for the implicit casts in
 * bind to succeed.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;
import com.belsania.lab4physics.tools.microscope.AnalyscopeScrollableImageView;
import com.belsania.lab4physics.tools.microscope.ui.analysis.CircularAimView;

/**
 * All references are final and assigned once, so a binding never mixes views from two inflations.
 */
public final class FragmentAnaliscopeImageSelectedV2Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's CustomButton, so the element behind this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomButton analiscopeAddGroupAndDoneButton;

  @NonNull
  public final ImageView analiscopeClassifyBackArrowIv;

  @NonNull
  public final ConstraintLayout analiscopeClassifyColoniesBar;

  @NonNull
  public final TextView analiscopeClassifyColoniesInstructionTv;

  /**
   * Typed as CustomTextView rather than TextView, unlike the instruction text just above; the same
   * class rule applies.
   */
  @NonNull
  public final CustomTextView analiscopeClassifyColoniesTv;

  @NonNull
  public final RecyclerView analiscopeGroupRecycler;

  /**
   * Typed as AnalyscopeScrollableImageView; a plain ImageView under this ID would fail the cast
   * during bind.
   */
  @NonNull
  public final AnalyscopeScrollableImageView analiscopeImageToClassify;

  /**
   * A RadioGroup: RadioButtons placed directly inside it are mutually exclusive, so checking one
   * unchecks the others.
   */
  @NonNull
  public final RadioGroup analiscopeModeSwitcher;

  @NonNull
  public final ImageView analiscopeUndoIv;

  /**
   * The three zoom RadioButtons are separate fields, resolved by bind in 1x, 2x, 5x order.
   */
  @NonNull
  public final RadioButton analiscopeZoom1xTv;

  @NonNull
  public final RadioButton analiscopeZoom2xTv;

  @NonNull
  public final RadioButton analiscopeZoom5xTv;

  /**
   * Typed as CircularAimView from the microscope analysis package, under the same exact-class rule
   * as the other project widgets.
   */
  @NonNull
  public final CircularAimView analyscopeCircularAim;

  @NonNull
  public final ImageView analyscopeGridMenuIv;

  @NonNull
  public final ImageView analyscopeRingRecyclerSelector;

  /**
   * A nested ConstraintLayout, distinct from rootView, looked up like any other child.
   */
  @NonNull
  public final ConstraintLayout belsaniaGroup;

  /**
   * MaterialRadioButton from the Material Components library is a RadioButton subclass, unlike the
   * plain RadioButton fields above.
   */
  @NonNull
  public final MaterialRadioButton selectionRadioButton;

  @NonNull
  public final MaterialRadioButton zoomRadioButton;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private FragmentAnaliscopeImageSelectedV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton analiscopeAddGroupAndDoneButton,
      @NonNull ImageView analiscopeClassifyBackArrowIv,
      @NonNull ConstraintLayout analiscopeClassifyColoniesBar,
      @NonNull TextView analiscopeClassifyColoniesInstructionTv,
      @NonNull CustomTextView analiscopeClassifyColoniesTv,
      @NonNull RecyclerView analiscopeGroupRecycler,
      @NonNull AnalyscopeScrollableImageView analiscopeImageToClassify,
      @NonNull RadioGroup analiscopeModeSwitcher, @NonNull ImageView analiscopeUndoIv,
      @NonNull RadioButton analiscopeZoom1xTv, @NonNull RadioButton analiscopeZoom2xTv,
      @NonNull RadioButton analiscopeZoom5xTv, @NonNull CircularAimView analyscopeCircularAim,
      @NonNull ImageView analyscopeGridMenuIv, @NonNull ImageView analyscopeRingRecyclerSelector,
      @NonNull ConstraintLayout belsaniaGroup,
      @NonNull MaterialRadioButton selectionRadioButton,
      @NonNull MaterialRadioButton zoomRadioButton) {
    this.rootView = rootView;
    this.analiscopeAddGroupAndDoneButton = analiscopeAddGroupAndDoneButton;
    this.analiscopeClassifyBackArrowIv = analiscopeClassifyBackArrowIv;
    this.analiscopeClassifyColoniesBar = analiscopeClassifyColoniesBar;
    this.analiscopeClassifyColoniesInstructionTv = analiscopeClassifyColoniesInstructionTv;
    this.analiscopeClassifyColoniesTv = analiscopeClassifyColoniesTv;
    this.analiscopeGroupRecycler = analiscopeGroupRecycler;
    this.analiscopeImageToClassify = analiscopeImageToClassify;
    this.analiscopeModeSwitcher = analiscopeModeSwitcher;
    this.analiscopeUndoIv = analiscopeUndoIv;
    this.analiscopeZoom1xTv = analiscopeZoom1xTv;
    this.analiscopeZoom2xTv = analiscopeZoom2xTv;
    this.analiscopeZoom5xTv = analiscopeZoom5xTv;
    this.analyscopeCircularAim = analyscopeCircularAim;
    this.analyscopeGridMenuIv = analyscopeGridMenuIv;
    this.analyscopeRingRecyclerSelector = analyscopeRingRecyclerSelector;
    this.belsaniaGroup = belsaniaGroup;
    this.selectionRadioButton = selectionRadioButton;
    this.zoomRadioButton = zoomRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnaliscopeImageSelectedV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnaliscopeImageSelectedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attachment is done below, so the inflater returns the
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_analiscope_image_selected_v2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnaliscopeImageSelectedV2Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failure path knows which ID was last tried.
    int id;
    // Leaving this labelled block by break skips the return and lands on the throw; reaching the
    // return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.analiscope_add_group_and_done_button;
      // Each lookup returns null when no view with the ID exists under rootView, and the check
      // right after turns that into a break.
      CustomButton analiscopeAddGroupAndDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeAddGroupAndDoneButton == null) {
        break missingId;
      }

      id = R.id.analiscope_classify_back_arrow_iv;
      ImageView analiscopeClassifyBackArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeClassifyBackArrowIv == null) {
        break missingId;
      }

      id = R.id.analiscope_classify_colonies_bar;
      ConstraintLayout analiscopeClassifyColoniesBar = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeClassifyColoniesBar == null) {
        break missingId;
      }

      id = R.id.analiscope_classify_colonies_instruction_tv;
      TextView analiscopeClassifyColoniesInstructionTv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeClassifyColoniesInstructionTv == null) {
        break missingId;
      }

      id = R.id.analiscope_classify_colonies_tv;
      CustomTextView analiscopeClassifyColoniesTv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeClassifyColoniesTv == null) {
        break missingId;
      }

      id = R.id.analiscope_group_recycler;
      RecyclerView analiscopeGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeGroupRecycler == null) {
        break missingId;
      }

      // If the view under this ID is not an AnalyscopeScrollableImageView, the implicit cast
      // throws ClassCastException here instead of reporting a missing ID.
      id = R.id.analiscope_image_to_classify;
      AnalyscopeScrollableImageView analiscopeImageToClassify = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeImageToClassify == null) {
        break missingId;
      }

      id = R.id.analiscope_mode_switcher;
      RadioGroup analiscopeModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeModeSwitcher == null) {
        break missingId;
      }

      id = R.id.analiscope_undo_iv;
      ImageView analiscopeUndoIv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeUndoIv == null) {
        break missingId;
      }

      // Example: if only the 2x and 5x buttons were absent, this 1x lookup succeeds, the 2x lookup
      // breaks, and the message names analiscope_zoom_2x_tv; the 5x ID is never checked.
      id = R.id.analiscope_zoom_1x_tv;
      RadioButton analiscopeZoom1xTv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeZoom1xTv == null) {
        break missingId;
      }

      id = R.id.analiscope_zoom_2x_tv;
      RadioButton analiscopeZoom2xTv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeZoom2xTv == null) {
        break missingId;
      }

      id = R.id.analiscope_zoom_5x_tv;
      RadioButton analiscopeZoom5xTv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeZoom5xTv == null) {
        break missingId;
      }

      id = R.id.analyscope_circular_aim;
      CircularAimView analyscopeCircularAim = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeCircularAim == null) {
        break missingId;
      }

      id = R.id.analyscope_grid_menu_iv;
      ImageView analyscopeGridMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeGridMenuIv == null) {
        break missingId;
      }

      id = R.id.analyscope_ring_recycler_selector;
      ImageView analyscopeRingRecyclerSelector = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeRingRecyclerSelector == null) {
        break missingId;
      }

      id = R.id.belsania_group;
      ConstraintLayout belsaniaGroup = ViewBindings.findChildViewById(rootView, id);
      if (belsaniaGroup == null) {
        break missingId;
      }

      // The two MaterialRadioButton lookups come last, so a layout lacking them is reported only
      // after every other ID has been found.
      id = R.id.selection_radio_button;
      MaterialRadioButton selectionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionRadioButton == null) {
        break missingId;
      }

      id = R.id.zoom_radio_button;
      MaterialRadioButton zoomRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomRadioButton == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other root
      // class throws ClassCastException.
      return new FragmentAnaliscopeImageSelectedV2Binding((ConstraintLayout) rootView,
          analiscopeAddGroupAndDoneButton, analiscopeClassifyBackArrowIv,
          analiscopeClassifyColoniesBar, analiscopeClassifyColoniesInstructionTv,
          analiscopeClassifyColoniesTv, analiscopeGroupRecycler, analiscopeImageToClassify,
          analiscopeModeSwitcher, analiscopeUndoIv, analiscopeZoom1xTv, analiscopeZoom2xTv,
          analiscopeZoom5xTv, analyscopeCircularAim, analyscopeGridMenuIv,
          analyscopeRingRecyclerSelector, belsaniaGroup, selectionRadioButton, zoomRadioButton);
    }
    // Resolves the int ID to its resource name, in the form package:id/name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
