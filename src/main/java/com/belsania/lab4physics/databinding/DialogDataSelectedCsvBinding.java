/*
 * Exposes the views of the dialog_data_selected_csv layout: four CheckBoxes (check_a to check_d)
 * and a CustomTextView, tvAlert, inside a LinearLayout root. inflate produces the tree and hands
 * it to bind, which resolves each view by id in a fixed order. bind either returns a complete
 * binding or throws a NullPointerException naming the first id that was not found. The no-parent
 * inflate returns a tree with no parent for the caller to place.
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

public final class DialogDataSelectedCsvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkA;

  @NonNull
  public final CheckBox checkB;

  @NonNull
  public final CheckBox checkC;

  @NonNull
  public final CheckBox checkD;

  @NonNull
  public final CustomTextView tvAlert;

  private DialogDataSelectedCsvBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkA,
      @NonNull CheckBox checkB, @NonNull CheckBox checkC, @NonNull CheckBox checkD,
      @NonNull CustomTextView tvAlert) {
    this.rootView = rootView;
    this.checkA = checkA;
    this.checkB = checkB;
    this.checkC = checkC;
    this.checkD = checkD;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataSelectedCsvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataSelectedCsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned. parent only informs layout
    // params, and it receives the view through addView when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_data_selected_csv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataSelectedCsvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before every search, after a break it holds the failing id. If
    // check_c and tvAlert were both missing, the message would name check_c.
    missingId: {
      id = R.id.check_a;
      CheckBox checkA = ViewBindings.findChildViewById(rootView, id);
      if (checkA == null) {
        break missingId;
      }

      id = R.id.check_b;
      CheckBox checkB = ViewBindings.findChildViewById(rootView, id);
      if (checkB == null) {
        break missingId;
      }

      id = R.id.check_c;
      CheckBox checkC = ViewBindings.findChildViewById(rootView, id);
      if (checkC == null) {
        break missingId;
      }

      id = R.id.check_d;
      CheckBox checkD = ViewBindings.findChildViewById(rootView, id);
      if (checkD == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      CustomTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDataSelectedCsvBinding((LinearLayout) rootView, checkA, checkB, checkC,
          checkD, tvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
