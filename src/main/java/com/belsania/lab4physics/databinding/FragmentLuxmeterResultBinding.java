/*
 * Wraps the inflated fragment_luxmeter_result layout so that fragment code reaches its twenty-five
 * child views through typed final fields instead of repeated id lookups. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each child by id in a fixed order and runs the private
 * constructor only after every lookup succeeded. A binding object therefore exists only when every
 * listed view was found, and getRoot returns the LinearLayout at the top of the layout.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

/**
 * Holds no logic beyond the lookup. The view fields are public and final, so fragment code reads
 * and wires them directly, and they keep the same view objects for the life of the binding.
 */
@SuppressWarnings("rawtypes")
public final class FragmentLuxmeterResultBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnExportData;

  @NonNull
  public final CustomButton btnExportImage;

  @NonNull
  public final CustomButton btnRetry;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final LinearLayout chartwithtitle;

  @NonNull
  public final FrameLayout circularProgressGraph;

  @NonNull
  public final Lab4Charts fggChart;

  @NonNull
  public final RadioButton fggOpc1;

  @NonNull
  public final RadioButton fggOpc2;

  @NonNull
  public final RadioButton fggOpc3;

  @NonNull
  public final CustomTextView graphLegendTitleX;

  @NonNull
  public final CustomTextView graphLegendTitleY;

  @NonNull
  public final ImageView graphLegendUnitX;

  @NonNull
  public final ImageView graphLegendUnitY;

  @NonNull
  public final TextView graphLegendValueX;

  @NonNull
  public final TextView graphLegendValueY;

  @NonNull
  public final ImageView icPlayStop;

  @NonNull
  public final LinearLayout loadMode;

  @NonNull
  public final LinearLayout noLoadMode;

  @NonNull
  public final RelativeLayout playSound;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view2;

  @NonNull
  public final LinearLayout viewXValue;

  @NonNull
  public final LinearLayout viewYValue;

  /**
   * Private, so an instance can only be obtained through bind (directly or via inflate), which has
   * already checked that every argument is non-null.
   */
  private FragmentLuxmeterResultBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnExportData, @NonNull CustomButton btnExportImage,
      @NonNull CustomButton btnRetry, @NonNull CustomButton btnSave,
      @NonNull LinearLayout chartwithtitle, @NonNull FrameLayout circularProgressGraph,
      @NonNull Lab4Charts fggChart, @NonNull RadioButton fggOpc1, @NonNull RadioButton fggOpc2,
      @NonNull RadioButton fggOpc3, @NonNull CustomTextView graphLegendTitleX,
      @NonNull CustomTextView graphLegendTitleY, @NonNull ImageView graphLegendUnitX,
      @NonNull ImageView graphLegendUnitY, @NonNull TextView graphLegendValueX,
      @NonNull TextView graphLegendValueY, @NonNull ImageView icPlayStop,
      @NonNull LinearLayout loadMode, @NonNull LinearLayout noLoadMode,
      @NonNull RelativeLayout playSound, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout view2, @NonNull LinearLayout viewXValue,
      @NonNull LinearLayout viewYValue) {
    this.rootView = rootView;
    this.btnExportData = btnExportData;
    this.btnExportImage = btnExportImage;
    this.btnRetry = btnRetry;
    this.btnSave = btnSave;
    this.chartwithtitle = chartwithtitle;
    this.circularProgressGraph = circularProgressGraph;
    this.fggChart = fggChart;
    this.fggOpc1 = fggOpc1;
    this.fggOpc2 = fggOpc2;
    this.fggOpc3 = fggOpc3;
    this.graphLegendTitleX = graphLegendTitleX;
    this.graphLegendTitleY = graphLegendTitleY;
    this.graphLegendUnitX = graphLegendUnitX;
    this.graphLegendUnitY = graphLegendUnitY;
    this.graphLegendValueX = graphLegendValueX;
    this.graphLegendValueY = graphLegendValueY;
    this.icPlayStop = icPlayStop;
    this.loadMode = loadMode;
    this.noLoadMode = noLoadMode;
    this.playSound = playSound;
    this.title = title;
    this.toolbar = toolbar;
    this.view2 = view2;
    this.viewXValue = viewXValue;
    this.viewYValue = viewYValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container; use the
   * three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentLuxmeterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuxmeterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the root by hand afterwards, so layout params are still derived
    // from parent while attaching stays under this method's control. Passing attachToParent as
    // true requires a non-null parent because of the addView call.
    View root = inflater.inflate(R.layout.fragment_luxmeter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing any required id fails here in the
    // same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentLuxmeterResultBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. For example, if btn_retry is absent, id equals R.id.btn_retry when the
    // block exits and the lookups after it never run.
    missingId: {
      id = R.id.btn_export_data;
      // findChildViewById searches the descendants of rootView, and the result is assigned to the
      // field's view type. An id that exists on a different widget class therefore fails with a
      // ClassCastException rather than the missing-id error.
      CustomButton btnExportData = ViewBindings.findChildViewById(rootView, id);
      if (btnExportData == null) {
        break missingId;
      }

      id = R.id.btn_export_image;
      CustomButton btnExportImage = ViewBindings.findChildViewById(rootView, id);
      if (btnExportImage == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chartwithtitle;
      LinearLayout chartwithtitle = ViewBindings.findChildViewById(rootView, id);
      if (chartwithtitle == null) {
        break missingId;
      }

      id = R.id.circular_progress_graph;
      FrameLayout circularProgressGraph = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressGraph == null) {
        break missingId;
      }

      // Lab4Charts is a project widget, so this lookup succeeds only if the layout declares that
      // exact class (or a subclass) under fgg_chart.
      id = R.id.fgg_chart;
      Lab4Charts fggChart = ViewBindings.findChildViewById(rootView, id);
      if (fggChart == null) {
        break missingId;
      }

      id = R.id.fgg_opc_1;
      RadioButton fggOpc1 = ViewBindings.findChildViewById(rootView, id);
      if (fggOpc1 == null) {
        break missingId;
      }

      id = R.id.fgg_opc_2;
      RadioButton fggOpc2 = ViewBindings.findChildViewById(rootView, id);
      if (fggOpc2 == null) {
        break missingId;
      }

      id = R.id.fgg_opc_3;
      RadioButton fggOpc3 = ViewBindings.findChildViewById(rootView, id);
      if (fggOpc3 == null) {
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
      ImageView graphLegendUnitX = ViewBindings.findChildViewById(rootView, id);
      if (graphLegendUnitX == null) {
        break missingId;
      }

      id = R.id.graph_legend_unit_y;
      ImageView graphLegendUnitY = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ic_play_stop;
      ImageView icPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (icPlayStop == null) {
        break missingId;
      }

      id = R.id.loadMode;
      LinearLayout loadMode = ViewBindings.findChildViewById(rootView, id);
      if (loadMode == null) {
        break missingId;
      }

      id = R.id.noLoadMode;
      LinearLayout noLoadMode = ViewBindings.findChildViewById(rootView, id);
      if (noLoadMode == null) {
        break missingId;
      }

      id = R.id.play_sound;
      RelativeLayout playSound = ViewBindings.findChildViewById(rootView, id);
      if (playSound == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Typed as the AppCompat Toolbar, so the layout must use that class for this id rather than
      // the platform android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_x_value;
      LinearLayout viewXValue = ViewBindings.findChildViewById(rootView, id);
      if (viewXValue == null) {
        break missingId;
      }

      id = R.id.view_y_value;
      LinearLayout viewYValue = ViewBindings.findChildViewById(rootView, id);
      if (viewYValue == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views. The cast of rootView to
      // LinearLayout assumes that the layout's top element is a LinearLayout, and it throws
      // ClassCastException if it is not.
      return new FragmentLuxmeterResultBinding((LinearLayout) rootView, btnExportData, btnExportImage,
          btnRetry, btnSave, chartwithtitle, circularProgressGraph, fggChart, fggOpc1, fggOpc2,
          fggOpc3, graphLegendTitleX, graphLegendTitleY, graphLegendUnitX, graphLegendUnitY,
          graphLegendValueX, graphLegendValueY, icPlayStop, loadMode, noLoadMode, playSound, title,
          toolbar, view2, viewXValue, viewYValue);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // The failure is raised as a NullPointerException, so callers see the same exception type they
    // would get from a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
