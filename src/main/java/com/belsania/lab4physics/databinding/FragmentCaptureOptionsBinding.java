/*
 * Gives typed references to the two option containers and their two images in the capture options
 * layout. The inflate methods create the layout and pass its root to bind. bind looks up each
 * child by ID and builds the object only when all four exist, otherwise throwing with the name of
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class FragmentCaptureOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerLiveView;

  @NonNull
  public final RelativeLayout containerOnlyData;

  @NonNull
  public final ImageView imageCaptureLive;

  @NonNull
  public final ImageView imageCaptureOnlyData;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentCaptureOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerLiveView, @NonNull RelativeLayout containerOnlyData,
      @NonNull ImageView imageCaptureLive, @NonNull ImageView imageCaptureOnlyData) {
    this.rootView = rootView;
    this.containerLiveView = containerLiveView;
    this.containerOnlyData = containerOnlyData;
    this.imageCaptureLive = imageCaptureLive;
    this.imageCaptureOnlyData = imageCaptureOnlyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; attaching is done by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_capture_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was missing;
    // the checks run in order and stop at the first failure.
    missingId: {
      id = R.id.container_live_view;
      RelativeLayout containerLiveView = ViewBindings.findChildViewById(rootView, id);
      if (containerLiveView == null) {
        break missingId;
      }

      id = R.id.container_only_data;
      RelativeLayout containerOnlyData = ViewBindings.findChildViewById(rootView, id);
      if (containerOnlyData == null) {
        break missingId;
      }

      id = R.id.image_capture_live;
      ImageView imageCaptureLive = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureLive == null) {
        break missingId;
      }

      id = R.id.image_capture_only_data;
      ImageView imageCaptureOnlyData = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureOnlyData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCaptureOptionsBinding((LinearLayout) rootView, containerLiveView,
          containerOnlyData, imageCaptureLive, imageCaptureOnlyData);
    }
    // Example: if image_capture_live is missing, both containers pass their checks and the message
    // names image_capture_live, while image_capture_only_data is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
