/*
 * Binds the image_centerscale layout, whose root is the single ImageView. bind performs no child
 * lookup; it checks the view for null and exposes it both as the root and as imgBack, so the two
 * fields always refer to one object.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;

public final class ImageCenterscaleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ImageView imgBack;

  private ImageCenterscaleBinding(@NonNull ImageView rootView, @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCenterscaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCenterscaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.image_centerscale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCenterscaleBinding bind(@NonNull View rootView) {
    // Explicit check because there is no lookup that would report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView imgBack = (ImageView) rootView;

    return new ImageCenterscaleBinding((ImageView) rootView, imgBack);
  }
}
