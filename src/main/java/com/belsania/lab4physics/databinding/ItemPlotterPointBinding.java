/*
 * Binds one editable point row for the plotter: a delete button and two edit fields, etPointX and
 * etPointY, inside a SwipeLayout root. The inflate methods create the row and pass it to bind.
 * bind finds the three views by id and throws for the first one absent. swipeLayout and getRoot
 * refer to the same root object.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.belsania.lab4physics.R;

public final class ItemPlotterPointBinding implements ViewBinding {
  /**
   * Shares its instance with swipeLayout, since both come from the same cast in bind.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText etPointX;

  @NonNull
  public final EditText etPointY;

  /**
   * Not looked up by id; bind sets it to the root view, so it is never the cause of a missing-view
   * error.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemPlotterPointBinding(@NonNull SwipeLayout rootView, @NonNull Button btnDelete,
      @NonNull EditText etPointX, @NonNull EditText etPointY, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etPointX = etPointX;
    this.etPointY = etPointY;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlotterPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlotterPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the row root. Parent, when non-null, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_plotter_point, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlotterPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a row lacking all three views reports btnDelete.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etPointX;
      EditText etPointX = ViewBindings.findChildViewById(rootView, id);
      if (etPointX == null) {
        break missingId;
      }

      id = R.id.etPointY;
      EditText etPointY = ViewBindings.findChildViewById(rootView, id);
      if (etPointY == null) {
        break missingId;
      }

      // A root that is not a SwipeLayout fails here with ClassCastException, after the three
      // lookups have passed.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new ItemPlotterPointBinding((SwipeLayout) rootView, btnDelete, etPointX, etPointY,
          swipeLayout);
    }
    // Builds the error from the id whose lookup failed, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
