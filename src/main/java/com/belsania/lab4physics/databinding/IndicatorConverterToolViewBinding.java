/*
 * Wraps the inflated indicator_converter_tool_view layout and holds typed references to its image
 * view, its text view and its LinearLayout root. Both inflate overloads end in bind, which finds
 * each child by id and casts the root. bind either returns a fully populated instance or throws,
 * naming the first id it could not find.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class IndicatorConverterToolViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final LinearLayout tabSuperIndicator;

  @NonNull
  public final CustomTextView textIndicator;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private IndicatorConverterToolViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIndicator, @NonNull LinearLayout tabSuperIndicator,
      @NonNull CustomTextView textIndicator) {
    this.rootView = rootView;
    this.imageIndicator = imageIndicator;
    this.tabSuperIndicator = tabSuperIndicator;
    this.textIndicator = textIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorConverterToolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorConverterToolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // without being added to it. The explicit addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.indicator_converter_tool_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorConverterToolViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_indicator;
      ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      // The root doubles as tabSuperIndicator, so it is cast rather than searched for, and this
      // field and getRoot return the same object. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout tabSuperIndicator = (LinearLayout) rootView;

      id = R.id.text_indicator;
      CustomTextView textIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator == null) {
        break missingId;
      }

      return new IndicatorConverterToolViewBinding((LinearLayout) rootView, imageIndicator,
          tabSuperIndicator, textIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
