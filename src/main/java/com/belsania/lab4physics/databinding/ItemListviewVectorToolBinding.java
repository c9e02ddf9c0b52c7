/*
 * Binds the views of the vector tool list item: a delete button, a checkbox, the edit fields etX,
 * etY and etZ, a number label and an image, all inside a SwipeLayout root. inflate builds the view
 * tree and hands it to bind. bind resolves each child by id in a fixed order and throws for the
 * first one that is absent. The swipeLayout field and getRoot return the same object, the root
 * itself, so either can be used to open or close the swipe.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.belsania.lab4physics.R;

public final class ItemListviewVectorToolBinding implements ViewBinding {
  /**
   * The same instance as swipeLayout; bind fills both from one cast of the root view.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox checkVector;

  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final EditText etZ;

  /**
   * Filled in bind from the cast root rather than by an id lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvVectorNumber;

  @NonNull
  public final ImageView vector;

  private ItemListviewVectorToolBinding(@NonNull SwipeLayout rootView,
      @NonNull Button btnDelete, @NonNull CheckBox checkVector, @NonNull EditText etX,
      @NonNull EditText etY, @NonNull EditText etZ, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvVectorNumber, @NonNull ImageView vector) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.checkVector = checkVector;
    this.etX = etX;
    this.etY = etY;
    this.etZ = etZ;
    this.swipeLayout = swipeLayout;
    this.tvVectorNumber = tvVectorNumber;
    this.vector = vector;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListviewVectorToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached with no parent layout params. Use the three-argument form when the
    // item goes into a list or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListviewVectorToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the item root. Parent only supplies layout
    // params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.item_listview_vector_tool, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListviewVectorToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This order decides which id the error reports when more than one view is absent: btnDelete
      // is checked first and vector last.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.checkVector;
      CheckBox checkVector = ViewBindings.findChildViewById(rootView, id);
      if (checkVector == null) {
        break missingId;
      }

      id = R.id.etX;
      EditText etX = ViewBindings.findChildViewById(rootView, id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.etY;
      EditText etY = ViewBindings.findChildViewById(rootView, id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.etZ;
      EditText etZ = ViewBindings.findChildViewById(rootView, id);
      if (etZ == null) {
        break missingId;
      }

      // The root is the swipe layout itself, so no lookup or null check is needed. A root that is
      // not a SwipeLayout throws ClassCastException here, before tvVectorNumber and vector are
      // checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvVectorNumber;
      TextView tvVectorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVectorNumber == null) {
        break missingId;
      }

      id = R.id.vector;
      ImageView vector = ViewBindings.findChildViewById(rootView, id);
      if (vector == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as swipeLayout, so both fields hold one object.
      return new ItemListviewVectorToolBinding((SwipeLayout) rootView, btnDelete, checkVector, etX,
          etY, etZ, swipeLayout, tvVectorNumber, vector);
    }
    // The id here is the one whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
