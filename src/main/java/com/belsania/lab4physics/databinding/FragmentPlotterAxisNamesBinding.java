/*
 * Binds the plotter axis names layout to typed fields under a RelativeLayout root. The fields are
 * two EditText inputs with their CustomTextView titles, two unit TextViews, a CustomButton, five
 * LinearLayouts, an AppBarLayout and a toolbar. bind looks up the fourteen children in field
 * order. It either passes them all to the private constructor or throws, naming the first id it
 * failed to find. The inflate overloads load the layout and delegate to bind, so every holder has
 * all fields non-null.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentPlotterAxisNamesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped (Plotter_X_Axis_Title becomes
   * PlotterXAxisTitle), so capitalised names here are still instance fields.
   */
  @NonNull
  public final EditText ETXAxis;

  @NonNull
  public final EditText ETYAxis;

  @NonNull
  public final CustomTextView PlotterXAxisTitle;

  @NonNull
  public final CustomTextView PlotterYAxisTitle;

  @NonNull
  public final CustomButton btnStartmark;

  @NonNull
  public final LinearLayout layoutXInput;

  @NonNull
  public final LinearLayout layoutYInput;

  @NonNull
  public final LinearLayout linearlayoutAxis;

  @NonNull
  public final LinearLayout linearlayoutXAxis;

  @NonNull
  public final LinearLayout linearlayoutYAxis;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain TextView, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView unitXButton;

  @NonNull
  public final TextView unitYButton;

  @NonNull
  public final AppBarLayout view2;

  private FragmentPlotterAxisNamesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText ETXAxis, @NonNull EditText ETYAxis,
      @NonNull CustomTextView PlotterXAxisTitle, @NonNull CustomTextView PlotterYAxisTitle,
      @NonNull CustomButton btnStartmark, @NonNull LinearLayout layoutXInput,
      @NonNull LinearLayout layoutYInput, @NonNull LinearLayout linearlayoutAxis,
      @NonNull LinearLayout linearlayoutXAxis, @NonNull LinearLayout linearlayoutYAxis,
      @NonNull Toolbar toolbar, @NonNull TextView unitXButton, @NonNull TextView unitYButton,
      @NonNull AppBarLayout view2) {
    this.rootView = rootView;
    this.ETXAxis = ETXAxis;
    this.ETYAxis = ETYAxis;
    this.PlotterXAxisTitle = PlotterXAxisTitle;
    this.PlotterYAxisTitle = PlotterYAxisTitle;
    this.btnStartmark = btnStartmark;
    this.layoutXInput = layoutXInput;
    this.layoutYInput = layoutYInput;
    this.linearlayoutAxis = linearlayoutAxis;
    this.linearlayoutXAxis = linearlayoutXAxis;
    this.linearlayoutYAxis = linearlayoutYAxis;
    this.toolbar = toolbar;
    this.unitXButton = unitXButton;
    this.unitYButton = unitYButton;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlotterAxisNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout params, and the caller must
    // add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlotterAxisNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root, never the parent. attachToParent true
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_plotter_axis_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlotterAxisNamesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error below. Because id is reassigned before each
    // search, it identifies exactly the lookup that failed.
    missingId: {
      id = R.id.ETXAxis;
      EditText ETXAxis = ViewBindings.findChildViewById(rootView, id);
      if (ETXAxis == null) {
        break missingId;
      }

      id = R.id.ETYAxis;
      EditText ETYAxis = ViewBindings.findChildViewById(rootView, id);
      if (ETYAxis == null) {
        break missingId;
      }

      id = R.id.Plotter_X_Axis_Title;
      // The generic lookup result is cast to CustomTextView, so a view of another class under this
      // id throws ClassCastException instead of reaching the error path.
      CustomTextView PlotterXAxisTitle = ViewBindings.findChildViewById(rootView, id);
      if (PlotterXAxisTitle == null) {
        break missingId;
      }

      id = R.id.Plotter_Y_Axis_Title;
      CustomTextView PlotterYAxisTitle = ViewBindings.findChildViewById(rootView, id);
      if (PlotterYAxisTitle == null) {
        break missingId;
      }

      id = R.id.btnStartmark;
      // Same typed cast as above: the view under btnStartmark must be a CustomButton.
      CustomButton btnStartmark = ViewBindings.findChildViewById(rootView, id);
      if (btnStartmark == null) {
        break missingId;
      }

      id = R.id.layoutXInput;
      LinearLayout layoutXInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutXInput == null) {
        break missingId;
      }

      id = R.id.layoutYInput;
      LinearLayout layoutYInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutYInput == null) {
        break missingId;
      }

      id = R.id.linearlayoutAxis;
      LinearLayout linearlayoutAxis = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAxis == null) {
        break missingId;
      }

      id = R.id.linearlayoutXAxis;
      LinearLayout linearlayoutXAxis = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutXAxis == null) {
        break missingId;
      }

      id = R.id.linearlayoutYAxis;
      LinearLayout linearlayoutYAxis = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutYAxis == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unit_x_button;
      TextView unitXButton = ViewBindings.findChildViewById(rootView, id);
      if (unitXButton == null) {
        break missingId;
      }

      id = R.id.unit_y_button;
      TextView unitYButton = ViewBindings.findChildViewById(rootView, id);
      if (unitYButton == null) {
        break missingId;
      }

      // view2 is the last lookup, so it is reported only when all thirteen earlier children exist.
      id = R.id.view2;
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a wrong root type shows
      // up as ClassCastException rather than as a missing-id message.
      return new FragmentPlotterAxisNamesBinding((RelativeLayout) rootView, ETXAxis, ETYAxis,
          PlotterXAxisTitle, PlotterYAxisTitle, btnStartmark, layoutXInput, layoutYInput,
          linearlayoutAxis, linearlayoutXAxis, linearlayoutYAxis, toolbar, unitXButton, unitYButton,
          view2);
    }
    // For example, if only unit_y_button is absent, id holds R.id.unit_y_button and the message
    // ends with its resolved name id/unit_y_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
