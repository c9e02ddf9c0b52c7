/*
 * Binds the item_add_mark_speedometer layout, exposing its RelativeLayout root and the child
 * addNewMarkSpeedometer. Both inflate overloads end in bind, so a binding exists only once that
 * child has been found. Otherwise bind throws with the child's resource name.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class ItemAddMarkSpeedometerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addNewMarkSpeedometer;

  private ItemAddMarkSpeedometerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addNewMarkSpeedometer) {
    this.rootView = rootView;
    this.addNewMarkSpeedometer = addNewMarkSpeedometer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMarkSpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes are ignored
    // and the view starts out detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMarkSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_mark_speedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMarkSpeedometerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addNewMarkSpeedometer;
      RelativeLayout addNewMarkSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (addNewMarkSpeedometer == null) {
        break missingId;
      }

      return new ItemAddMarkSpeedometerBinding((RelativeLayout) rootView, addNewMarkSpeedometer);
    }
    // id still holds the last value assigned before the break, which here is always the
    // addNewMarkSpeedometer id. getResourceName turns it into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
