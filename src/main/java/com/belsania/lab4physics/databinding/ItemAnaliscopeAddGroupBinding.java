/*
 * Binds the item_analiscope_add_group layout: a ConstraintLayout root with one required ImageView,
 * addGroupCircleIv. inflate builds the tree, and bind checks for that image, then returns the
 * binding or throws a NullPointerException carrying its resource name.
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

public final class ItemAnaliscopeAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addGroupCircleIv;

  private ItemAnaliscopeAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addGroupCircleIv) {
    this.rootView = rootView;
    this.addGroupCircleIv = addGroupCircleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnaliscopeAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built detached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnaliscopeAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to produce the root's layout params. attachToParent controls a
    // separate addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_analiscope_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnaliscopeAddGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_group_circle_iv;
      ImageView addGroupCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (addGroupCircleIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another class fails
      // here with ClassCastException even though the image was found.
      return new ItemAnaliscopeAddGroupBinding((ConstraintLayout) rootView, addGroupCircleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
