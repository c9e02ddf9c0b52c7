/*
 * Binds the item_analiscope_group_circle layout, holding its ConstraintLayout root and the
 * ImageView circleGroupIv. Every inflate path ends in bind, so a returned binding always has a
 * non-null image. If the id is absent, bind throws a NullPointerException that names it.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class ItemAnaliscopeGroupCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleGroupIv;

  private ItemAnaliscopeGroupCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleGroupIv) {
    this.rootView = rootView;
    this.circleGroupIv = circleGroupIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnaliscopeGroupCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnaliscopeGroupCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching stays under this method's control. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_analiscope_group_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnaliscopeGroupCircleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circle_group_iv;
      ImageView circleGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (circleGroupIv == null) {
        break missingId;
      }

      return new ItemAnaliscopeGroupCircleBinding((ConstraintLayout) rootView, circleGroupIv);
    }
    // Only one id is checked, so when this line is reached the message always names
    // circle_group_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
