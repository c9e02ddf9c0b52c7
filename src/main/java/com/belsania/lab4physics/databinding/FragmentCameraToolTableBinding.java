/*
 * Binds the fragment_camera_tool_table layout to typed fields: a TableFixHeaders table, a filter
 * container, six image views, and a set of buttons, check boxes and a text view that may be
 * absent. Callers inflate through one of the inflate methods or pass an existing view to bind.
 * bind looks up the optional views without checks and stores them as nullable fields. It then
 * checks the required views in order and throws, naming the first missing id, if any is absent.
 * Callers must null-check the optional fields before use.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

import others.com.inqbarna.tablefixheaders.TableFixHeaders;

public final class FragmentCameraToolTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no btnFiltre view; the same holds for each field marked
   * Nullable here.
   */
  @Nullable
  public final Button btnFiltre;

  @Nullable
  public final Button btnOk;

  @Nullable
  public final CheckBox checkAx;

  @Nullable
  public final CheckBox checkAy;

  @Nullable
  public final CheckBox checkT;

  @Nullable
  public final CheckBox checkVx;

  @Nullable
  public final CheckBox checkVy;

  @Nullable
  public final CheckBox checkX;

  @Nullable
  public final CheckBox checkY;

  /**
   * Always non-null after bind, which throws rather than build an instance when this or any other
   * NonNull view is absent.
   */
  @NonNull
  public final ImageView ivAx;

  @NonNull
  public final ImageView ivAy;

  @NonNull
  public final ImageView ivVx;

  @NonNull
  public final ImageView ivVy;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final ImageView ivY;

  @NonNull
  public final FrameLayout optionFilter;

  @NonNull
  public final TableFixHeaders table;

  @Nullable
  public final CustomTextView textView2;

  private FragmentCameraToolTableBinding(@NonNull RelativeLayout rootView,
      @Nullable Button btnFiltre, @Nullable Button btnOk, @Nullable CheckBox checkAx,
      @Nullable CheckBox checkAy, @Nullable CheckBox checkT, @Nullable CheckBox checkVx,
      @Nullable CheckBox checkVy, @Nullable CheckBox checkX, @Nullable CheckBox checkY,
      @NonNull ImageView ivAx, @NonNull ImageView ivAy, @NonNull ImageView ivVx,
      @NonNull ImageView ivVy, @NonNull ImageView ivX, @NonNull ImageView ivY,
      @NonNull FrameLayout optionFilter, @NonNull TableFixHeaders table,
      @Nullable CustomTextView textView2) {
    this.rootView = rootView;
    this.btnFiltre = btnFiltre;
    this.btnOk = btnOk;
    this.checkAx = checkAx;
    this.checkAy = checkAy;
    this.checkT = checkT;
    this.checkVx = checkVx;
    this.checkVy = checkVy;
    this.checkX = checkX;
    this.checkY = checkY;
    this.ivAx = ivAx;
    this.ivAy = ivAy;
    this.ivVx = ivVx;
    this.ivVy = ivVy;
    this.ivX = ivX;
    this.ivY = ivY;
    this.optionFilter = optionFilter;
    this.table = table;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraToolTableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraToolTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_camera_tool_table, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraToolTableBinding bind(@NonNull View rootView) {
    // Optional lookups never set id, so the exception can only name a required view.
    int id;
    missingId: {
      // These views are optional in the layout and may be null.
      Button btnFiltre = ViewBindings.findChildViewById(rootView, R.id.btnFiltre);
      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      CheckBox checkAx = ViewBindings.findChildViewById(rootView, R.id.check_ax);
      CheckBox checkAy = ViewBindings.findChildViewById(rootView, R.id.check_ay);
      CheckBox checkT = ViewBindings.findChildViewById(rootView, R.id.check_t);
      CheckBox checkVx = ViewBindings.findChildViewById(rootView, R.id.check_vx);
      CheckBox checkVy = ViewBindings.findChildViewById(rootView, R.id.check_vy);
      CheckBox checkX = ViewBindings.findChildViewById(rootView, R.id.check_x);
      CheckBox checkY = ViewBindings.findChildViewById(rootView, R.id.check_y);

      // From here each view is required; the first absent one, in this order, ends the block
      // through a break.
      id = R.id.iv_ax;
      ImageView ivAx = ViewBindings.findChildViewById(rootView, id);
      if (ivAx == null) {
        break missingId;
      }

      id = R.id.iv_ay;
      ImageView ivAy = ViewBindings.findChildViewById(rootView, id);
      if (ivAy == null) {
        break missingId;
      }

      id = R.id.iv_vx;
      ImageView ivVx = ViewBindings.findChildViewById(rootView, id);
      if (ivVx == null) {
        break missingId;
      }

      id = R.id.iv_vy;
      ImageView ivVy = ViewBindings.findChildViewById(rootView, id);
      if (ivVy == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.iv_y;
      ImageView ivY = ViewBindings.findChildViewById(rootView, id);
      if (ivY == null) {
        break missingId;
      }

      id = R.id.optionFilter;
      FrameLayout optionFilter = ViewBindings.findChildViewById(rootView, id);
      if (optionFilter == null) {
        break missingId;
      }

      id = R.id.table;
      TableFixHeaders table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // Looked up after the required checks and never tested, so it may be null.
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentCameraToolTableBinding((RelativeLayout) rootView, btnFiltre, btnOk,
          checkAx, checkAy, checkT, checkVx, checkVy, checkX, checkY, ivAx, ivAy, ivVx, ivVy, ivX,
          ivY, optionFilter, table, textView2);
    }
    // Turns the failed id into its package:type/entry name, e.g. com.belsania.lab4physics:id/table
    // when the table is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
