/*
 * Gives typed access to the views of the fragment_inspectorv2_camera layout: inflate builds the
 * tree and passes its root to bind, which looks up four required children by id and builds the
 * binding. If any child is absent, bind throws and names the missing id. Every reference is fixed
 * at construction, so the object holds no state beyond these views.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

import org.opencv.android.JavaCameraView;

public final class FragmentInspectorv2CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageViewFragmentv2;

  @NonNull
  public final RelativeLayout imageViewRl;

  @NonNull
  public final JavaCameraView opencvCameraViewFragment;

  /**
   * Private, so bind is the only way to build an instance, and each field is non-null once built.
   */
  private FragmentInspectorv2CameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView imageViewFragmentv2,
      @NonNull RelativeLayout imageViewRl, @NonNull JavaCameraView opencvCameraViewFragment) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imageViewFragmentv2 = imageViewFragmentv2;
    this.imageViewRl = imageViewRl;
    this.opencvCameraViewFragment = opencvCameraViewFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectorv2CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectorv2CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout params from
    // it without attaching; attaching is done separately below. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_inspectorv2_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectorv2CameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. For example, if imageViewFragmentv2 is absent, its name is reported and the two later
    // lookups never run.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.imageViewFragmentv2;
      ImageView imageViewFragmentv2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFragmentv2 == null) {
        break missingId;
      }

      id = R.id.imageViewRl;
      RelativeLayout imageViewRl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRl == null) {
        break missingId;
      }

      id = R.id.opencv_camera_view_fragment;
      JavaCameraView opencvCameraViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (opencvCameraViewFragment == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentInspectorv2CameraBinding((ConstraintLayout) rootView, composeView,
          imageViewFragmentv2, imageViewRl, opencvCameraViewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
