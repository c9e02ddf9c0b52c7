/*
 * Binds the two text views of a plain converter tool row, ictTextMeasure and ictTextValue, inside
 * a LinearLayout root. The inflate methods create the row and pass it to bind. bind resolves both
 * views by id and throws with the first missing one.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class ItemStandardConvertertoolBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ictTextMeasure;

  @NonNull
  public final TextView ictTextValue;

  private ItemStandardConvertertoolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ictTextMeasure, @NonNull TextView ictTextValue) {
    this.rootView = rootView;
    this.ictTextMeasure = ictTextMeasure;
    this.ictTextValue = ictTextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardConvertertoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardConvertertoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the row root. Parent, if any, only sets layout params.
    View root = inflater.inflate(R.layout.item_standard_convertertool, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardConvertertoolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Measure is checked before value, so a row lacking both reports ict_text_measure.
      id = R.id.ict_text_measure;
      TextView ictTextMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ictTextMeasure == null) {
        break missingId;
      }

      id = R.id.ict_text_value;
      TextView ictTextValue = ViewBindings.findChildViewById(rootView, id);
      if (ictTextValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, after both
      // lookups pass.
      return new ItemStandardConvertertoolBinding((LinearLayout) rootView, ictTextMeasure,
          ictTextValue);
    }
    // Names the id whose lookup returned null, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
