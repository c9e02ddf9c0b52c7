/*
 * Binds the item_add_vector layout, giving typed fields for the twenty views it must contain:
 * seven buttons, the x, y and z text fields, the result panel and its labels, plus the
 * RelativeLayout root. inflate creates the tree and delegates to bind, which looks up each id in a
 * fixed order and stops at the first one not found. Callers therefore get either a binding with
 * every field set or a NullPointerException naming exactly one missing id; no partly filled
 * binding is returned.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemAddVectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after the Result id as it stands, so unlike the other fields it starts with an
   * upper-case letter; code that refers to it must keep that spelling.
   */
  @NonNull
  public final RelativeLayout Result;

  @NonNull
  public final RelativeLayout addNewMark;

  @NonNull
  public final Button addToList;

  @NonNull
  public final Button btnCrossProduct;

  @NonNull
  public final Button btnModule;

  @NonNull
  public final Button btnPointProduct;

  @NonNull
  public final Button btnSubtraction;

  @NonNull
  public final Button btnSum;

  @NonNull
  public final Button btnWeighting;

  /**
   * line and margin are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View margin;

  /**
   * bind finds every view by id anywhere below the root. Moving a view between containers such as
   * panelButton or vectorResult therefore does not affect binding.
   */
  @NonNull
  public final LinearLayout panelButton;

  @NonNull
  public final CustomTextView titleResult;

  /**
   * tvResult and tvVectorNumber are plain TextView, while tvX, tvY, tvZ and titleResult are
   * CustomTextView. Changing one of these widget classes in the layout makes the matching
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvVectorNumber;

  @NonNull
  public final CustomTextView tvX;

  @NonNull
  public final CustomTextView tvY;

  @NonNull
  public final CustomTextView tvZ;

  @NonNull
  public final ImageView vector;

  @NonNull
  public final LinearLayout vectorResult;

  /**
   * Private and called only from bind, which passes views it has already checked for null, so
   * every public field is non-null after construction.
   */
  private ItemAddVectorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Result,
      @NonNull RelativeLayout addNewMark, @NonNull Button addToList,
      @NonNull Button btnCrossProduct, @NonNull Button btnModule, @NonNull Button btnPointProduct,
      @NonNull Button btnSubtraction, @NonNull Button btnSum, @NonNull Button btnWeighting,
      @NonNull View line, @NonNull View margin, @NonNull LinearLayout panelButton,
      @NonNull CustomTextView titleResult, @NonNull TextView tvResult,
      @NonNull TextView tvVectorNumber, @NonNull CustomTextView tvX, @NonNull CustomTextView tvY,
      @NonNull CustomTextView tvZ, @NonNull ImageView vector,
      @NonNull LinearLayout vectorResult) {
    this.rootView = rootView;
    this.Result = Result;
    this.addNewMark = addNewMark;
    this.addToList = addToList;
    this.btnCrossProduct = btnCrossProduct;
    this.btnModule = btnModule;
    this.btnPointProduct = btnPointProduct;
    this.btnSubtraction = btnSubtraction;
    this.btnSum = btnSum;
    this.btnWeighting = btnWeighting;
    this.line = line;
    this.margin = margin;
    this.panelButton = panelButton;
    this.titleResult = titleResult;
    this.tvResult = tvResult;
    this.tvVectorNumber = tvVectorNumber;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
    this.vector = vector;
    this.vectorResult = vectorResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is created detached, and its layout_ attributes are
   * ignored because there is no parent to build layout params from.
   */
  @NonNull
  public static ItemAddVectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddVectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. The attach, if requested, is a
    // separate addView that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_add_vector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddVectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run one after another, and once one returns null the rest are skipped. For example,
    // if btn_sum and vector were both absent, id would still hold R.id.btn_sum at the break, so
    // only that name is reported.
    missingId: {
      id = R.id.Result;
      RelativeLayout Result = ViewBindings.findChildViewById(rootView, id);
      if (Result == null) {
        break missingId;
      }

      id = R.id.addNewMark;
      RelativeLayout addNewMark = ViewBindings.findChildViewById(rootView, id);
      if (addNewMark == null) {
        break missingId;
      }

      id = R.id.addToList;
      Button addToList = ViewBindings.findChildViewById(rootView, id);
      if (addToList == null) {
        break missingId;
      }

      id = R.id.btn_cross_product;
      Button btnCrossProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnCrossProduct == null) {
        break missingId;
      }

      id = R.id.btn_module;
      Button btnModule = ViewBindings.findChildViewById(rootView, id);
      if (btnModule == null) {
        break missingId;
      }

      id = R.id.btn_point_product;
      Button btnPointProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnPointProduct == null) {
        break missingId;
      }

      id = R.id.btn_subtraction;
      Button btnSubtraction = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtraction == null) {
        break missingId;
      }

      id = R.id.btn_sum;
      Button btnSum = ViewBindings.findChildViewById(rootView, id);
      if (btnSum == null) {
        break missingId;
      }

      id = R.id.btn_weighting;
      Button btnWeighting = ViewBindings.findChildViewById(rootView, id);
      if (btnWeighting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.panelButton;
      LinearLayout panelButton = ViewBindings.findChildViewById(rootView, id);
      if (panelButton == null) {
        break missingId;
      }

      id = R.id.title_result;
      CustomTextView titleResult = ViewBindings.findChildViewById(rootView, id);
      if (titleResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvVectorNumber;
      TextView tvVectorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVectorNumber == null) {
        break missingId;
      }

      id = R.id.tvX;
      CustomTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tvY;
      CustomTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.tvZ;
      CustomTextView tvZ = ViewBindings.findChildViewById(rootView, id);
      if (tvZ == null) {
        break missingId;
      }

      id = R.id.vector;
      ImageView vector = ViewBindings.findChildViewById(rootView, id);
      if (vector == null) {
        break missingId;
      }

      id = R.id.vectorResult;
      LinearLayout vectorResult = ViewBindings.findChildViewById(rootView, id);
      if (vectorResult == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root cast assumes the layout's top
      // element is a RelativeLayout.
      return new ItemAddVectorBinding((RelativeLayout) rootView, Result, addNewMark, addToList,
          btnCrossProduct, btnModule, btnPointProduct, btnSubtraction, btnSum, btnWeighting, line,
          margin, panelButton, titleResult, tvResult, tvVectorNumber, tvX, tvY, tvZ, vector,
          vectorResult);
    }
    // Turns the stored id into its full resource name, so the exception tells which view in
    // item_add_vector is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
