/*
 * Binds view_circle_progress, a layout made of a single CircularProgressBar that is exposed as
 * both the root and circularProgress. The inflate overloads create the view and call bind, which
 * does no child lookup: it only rejects a null root and casts it.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ViewCircleProgressBinding implements ViewBinding {
  @NonNull
  private final CircularProgressBar rootView;

  @NonNull
  public final CircularProgressBar circularProgress;

  private ViewCircleProgressBinding(@NonNull CircularProgressBar rootView,
      @NonNull CircularProgressBar circularProgress) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
  }

  @Override
  @NonNull
  public CircularProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. An attachToParent of true adds the view afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. There is no missing-id path,
    // because no child is searched.
    CircularProgressBar circularProgress = (CircularProgressBar) rootView;

    return new ViewCircleProgressBinding((CircularProgressBar) rootView, circularProgress);
  }
}
