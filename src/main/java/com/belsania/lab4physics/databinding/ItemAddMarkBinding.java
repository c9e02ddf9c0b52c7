/*
 * Holds the inflated item_add_mark layout: its RelativeLayout root and the single child
 * addNewMark. inflate builds the view tree and hands it to bind, which looks up addNewMark and
 * throws a NullPointerException naming its id if it is absent.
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

public final class ItemAddMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addNewMark;

  private ItemAddMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addNewMark) {
    this.rootView = rootView;
    this.addNewMark = addNewMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens manually below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_add_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addNewMark;
      RelativeLayout addNewMark = ViewBindings.findChildViewById(rootView, id);
      if (addNewMark == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type raises
      // ClassCastException rather than the missing-view error.
      return new ItemAddMarkBinding((RelativeLayout) rootView, addNewMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
