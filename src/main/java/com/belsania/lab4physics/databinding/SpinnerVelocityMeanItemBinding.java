/*
 * Binds spinner_velocity_mean_item, whose whole layout is one CustomTextView, so the root and
 * text1 are the same view. Both inflate overloads delegate to bind, which searches for no children
 * and only checks and casts the root.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class SpinnerVelocityMeanItemBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView text1;

  private SpinnerVelocityMeanItemBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerVelocityMeanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerVelocityMeanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_velocity_mean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerVelocityMeanItemBinding bind(@NonNull View rootView) {
    // The explicit null check rejects a null root with a NullPointerException whose message is
    // rootView. Without it, a null root would cast without error and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView text1 = (CustomTextView) rootView;

    return new SpinnerVelocityMeanItemBinding((CustomTextView) rootView, text1);
  }
}
