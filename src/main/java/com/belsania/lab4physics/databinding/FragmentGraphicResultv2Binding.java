/*
 * Holds typed references to the views of the fragment_graphic_resultv2 layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id, stops at the first one absent and throws
 * a NullPointerException naming it. Otherwise it passes the root and all seventeen children to the
 * private constructor. All fields are final and set once, so a binding always reflects one
 * inflated tree.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentGraphicResultv2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout circularProgressGraph;

  @NonNull
  public final TextView equation;

  @NonNull
  public final LinearLayout equationContainer;

  @NonNull
  public final Lab4Charts fggChart;

  @NonNull
  public final RelativeLayout graphContent;

  @NonNull
  public final CustomTextView graphLegendTitleX;

  @NonNull
  public final CustomTextView graphLegendTitleY;

  @NonNull
  public final TextView graphLegendUnitX;

  @NonNull
  public final TextView graphLegendUnitY;

  @NonNull
  public final TextView graphLegendValueX;

  @NonNull
  public final TextView graphLegendValueY;

  @NonNull
  public final LinearLayout layoutLegend1;

  @NonNull
  public final LinearLayout layoutLegend2;

  @NonNull
  public final TextView layoutUnitX;

  @NonNull
  public final TextView layoutUnitY;

  @NonNull
  public final TextView rSquared;

  @NonNull
  public final CustomTextView title;

  private FragmentGraphicResultv2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout circularProgressGraph, @NonNull TextView equation,
      @NonNull LinearLayout equationContainer, @NonNull Lab4Charts fggChart,
      @NonNull RelativeLayout graphContent, @NonNull CustomTextView graphLegendTitleX,
      @NonNull CustomTextView graphLegendTitleY, @NonNull TextView graphLegendUnitX,
      @NonNull TextView graphLegendUnitY, @NonNull TextView graphLegendValueX,
      @NonNull TextView graphLegendValueY, @NonNull LinearLayout layoutLegend1,
      @NonNull LinearLayout layoutLegend2, @NonNull TextView layoutUnitX,
      @NonNull TextView layoutUnitY, @NonNull TextView rSquared, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.circularProgressGraph = circularProgressGraph;
    this.equation = equation;
    this.equationContainer = equationContainer;
    this.fggChart = fggChart;
    this.graphContent = graphContent;
    this.graphLegendTitleX = graphLegendTitleX;
    this.graphLegendTitleY = graphLegendTitleY;
    this.graphLegendUnitX = graphLegendUnitX;
    this.graphLegendUnitY = graphLegendUnitY;
    this.graphLegendValueX = graphLegendValueX;
    this.graphLegendValueY = graphLegendValueY;
    this.layoutLegend1 = layoutLegend1;
    this.layoutLegend2 = layoutLegend2;
    this.layoutUnitX = layoutUnitX;
    this.layoutUnitY = layoutUnitY;
    this.rSquared = rSquared;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphicResultv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphicResultv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, because LayoutInflater.inflate with
    // attach set to true returns the parent instead of the inflated layout; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_graphic_resultv2, parent, false);
    // Attachment is done by hand after inflating, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and existing trees share one lookup path, so both hit the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static FragmentGraphicResultv2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block and skips the return, falling through to the throw below; because
    // id is assigned before each lookup, it still holds the id that failed.
    missingId: {
      // The checks run in a fixed order and the first absent view is the one reported: if both
      // equation and title are missing, the message names equation.
      id = R.id.circular_progress_graph;
      FrameLayout circularProgressGraph = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressGraph == null) {
        break missingId;
      }

      id = R.id.equation;
      TextView equation = ViewBindings.findChildViewById(rootView, id);
      if (equation == null) {
        break missingId;
      }

      id = R.id.equationContainer;
      LinearLayout equationContainer = ViewBindings.findChildViewById(rootView, id);
      if (equationContainer == null) {
        break missingId;
      }

      id = R.id.fgg_chart;
      Lab4Charts fggChart = ViewBindings.findChildViewById(rootView, id);
      if (fggChart == null) {
        break missingId;
      }

      id = R.id.graph_content;
      RelativeLayout graphContent = ViewBindings.findChildViewById(rootView, id);
      if (graphContent == null) {
        break missingId;
      }

      id = R.id.graph_legend_title_x;
      CustomTextView graphLegendTitleX = ViewBindings.findChildViewById(rootView, id);
      if (graphLegendTitleX == null) {
        break missingId;
      }

      id = R.id.graph_legend_title_y;
      CustomTextView graphLegendTitleY = ViewBindings.findChildViewById(rootView, id);
      if (graphLegendTitleY == null) {
        break missingId;
      }

      id = R.id.graph_legend_unit_x;
      TextView graphLegendUnitX = ViewBindings.findChildViewById(rootView, id);
      if (graphLegendUnitX == null) {
        break missingId;
      }

      id = R.id.graph_legend_unit_y;
      TextView graphLegendUnitY = ViewBindings.findChildViewById(rootView, id);
      if (graphLegendUnitY == null) {
        break missingId;
      }

      id = R.id.graph_legend_value_x;
      TextView graphLegendValueX = ViewBindings.findChildViewById(rootView, id);
      if (graphLegendValueX == null) {
        break missingId;
      }

      id = R.id.graph_legend_value_y;
      TextView graphLegendValueY = ViewBindings.findChildViewById(rootView, id);
      if (graphLegendValueY == null) {
        break missingId;
      }

      id = R.id.layout_legend_1;
      LinearLayout layoutLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend1 == null) {
        break missingId;
      }

      id = R.id.layout_legend_2;
      LinearLayout layoutLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend2 == null) {
        break missingId;
      }

      id = R.id.layout_unit_x;
      TextView layoutUnitX = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitX == null) {
        break missingId;
      }

      id = R.id.layout_unit_y;
      TextView layoutUnitY = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitY == null) {
        break missingId;
      }

      id = R.id.rSquared;
      TextView rSquared = ViewBindings.findChildViewById(rootView, id);
      if (rSquared == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with a ClassCastException.
      return new FragmentGraphicResultv2Binding((LinearLayout) rootView, circularProgressGraph,
          equation, equationContainer, fggChart, graphContent, graphLegendTitleX, graphLegendTitleY,
          graphLegendUnitX, graphLegendUnitY, graphLegendValueX, graphLegendValueY, layoutLegend1,
          layoutLegend2, layoutUnitX, layoutUnitY, rSquared, title);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the
    // exception message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
