/*
 * Binds the pie chart layout to typed fields: a ConstraintLayout root with a CardView and an
 * MPAndroidChart PieChart. bind finds the two children and wraps them together with the root. The
 * inflate overloads only load the layout, attaching it to the parent when asked, and then delegate
 * to bind, so every holder has both children non-null.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.belsania.lab4physics.R;

public final class FragmentPieChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final PieChart pieChart;

  private FragmentPieChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView materialCardView, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step so the returned view is
    // the layout root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPieChartBinding bind(@NonNull View rootView) {
    int id;
    // No field aliases the root, so the root type is checked only by the cast at construction,
    // after both children have been found.
    missingId: {
      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // Lookup order decides the message: if both views are absent, the error names
      // materialCardView, not pie_chart.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-id error.
      return new FragmentPieChartBinding((ConstraintLayout) rootView, materialCardView, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
