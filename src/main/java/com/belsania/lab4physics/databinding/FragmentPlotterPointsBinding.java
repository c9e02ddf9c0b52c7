/*
 * Binds the plotter points layout to typed fields under a RelativeLayout root. The fields are a
 * ListView, name and unit containers, x and y title TextViews, a CustomButton, an AppBarLayout and
 * a toolbar. bind resolves the ten children in a fixed order and builds the holder only when all
 * are found; otherwise it throws, naming the first absent id. The inflate overloads load the
 * layout and defer to bind. The holder keeps no other state, so one instance stays tied to the
 * single view tree it was bound from.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

public final class FragmentPlotterPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout and assigned only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final LinearLayout containerUnit;

  @NonNull
  public final ListView listSamplePlotterTool;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view2;

  @NonNull
  public final TextView xAxisTitle;

  @NonNull
  public final TextView xAxisUnitTitle;

  @NonNull
  public final TextView yAxisTitle;

  @NonNull
  public final TextView yAxisUnitTitle;

  private FragmentPlotterPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnNext, @NonNull LinearLayout containerName,
      @NonNull LinearLayout containerUnit, @NonNull ListView listSamplePlotterTool,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view2, @NonNull TextView xAxisTitle,
      @NonNull TextView xAxisUnitTitle, @NonNull TextView yAxisTitle,
      @NonNull TextView yAxisUnitTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.containerName = containerName;
    this.containerUnit = containerUnit;
    this.listSamplePlotterTool = listSamplePlotterTool;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.xAxisTitle = xAxisTitle;
    this.xAxisUnitTitle = xAxisUnitTitle;
    this.yAxisTitle = yAxisTitle;
    this.yAxisUnitTitle = yAxisUnitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlotterPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params; use the three-argument
    // form to inflate against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlotterPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the layout's root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_plotter_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlotterPointsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all ten lookups one exit; id holds whichever id was being searched
    // when a lookup returned null.
    missingId: {
      id = R.id.btnNext;
      // The lookup result is cast to CustomButton, so a different view class under btnNext throws
      // ClassCastException rather than the missing-id error.
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container_name;
      LinearLayout containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.container_unit;
      LinearLayout containerUnit = ViewBindings.findChildViewById(rootView, id);
      if (containerUnit == null) {
        break missingId;
      }

      id = R.id.listSamplePlotterTool;
      ListView listSamplePlotterTool = ViewBindings.findChildViewById(rootView, id);
      if (listSamplePlotterTool == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The toolbar and view2 ids also appear in the axis names layout. The search is confined to
      // this root, so views from another inflated layout are never picked up.
      id = R.id.view2;
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.xAxisTitle;
      TextView xAxisTitle = ViewBindings.findChildViewById(rootView, id);
      if (xAxisTitle == null) {
        break missingId;
      }

      id = R.id.xAxisUnitTitle;
      TextView xAxisUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (xAxisUnitTitle == null) {
        break missingId;
      }

      id = R.id.yAxisTitle;
      TextView yAxisTitle = ViewBindings.findChildViewById(rootView, id);
      if (yAxisTitle == null) {
        break missingId;
      }

      id = R.id.yAxisUnitTitle;
      TextView yAxisUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (yAxisUnitTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root that is not a RelativeLayout
      // fails at this cast.
      return new FragmentPlotterPointsBinding((RelativeLayout) rootView, btnNext, containerName,
          containerUnit, listSamplePlotterTool, toolbar, view2, xAxisTitle, xAxisUnitTitle,
          yAxisTitle, yAxisUnitTitle);
    }
    // If containerName and yAxisTitle are both absent, only container_name is reported, because
    // the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
