/*
 * Binds view_error_progress, whose only view is an ImageView serving as both root and errorView.
 * inflate creates the layout detached, attaches it by hand when asked and hands it to bind, which
 * only null-checks and casts the root.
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

public final class ViewErrorProgressBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView errorView;

  private ViewErrorProgressBinding(@NonNull ImageView rootView, @NonNull ImageView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorProgressBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast silently to null and yield a binding with null
    // fields, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView errorView = (ImageView) rootView;

    return new ViewErrorProgressBinding((ImageView) rootView, errorView);
  }
}
