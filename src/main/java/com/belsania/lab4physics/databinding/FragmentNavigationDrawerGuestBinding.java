/*
 * Wraps the fragment_navigation_drawer_guest layout, whose top element is a NavigationView, and
 * exposes no child views. inflate creates the view and passes it to bind, which only null-checks
 * and casts it before wrapping it. getRoot returns that same NavigationView.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.belsania.lab4physics.R;

public final class FragmentNavigationDrawerGuestBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  private FragmentNavigationDrawerGuestBinding(@NonNull NavigationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_drawer_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerGuestBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check makes a null root
    // fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a NavigationView.
    return new FragmentNavigationDrawerGuestBinding((NavigationView) rootView);
  }
}
