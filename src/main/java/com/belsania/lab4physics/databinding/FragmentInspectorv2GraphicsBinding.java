/*
 * Binds the fragment_inspectorv2_graphics layout to typed fields: two scatter charts, several
 * Compose hosts, image and text views, and two nested ConstraintLayouts. The inflate overloads
 * create the tree and always finish in bind, which resolves fifteen required children in a fixed
 * order. At the first child that is absent, bind throws with that child's resource name. Otherwise
 * it passes everything to the private constructor in one step, so a binding never exists with only
 * some of its views.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.ScatterChart;
import com.belsania.lab4physics.R;

public final class FragmentInspectorv2GraphicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView background;

  @NonNull
  public final ComposeView composeSavedSamples;

  /**
   * Typed ImageView, not ComposeView. bind casts whatever the layout holds under this id to
   * ImageView, so a change to the layout's view class for this id must be matched here.
   */
  @NonNull
  public final ImageView composeViewBarSaturation;

  @NonNull
  public final ComposeView composeViewBottom;

  @NonNull
  public final ComposeView composeViewDataTable;

  @NonNull
  public final ComposeView composeViewTimeColorInfo;

  @NonNull
  public final ComposeView composeViewTop;

  /**
   * constraintLayout4 and linearLayoutGraphics are both ConstraintLayout children inside the root,
   * found like any other view; neither one is the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ComposeView imageAux;

  @NonNull
  public final ImageView imageViewBarColors;

  @NonNull
  public final ConstraintLayout linearLayoutGraphics;

  @NonNull
  public final TextView textAxisYGraph;

  @NonNull
  public final TextView textView8;

  /**
   * ScatterChart comes from MPAndroidChart. bind only locates the two charts and leaves all data,
   * axes and styling to callers.
   */
  @NonNull
  public final ScatterChart viewGraphColors;

  @NonNull
  public final ScatterChart viewGraphSaturation;

  /**
   * Only bind calls this, after all fifteen lookups have succeeded, which is what lets every field
   * carry NonNull.
   */
  private FragmentInspectorv2GraphicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView background, @NonNull ComposeView composeSavedSamples,
      @NonNull ImageView composeViewBarSaturation, @NonNull ComposeView composeViewBottom,
      @NonNull ComposeView composeViewDataTable, @NonNull ComposeView composeViewTimeColorInfo,
      @NonNull ComposeView composeViewTop, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ComposeView imageAux, @NonNull ImageView imageViewBarColors,
      @NonNull ConstraintLayout linearLayoutGraphics, @NonNull TextView textAxisYGraph,
      @NonNull TextView textView8, @NonNull ScatterChart viewGraphColors,
      @NonNull ScatterChart viewGraphSaturation) {
    this.rootView = rootView;
    this.background = background;
    this.composeSavedSamples = composeSavedSamples;
    this.composeViewBarSaturation = composeViewBarSaturation;
    this.composeViewBottom = composeViewBottom;
    this.composeViewDataTable = composeViewDataTable;
    this.composeViewTimeColorInfo = composeViewTimeColorInfo;
    this.composeViewTop = composeViewTop;
    this.constraintLayout4 = constraintLayout4;
    this.imageAux = imageAux;
    this.imageViewBarColors = imageViewBarColors;
    this.linearLayoutGraphics = linearLayoutGraphics;
    this.textAxisYGraph = textAxisYGraph;
    this.textView8 = textView8;
    this.viewGraphColors = viewGraphColors;
    this.viewGraphSaturation = viewGraphSaturation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectorv2GraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectorv2GraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that attaching is controlled only by the flag below. With
    // attachToParent true and a null parent, addView throws NullPointerException before bind is
    // reached.
    View root = inflater.inflate(R.layout.fragment_inspectorv2_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectorv2GraphicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is overwritten just before each search, so a break
    // reports the view that failed. For example, if composeViewTop is missing, id equals
    // R.id.composeViewTop at the break, the message names that resource, and the eight lookups
    // after it are skipped.
    missingId: {
      id = R.id.background;
      ComposeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.composeSavedSamples;
      ComposeView composeSavedSamples = ViewBindings.findChildViewById(rootView, id);
      if (composeSavedSamples == null) {
        break missingId;
      }

      id = R.id.composeViewBarSaturation;
      // findChildViewById returns a generic type, so the narrowing to ImageView happens at this
      // assignment. A view of an unrelated class under this id raises ClassCastException here
      // rather than yielding null.
      ImageView composeViewBarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBarSaturation == null) {
        break missingId;
      }

      id = R.id.composeViewBottom;
      ComposeView composeViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBottom == null) {
        break missingId;
      }

      id = R.id.composeViewDataTable;
      ComposeView composeViewDataTable = ViewBindings.findChildViewById(rootView, id);
      if (composeViewDataTable == null) {
        break missingId;
      }

      id = R.id.composeViewTimeColorInfo;
      ComposeView composeViewTimeColorInfo = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTimeColorInfo == null) {
        break missingId;
      }

      id = R.id.composeViewTop;
      ComposeView composeViewTop = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageAux;
      ComposeView imageAux = ViewBindings.findChildViewById(rootView, id);
      if (imageAux == null) {
        break missingId;
      }

      id = R.id.imageViewBarColors;
      ImageView imageViewBarColors = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBarColors == null) {
        break missingId;
      }

      id = R.id.linearLayoutGraphics;
      ConstraintLayout linearLayoutGraphics = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGraphics == null) {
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

      id = R.id.viewGraphColors;
      ScatterChart viewGraphColors = ViewBindings.findChildViewById(rootView, id);
      if (viewGraphColors == null) {
        break missingId;
      }

      id = R.id.viewGraphSaturation;
      ScatterChart viewGraphSaturation = ViewBindings.findChildViewById(rootView, id);
      if (viewGraphSaturation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before any wrong root type would be.
      return new FragmentInspectorv2GraphicsBinding((ConstraintLayout) rootView, background,
          composeSavedSamples, composeViewBarSaturation, composeViewBottom, composeViewDataTable,
          composeViewTimeColorInfo, composeViewTop, constraintLayout4, imageAux,
          imageViewBarColors, linearLayoutGraphics, textAxisYGraph, textView8, viewGraphColors,
          viewGraphSaturation);
    }
    // getResourceName returns the full package:id/name form. NullPointerException is thrown even
    // though nothing was dereferenced; it signals that a required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
