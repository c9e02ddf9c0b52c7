/*
 * Binds the item_analiscope_table_row layout: a ConstraintLayout root holding two TextViews,
 * analyscopeTableGroupNameItem and analyscopeTableQuantityItem, and an AppCompatImageView,
 * analyscopeTableIndicatorItem. inflate produces the tree, and bind resolves the ids in the order
 * group name, indicator, quantity, so a returned binding has all three set. If any is missing,
 * bind throws a NullPointerException naming the first one it failed on.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class ItemAnaliscopeTableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analyscopeTableGroupNameItem;

  @NonNull
  public final AppCompatImageView analyscopeTableIndicatorItem;

  @NonNull
  public final TextView analyscopeTableQuantityItem;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemAnaliscopeTableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView analyscopeTableGroupNameItem,
      @NonNull AppCompatImageView analyscopeTableIndicatorItem,
      @NonNull TextView analyscopeTableQuantityItem) {
    this.rootView = rootView;
    this.analyscopeTableGroupNameItem = analyscopeTableGroupNameItem;
    this.analyscopeTableIndicatorItem = analyscopeTableIndicatorItem;
    this.analyscopeTableQuantityItem = analyscopeTableQuantityItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnaliscopeTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnaliscopeTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_analiscope_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnaliscopeTableRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if the indicator and quantity views were both absent, the search stops after the
    // indicator lookup with id holding R.id.analyscope_table_indicator_item, so only that name
    // appears in the message.
    missingId: {
      id = R.id.analyscope_table_group_name_item;
      TextView analyscopeTableGroupNameItem = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeTableGroupNameItem == null) {
        break missingId;
      }

      id = R.id.analyscope_table_indicator_item;
      AppCompatImageView analyscopeTableIndicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeTableIndicatorItem == null) {
        break missingId;
      }

      id = R.id.analyscope_table_quantity_item;
      TextView analyscopeTableQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeTableQuantityItem == null) {
        break missingId;
      }

      // The cast assumes the row's root element is a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new ItemAnaliscopeTableRowBinding((ConstraintLayout) rootView,
          analyscopeTableGroupNameItem, analyscopeTableIndicatorItem, analyscopeTableQuantityItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
