/*
 * Inflates or binds the item_category_title_partial_v2 layout, whose root is a LinearLayout
 * holding a CustomTextView with the ID txtDestacados. Inflation always goes through bind, so both
 * paths share the same lookup and the same failure when that child is absent.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemCategoryTitlePartialV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once construction succeeds, because bind throws before building a binding without it.
   */
  @NonNull
  public final CustomTextView txtDestacados;

  private ItemCategoryTitlePartialV2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView txtDestacados) {
    this.rootView = rootView;
    this.txtDestacados = txtDestacados;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTitlePartialV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitlePartialV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view comes back detached, but it keeps layout params from
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_category_title_partial_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitlePartialV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.txtDestacados;
      CustomTextView txtDestacados = ViewBindings.findChildViewById(rootView, id);
      if (txtDestacados == null) {
        break missingId;
      }

      return new ItemCategoryTitlePartialV2Binding((LinearLayout) rootView, txtDestacados);
    }
    // Reached only through the break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
