/*
 * Wraps the root RelativeLayout of the item_category_next layout so callers can inflate it, or
 * bind a view inflated elsewhere, and read it back through getRoot. No child views are looked up,
 * so binding only checks the root for null and casts it.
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

public final class ItemCategoryNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemCategoryNextBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. The addView below attaches only on request, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_category_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCategoryNextBinding((RelativeLayout) rootView);
  }
}
