/*
 * Wraps the inflated fragment_luxmeter_v2_graphics layout and exposes nine child views as typed
 * final fields: four ComposeView hosts, two nested ConstraintLayouts, two TextViews and an
 * MPAndroidChart ScatterChart. The inflate overloads build the view tree and delegate to bind.
 * bind resolves each id in order and constructs the binding only when all nine views are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.ScatterChart;
import com.belsania.lab4physics.R;

@SuppressWarnings("rawtypes")
public final class FragmentLuxmeterV2GraphicsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; the cast in bind requires the layout's top element
   * to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ComposeView fields host Compose content inside this view tree; the binding only locates them,
   * and their content is set elsewhere.
   */
  @NonNull
  public final ComposeView background;

  @NonNull
  public final ComposeView composeViewBottom;

  @NonNull
  public final ComposeView composeViewS;

  @NonNull
  public final ComposeView composeViewTimeColorInfo;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout linearLayoutGraphicsLux;

  @NonNull
  public final TextView textAxisYGraph;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ScatterChart viewGraphLuxmeter;

  /**
   * Private; bind is the only caller, and it passes arguments that have already been checked for
   * null.
   */
  private FragmentLuxmeterV2GraphicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView background, @NonNull ComposeView composeViewBottom,
      @NonNull ComposeView composeViewS, @NonNull ComposeView composeViewTimeColorInfo,
      @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout linearLayoutGraphicsLux, @NonNull TextView textAxisYGraph,
      @NonNull TextView textView8, @NonNull ScatterChart viewGraphLuxmeter) {
    this.rootView = rootView;
    this.background = background;
    this.composeViewBottom = composeViewBottom;
    this.composeViewS = composeViewS;
    this.composeViewTimeColorInfo = composeViewTimeColorInfo;
    this.constraintLayout4 = constraintLayout4;
    this.linearLayoutGraphicsLux = linearLayoutGraphicsLux;
    this.textAxisYGraph = textAxisYGraph;
    this.textView8 = textView8;
    this.viewGraphLuxmeter = viewGraphLuxmeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuxmeterV2GraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. The inflater still receives
   * parent so that the root's layout params match that container type.
   */
  @NonNull
  public static FragmentLuxmeterV2GraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_luxmeter_v2_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuxmeterV2GraphicsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either yields a view or exits this block with id set to the failing
    // resource, so the throw after the block always reports the first missing view.
    missingId: {
      id = R.id.background;
      ComposeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.composeViewBottom;
      ComposeView composeViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBottom == null) {
        break missingId;
      }

      id = R.id.composeViewS;
      ComposeView composeViewS = ViewBindings.findChildViewById(rootView, id);
      if (composeViewS == null) {
        break missingId;
      }

      id = R.id.composeViewTimeColorInfo;
      ComposeView composeViewTimeColorInfo = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTimeColorInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutGraphicsLux;
      ConstraintLayout linearLayoutGraphicsLux = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGraphicsLux == null) {
        break missingId;
      }

      id = R.id.textAxisYGraph;
      TextView textAxisYGraph = ViewBindings.findChildViewById(rootView, id);
      if (textAxisYGraph == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.viewGraphLuxmeter;
      // The ScatterChart type means the layout must declare that chart class for
      // viewGraphLuxmeter, or the assignment throws ClassCastException.
      ScatterChart viewGraphLuxmeter = ViewBindings.findChildViewById(rootView, id);
      if (viewGraphLuxmeter == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new FragmentLuxmeterV2GraphicsBinding((ConstraintLayout) rootView, background,
          composeViewBottom, composeViewS, composeViewTimeColorInfo, constraintLayout4,
          linearLayoutGraphicsLux, textAxisYGraph, textView8, viewGraphLuxmeter);
    }
    // Resolves the numeric id to its resource name so that the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
