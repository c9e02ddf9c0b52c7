/*
 * Inflates or binds the item_inspector_table_row layout, a ConstraintLayout row carrying two
 * AppCompatImageViews and three TextViews, each found by its own ID. The inflate overloads pass
 * the view to bind, which looks each child up in a fixed order and throws with the resource name
 * of the first one absent. A binding therefore only exists when all five are present.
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

public final class ItemInspectorTableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor and final, so each binding keeps exactly the views found when
   * bind ran.
   */
  @NonNull
  public final AppCompatImageView inspectorTableColorItem;

  @NonNull
  public final TextView inspectorTableGroupColorItem;

  @NonNull
  public final TextView inspectorTableGroupIntensityItem;

  @NonNull
  public final TextView inspectorTableGroupTimeItem;

  @NonNull
  public final AppCompatImageView inspectorTableIntensityColorItem;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ItemInspectorTableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView inspectorTableColorItem,
      @NonNull TextView inspectorTableGroupColorItem,
      @NonNull TextView inspectorTableGroupIntensityItem,
      @NonNull TextView inspectorTableGroupTimeItem,
      @NonNull AppCompatImageView inspectorTableIntensityColorItem) {
    this.rootView = rootView;
    this.inspectorTableColorItem = inspectorTableColorItem;
    this.inspectorTableGroupColorItem = inspectorTableGroupColorItem;
    this.inspectorTableGroupIntensityItem = inspectorTableGroupIntensityItem;
    this.inspectorTableGroupTimeItem = inspectorTableGroupTimeItem;
    this.inspectorTableIntensityColorItem = inspectorTableIntensityColorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectorTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectorTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_inspector_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectorTableRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Lookups run in this order: color item, group color, group intensity, group time, then
    // inspector_table_IntensityColor_item. If the group time TextView is absent, the first three
    // succeed and the break leaves id on inspector_table_group_time_item. The last image view is
    // then never searched.
    missingId: {
      id = R.id.inspector_table_color_item;
      AppCompatImageView inspectorTableColorItem = ViewBindings.findChildViewById(rootView, id);
      if (inspectorTableColorItem == null) {
        break missingId;
      }

      id = R.id.inspector_table_group_color_item;
      TextView inspectorTableGroupColorItem = ViewBindings.findChildViewById(rootView, id);
      if (inspectorTableGroupColorItem == null) {
        break missingId;
      }

      id = R.id.inspector_table_group_intensity_item;
      TextView inspectorTableGroupIntensityItem = ViewBindings.findChildViewById(rootView, id);
      if (inspectorTableGroupIntensityItem == null) {
        break missingId;
      }

      id = R.id.inspector_table_group_time_item;
      TextView inspectorTableGroupTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (inspectorTableGroupTimeItem == null) {
        break missingId;
      }

      id = R.id.inspector_table_IntensityColor_item;
      AppCompatImageView inspectorTableIntensityColorItem = ViewBindings.findChildViewById(rootView, id);
      if (inspectorTableIntensityColorItem == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, even after all
      // five children were found.
      return new ItemInspectorTableRowBinding((ConstraintLayout) rootView, inspectorTableColorItem,
          inspectorTableGroupColorItem, inspectorTableGroupIntensityItem,
          inspectorTableGroupTimeItem, inspectorTableIntensityColorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the package:type/entry resource name, so the failure
    // names the missing view's ID in readable form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
