/*
 * Wraps the root LinearLayout of the item_header_vector layout. It supports inflation with or
 * without a parent, and binding of a view inflated elsewhere; no child views are looked up.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;

public final class ItemHeaderVectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHeaderVectorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderVectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderVectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_header_vector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderVectorBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException named rootView before the cast; a root that is not a
    // LinearLayout still fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHeaderVectorBinding((LinearLayout) rootView);
  }
}
