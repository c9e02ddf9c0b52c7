/*
 * Binds the dialog_data_selected_csv_camera layout: a LinearLayout root holding nine required
 * views. These are eight CheckBoxes (check_all, check_t, check_x, check_y, check_vx, check_vy,
 * check_ax, check_ay) and a CustomTextView, tvAlert. Either inflate overload inflates the tree and
 * passes it to bind, which looks each view up by id beneath the root and returns a binding only
 * when all nine are present. On the first absent view it stops and throws a NullPointerException
 * carrying that view's resource name.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class DialogDataSelectedCsvCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held like the other boxes; the binding only provides the reference and links its state to none
   * of them.
   */
  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final CheckBox checkAx;

  @NonNull
  public final CheckBox checkAy;

  @NonNull
  public final CheckBox checkT;

  @NonNull
  public final CheckBox checkVx;

  @NonNull
  public final CheckBox checkVy;

  @NonNull
  public final CheckBox checkX;

  @NonNull
  public final CheckBox checkY;

  @NonNull
  public final CustomTextView tvAlert;

  private DialogDataSelectedCsvCameraBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkAll, @NonNull CheckBox checkAx, @NonNull CheckBox checkAy,
      @NonNull CheckBox checkT, @NonNull CheckBox checkVx, @NonNull CheckBox checkVy,
      @NonNull CheckBox checkX, @NonNull CheckBox checkY, @NonNull CustomTextView tvAlert) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkAx = checkAx;
    this.checkAy = checkAy;
    this.checkT = checkT;
    this.checkVx = checkVx;
    this.checkVy = checkVy;
    this.checkX = checkX;
    this.checkY = checkY;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataSelectedCsvCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached tree whose root layout attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataSelectedCsvCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's root. It is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_data_selected_csv_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataSelectedCsvCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order here decides which id is reported. With check_vx and check_y both missing,
    // check_vx is named, since the break happens at its null check while id still holds its value.
    missingId: {
      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_ax;
      CheckBox checkAx = ViewBindings.findChildViewById(rootView, id);
      if (checkAx == null) {
        break missingId;
      }

      id = R.id.check_ay;
      CheckBox checkAy = ViewBindings.findChildViewById(rootView, id);
      if (checkAy == null) {
        break missingId;
      }

      id = R.id.check_t;
      CheckBox checkT = ViewBindings.findChildViewById(rootView, id);
      if (checkT == null) {
        break missingId;
      }

      id = R.id.check_vx;
      CheckBox checkVx = ViewBindings.findChildViewById(rootView, id);
      if (checkVx == null) {
        break missingId;
      }

      id = R.id.check_vy;
      CheckBox checkVy = ViewBindings.findChildViewById(rootView, id);
      if (checkVy == null) {
        break missingId;
      }

      id = R.id.check_x;
      CheckBox checkX = ViewBindings.findChildViewById(rootView, id);
      if (checkX == null) {
        break missingId;
      }

      id = R.id.check_y;
      CheckBox checkY = ViewBindings.findChildViewById(rootView, id);
      if (checkY == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      CustomTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      return new DialogDataSelectedCsvCameraBinding((LinearLayout) rootView, checkAll, checkAx,
          checkAy, checkT, checkVx, checkVy, checkX, checkY, tvAlert);
    }
    // getResourceName turns the stored integer id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
