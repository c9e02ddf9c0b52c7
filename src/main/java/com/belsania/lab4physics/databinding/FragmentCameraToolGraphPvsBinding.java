/*
 * Binds the fragment_camera_tool_graph_pvs layout's ScatterChart, Toolbar and AppBarLayout to
 * typed fields under a RelativeLayout root. Callers inflate through either inflate method or pass
 * an existing view to bind. bind looks up the three children in order and throws, naming the first
 * missing id, if any is absent.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.ScatterChart;
import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;

public final class FragmentCameraToolGraphPvsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScatterChart graphChart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  private FragmentCameraToolGraphPvsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScatterChart graphChart, @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.graphChart = graphChart;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraToolGraphPvsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraToolGraphPvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params that match parent;
    // attachment happens next if requested.
    View root = inflater.inflate(R.layout.fragment_camera_tool_graph_pvs, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraToolGraphPvsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block past the return; id then holds that view's id for
    // the message.
    missingId: {
      id = R.id.graph_chart;
      ScatterChart graphChart = ViewBindings.findChildViewById(rootView, id);
      if (graphChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentCameraToolGraphPvsBinding((RelativeLayout) rootView, graphChart, toolbar,
          view);
    }
    // getResourceName gives the id's readable package:type/entry name, e.g.
    // com.belsania.lab4physics:id/graph_chart when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
