/*
 * Wraps the view tree of the fragment_speedometer_marks layout in an object whose public final
 * fields point at its child views. Both inflate overloads build the tree and pass it to bind, and
 * a caller with an existing tree can call bind directly. bind looks up each required child by id
 * in a fixed order and throws at the first one that is absent, so every instance it returns has
 * all fields non-null. The root must be a RelativeLayout, because bind casts it before building
 * the instance.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

public final class FragmentSpeedometerMarksBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers get the RelativeLayout type rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnStartmark;

  @NonNull
  public final LinearLayout containerUnit;

  @NonNull
  public final ListView listSampleVelocityTool;

  @NonNull
  public final Spinner spinnerUnitMetric;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentSpeedometerMarksBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnStartmark, @NonNull LinearLayout containerUnit,
      @NonNull ListView listSampleVelocityTool, @NonNull Spinner spinnerUnitMetric,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view2) {
    this.rootView = rootView;
    this.btnStartmark = btnStartmark;
    this.containerUnit = containerUnit;
    this.listSampleVelocityTool = listSampleVelocityTool;
    this.spinnerUnitMetric = spinnerUnitMetric;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedometerMarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedometerMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params here and the
    // attach happens in the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_speedometer_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedometerMarksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed;
    // for example, if btnStartmark is found but container_unit is not, the exception names
    // container_unit and the later lookups are skipped.
    missingId: {
      id = R.id.btnStartmark;
      CustomButton btnStartmark = ViewBindings.findChildViewById(rootView, id);
      if (btnStartmark == null) {
        break missingId;
      }

      id = R.id.container_unit;
      LinearLayout containerUnit = ViewBindings.findChildViewById(rootView, id);
      if (containerUnit == null) {
        break missingId;
      }

      id = R.id.listSampleVelocityTool;
      ListView listSampleVelocityTool = ViewBindings.findChildViewById(rootView, id);
      if (listSampleVelocityTool == null) {
        break missingId;
      }

      id = R.id.spinner_unit_metric;
      Spinner spinnerUnitMetric = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnitMetric == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even though
      // every lookup succeeded.
      return new FragmentSpeedometerMarksBinding((RelativeLayout) rootView, btnStartmark,
          containerUnit, listSampleVelocityTool, spinnerUnitMetric, toolbar, view2);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
