/*
 * Wraps the activity_us layout, whose ConstraintLayout root has no child views bound by id, so the
 * binding only exposes that root through getRoot.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;

public final class ActivityUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it by hand when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsBinding bind(@NonNull View rootView) {
    // No child lookup runs in this method, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityUsBinding((ConstraintLayout) rootView);
  }
}
