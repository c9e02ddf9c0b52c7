/*
 * Wraps the register layout, whose root is a RelativeLayout with no child views exposed; inflate
 * creates it from the layout resource and bind only checks and casts the root.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;

public final class FragmentAuthenticationRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentAuthenticationRegisterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then calls addView itself, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAuthenticationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authentication_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationRegisterBinding bind(@NonNull View rootView) {
    // The argument is checked here because there are no child lookups that could fail; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new FragmentAuthenticationRegisterBinding((RelativeLayout) rootView);
  }
}
