/*
 * Binds the three text views of a converter tool row inside a LinearLayout root:
 * ictTextExponenent, ictTextMeasure and ictTextValue. The inflate methods create the view tree and
 * pass it to bind. bind looks up the three views by id in that order. It returns a binding only
 * when all are present, otherwise throwing with the first missing id.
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

public final class ItemNotationscienConvertertoolBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type, so callers can add the row to a container
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ictTextExponenent;

  @NonNull
  public final TextView ictTextMeasure;

  @NonNull
  public final TextView ictTextValue;

  private ItemNotationscienConvertertoolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ictTextExponenent, @NonNull TextView ictTextMeasure,
      @NonNull TextView ictTextValue) {
    this.rootView = rootView;
    this.ictTextExponenent = ictTextExponenent;
    this.ictTextMeasure = ictTextMeasure;
    this.ictTextValue = ictTextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotationscienConvertertoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotationscienConvertertoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the row root. Parent, when given, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.item_notationscien_convertertool, parent, false);
    // Attaching needs a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotationscienConvertertoolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if every text view is absent the error names ict_text_exponenent.
      id = R.id.ict_text_exponenent;
      TextView ictTextExponenent = ViewBindings.findChildViewById(rootView, id);
      if (ictTextExponenent == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all three lookups have succeeded.
      return new ItemNotationscienConvertertoolBinding((LinearLayout) rootView, ictTextExponenent,
          ictTextMeasure, ictTextValue);
    }
    // The message carries the full resource name of the id that was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
