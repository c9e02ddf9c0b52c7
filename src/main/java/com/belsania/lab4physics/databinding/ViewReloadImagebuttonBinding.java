/*
 * Binds view_reload_imagebutton, a layout consisting of one ImageButton exposed as both root and
 * buttonReloadS. Both inflate overloads end in bind, which looks up no children: it rejects a null
 * root, then casts it.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;

public final class ViewReloadImagebuttonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton buttonReloadS;

  private ViewReloadImagebuttonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton buttonReloadS) {
    this.rootView = rootView;
    this.buttonReloadS = buttonReloadS;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReloadImagebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned button has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReloadImagebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reload_imagebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReloadImagebuttonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields. A root that is not an ImageButton throws
    // ClassCastException here.
    ImageButton buttonReloadS = (ImageButton) rootView;

    return new ViewReloadImagebuttonBinding((ImageButton) rootView, buttonReloadS);
  }
}
