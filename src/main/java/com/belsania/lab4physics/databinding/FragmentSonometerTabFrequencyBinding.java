/*
 * Binds the fragment_sonometer_tab_frequency layout: a LinearLayout root and three CustomTextView
 * children with ids tvHighestPeakTitle, tvHighestPeakUnit and tvHighestPeakValue. inflate builds
 * the tree and calls bind, which finds the three children in that order. It constructs the binding
 * only when all are present, and otherwise throws with the first missing id.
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

public final class FragmentSonometerTabFrequencyBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast bind applies to its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvHighestPeakTitle;

  @NonNull
  public final CustomTextView tvHighestPeakUnit;

  @NonNull
  public final CustomTextView tvHighestPeakValue;

  private FragmentSonometerTabFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvHighestPeakTitle, @NonNull CustomTextView tvHighestPeakUnit,
      @NonNull CustomTextView tvHighestPeakValue) {
    this.rootView = rootView;
    this.tvHighestPeakTitle = tvHighestPeakTitle;
    this.tvHighestPeakUnit = tvHighestPeakUnit;
    this.tvHighestPeakValue = tvHighestPeakValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonometerTabFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonometerTabFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets the layout's root back rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_sonometer_tab_frequency, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonometerTabFrequencyBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    missingId: {
      // If tvHighestPeakTitle is present but tvHighestPeakUnit is not, the second break fires and
      // the message names tvHighestPeakUnit.
      id = R.id.tvHighestPeakTitle;
      CustomTextView tvHighestPeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPeakTitle == null) {
        break missingId;
      }

      id = R.id.tvHighestPeakUnit;
      CustomTextView tvHighestPeakUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPeakUnit == null) {
        break missingId;
      }

      id = R.id.tvHighestPeakValue;
      CustomTextView tvHighestPeakValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPeakValue == null) {
        break missingId;
      }

      // All three views exist at this point; the cast requires the root element to be a
      // LinearLayout.
      return new FragmentSonometerTabFrequencyBinding((LinearLayout) rootView, tvHighestPeakTitle,
          tvHighestPeakUnit, tvHighestPeakValue);
    }
    // Turns the int id from the failed step into its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
