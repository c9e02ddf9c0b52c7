/*
 * Binds a table cell layout holding a single custom text view inside a LinearLayout root. The
 * inflate methods create the view tree and pass it to bind. bind finds the text view by id and
 * throws if it is absent.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemTable1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView text1;

  /**
   * Only one child view is bound, so there is no lookup order to track.
   */
  private ItemTable1Binding(@NonNull LinearLayout rootView, @NonNull CustomTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTable1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the cell detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTable1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the cell root. Parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_table1, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTable1Binding bind(@NonNull View rootView) {
    // The id comes from the platform's android.R rather than the app's R. The view must carry the
    // framework text1 id.
    int id = android.R.id.text1;
    CustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
    // With a single view, the check is made inline, with no labelled block to break out of.
    if (text1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ItemTable1Binding((LinearLayout) rootView, text1);
  }
}
