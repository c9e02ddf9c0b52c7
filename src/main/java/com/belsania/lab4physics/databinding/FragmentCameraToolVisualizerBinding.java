/*
 * Gives typed, non-null references to the sixteen child views of the camera tool visualizer
 * layout, including the player view, seek bar, spinner, scale input and toolbar, so callers need
 * no repeated lookups. Both inflate methods build the layout and pass its root to bind. bind can
 * also be called directly on a view inflated elsewhere. It looks up each required child by ID and
 * constructs the object only when every one is found; otherwise it throws, naming the first ID it
 * could not find. An instance keeps nothing beyond these final references.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews.BelsaniaGraphicsGroup;

public final class FragmentCameraToolVisualizerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * a layout whose root has another type fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraButtonDeletepoints;

  @NonNull
  public final RelativeLayout cameraControl;

  @NonNull
  public final EditText cameraInputScale;

  @NonNull
  public final TextView cameraInstructions;

  @NonNull
  public final BelsaniaGraphicsGroup cameraLayoutLab4ucomponent;

  @NonNull
  public final LinearLayout cameraLayoutPoint;

  @NonNull
  public final LinearLayout cameraLayoutScale;

  @NonNull
  public final FrameLayout cameraLoadingNewposic;

  @NonNull
  public final ImageView cameraNextStep;

  @NonNull
  public final TextView cameraNumberScale;

  @NonNull
  public final SeekBar cameraSeekbar;

  @NonNull
  public final Spinner cameraSpinner;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PlayerView videoCameraContainerFrames;

  /**
   * Holds the AppBarLayout found under the ID view; the field name follows that ID.
   */
  @NonNull
  public final AppBarLayout view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private FragmentCameraToolVisualizerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraButtonDeletepoints, @NonNull RelativeLayout cameraControl,
      @NonNull EditText cameraInputScale, @NonNull TextView cameraInstructions,
      @NonNull BelsaniaGraphicsGroup cameraLayoutLab4ucomponent,
      @NonNull LinearLayout cameraLayoutPoint, @NonNull LinearLayout cameraLayoutScale,
      @NonNull FrameLayout cameraLoadingNewposic, @NonNull ImageView cameraNextStep,
      @NonNull TextView cameraNumberScale, @NonNull SeekBar cameraSeekbar,
      @NonNull Spinner cameraSpinner, @NonNull LinearLayout controls, @NonNull Toolbar toolbar,
      @NonNull PlayerView videoCameraContainerFrames, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.cameraButtonDeletepoints = cameraButtonDeletepoints;
    this.cameraControl = cameraControl;
    this.cameraInputScale = cameraInputScale;
    this.cameraInstructions = cameraInstructions;
    this.cameraLayoutLab4ucomponent = cameraLayoutLab4ucomponent;
    this.cameraLayoutPoint = cameraLayoutPoint;
    this.cameraLayoutScale = cameraLayoutScale;
    this.cameraLoadingNewposic = cameraLoadingNewposic;
    this.cameraNextStep = cameraNextStep;
    this.cameraNumberScale = cameraNumberScale;
    this.cameraSeekbar = cameraSeekbar;
    this.cameraSpinner = cameraSpinner;
    this.controls = controls;
    this.toolbar = toolbar;
    this.videoCameraContainerFrames = videoCameraContainerFrames;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is left detached for
   * the caller to place, for example as a fragment's content view.
   */
  @NonNull
  public static FragmentCameraToolVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraToolVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is left
    // to the explicit addView below; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_camera_tool_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a view hierarchy that already exists, checking the IDs in a fixed order from
   * camera_button_deletepoints to view; each lookup searches beneath rootView, and a null result
   * stops the checks at once.
   */
  @NonNull
  public static FragmentCameraToolVisualizerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id is set
    // before each lookup so that after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.camera_button_deletepoints;
      ImageView cameraButtonDeletepoints = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonDeletepoints == null) {
        break missingId;
      }

      id = R.id.camera_control;
      RelativeLayout cameraControl = ViewBindings.findChildViewById(rootView, id);
      if (cameraControl == null) {
        break missingId;
      }

      id = R.id.camera_input_scale;
      EditText cameraInputScale = ViewBindings.findChildViewById(rootView, id);
      if (cameraInputScale == null) {
        break missingId;
      }

      id = R.id.camera_instructions;
      TextView cameraInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cameraInstructions == null) {
        break missingId;
      }

      id = R.id.camera_layout_lab4ucomponent;
      BelsaniaGraphicsGroup cameraLayoutLab4ucomponent = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayoutLab4ucomponent == null) {
        break missingId;
      }

      id = R.id.camera_layout_point;
      LinearLayout cameraLayoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayoutPoint == null) {
        break missingId;
      }

      id = R.id.camera_layout_scale;
      LinearLayout cameraLayoutScale = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayoutScale == null) {
        break missingId;
      }

      id = R.id.camera_loading_newposic;
      FrameLayout cameraLoadingNewposic = ViewBindings.findChildViewById(rootView, id);
      if (cameraLoadingNewposic == null) {
        break missingId;
      }

      id = R.id.camera_next_step;
      ImageView cameraNextStep = ViewBindings.findChildViewById(rootView, id);
      if (cameraNextStep == null) {
        break missingId;
      }

      id = R.id.camera_number_scale;
      TextView cameraNumberScale = ViewBindings.findChildViewById(rootView, id);
      if (cameraNumberScale == null) {
        break missingId;
      }

      id = R.id.camera_seekbar;
      SeekBar cameraSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (cameraSeekbar == null) {
        break missingId;
      }

      id = R.id.camera_spinner;
      Spinner cameraSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cameraSpinner == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_camera_container_frames;
      PlayerView videoCameraContainerFrames = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraContainerFrames == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, so every field of the new object is
      // non-null.
      return new FragmentCameraToolVisualizerBinding((RelativeLayout) rootView,
          cameraButtonDeletepoints, cameraControl, cameraInputScale, cameraInstructions,
          cameraLayoutLab4ucomponent, cameraLayoutPoint, cameraLayoutScale, cameraLoadingNewposic,
          cameraNextStep, cameraNumberScale, cameraSeekbar, cameraSpinner, controls, toolbar,
          videoCameraContainerFrames, view);
    }
    // Example: if camera_control is absent, the break at its check leaves id equal to
    // R.id.camera_control, so the message names that resource; later IDs are never checked, so
    // only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
