/*
 * Binds the views of the trend-selection layout to typed fields so callers can reach them without
 * separate lookups. Either inflate overload creates the layout and passes its root to bind, and
 * bind can also be called on a tree that was inflated elsewhere. bind looks up each required child
 * id in a fixed order and builds the object only when every lookup succeeds. Each field is final
 * and is set once in the private constructor, so after construction every field holds a non-null
 * view from the tree passed to bind.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

/**
 * Holds only view references and does no work once bind has returned, so it stays valid for as
 * long as its view tree does.
 */
public final class FragmentPlotterSelectTrendBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to RelativeLayout, and it is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final RelativeLayout line4;

  @NonNull
  public final ImageView linealMarker;

  @NonNull
  public final CustomTextView linealTV;

  @NonNull
  public final ImageView logMarker;

  @NonNull
  public final CustomTextView logTV;

  @NonNull
  public final CustomTextView noMarkTV;

  @NonNull
  public final ImageView noMarker;

  @NonNull
  public final CustomTextView poliTV;

  @NonNull
  public final ImageView polyMarker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout trends1;

  @NonNull
  public final RelativeLayout trends2;

  @NonNull
  public final RelativeLayout trends3;

  @NonNull
  public final RelativeLayout trends4;

  @NonNull
  public final AppBarLayout view;

  /**
   * Kept private so that bind, which first checks every lookup for null, is the only way to create
   * an instance; the fields' non-null guarantee rests on that.
   */
  private FragmentPlotterSelectTrendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull RelativeLayout line4, @NonNull ImageView linealMarker,
      @NonNull CustomTextView linealTV, @NonNull ImageView logMarker, @NonNull CustomTextView logTV,
      @NonNull CustomTextView noMarkTV, @NonNull ImageView noMarker, @NonNull CustomTextView poliTV,
      @NonNull ImageView polyMarker, @NonNull Toolbar toolbar, @NonNull RelativeLayout trends1,
      @NonNull RelativeLayout trends2, @NonNull RelativeLayout trends3,
      @NonNull RelativeLayout trends4, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.linealMarker = linealMarker;
    this.linealTV = linealTV;
    this.logMarker = logMarker;
    this.logTV = logTV;
    this.noMarkTV = noMarkTV;
    this.noMarker = noMarker;
    this.poliTV = poliTV;
    this.polyMarker = polyMarker;
    this.toolbar = toolbar;
    this.trends1 = trends1;
    this.trends2 = trends2;
    this.trends3 = trends3;
    this.trends4 = trends4;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root itself, which is the top of the tree that all the public fields
    // belong to.
    return rootView;
  }

  @NonNull
  public static FragmentPlotterSelectTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached, so the caller has to add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlotterSelectTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, which is the view bind needs; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_plotter_select_trend, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlotterSelectTrendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    // The checks run in the listed order and the first missing view ends them, so if both line2
    // and toolbar were absent, only line2 would be reported.
    missingId: {
      id = R.id.line1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      RelativeLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.linealMarker;
      ImageView linealMarker = ViewBindings.findChildViewById(rootView, id);
      if (linealMarker == null) {
        break missingId;
      }

      id = R.id.linealTV;
      CustomTextView linealTV = ViewBindings.findChildViewById(rootView, id);
      if (linealTV == null) {
        break missingId;
      }

      id = R.id.logMarker;
      ImageView logMarker = ViewBindings.findChildViewById(rootView, id);
      if (logMarker == null) {
        break missingId;
      }

      id = R.id.logTV;
      CustomTextView logTV = ViewBindings.findChildViewById(rootView, id);
      if (logTV == null) {
        break missingId;
      }

      id = R.id.noMarkTV;
      CustomTextView noMarkTV = ViewBindings.findChildViewById(rootView, id);
      if (noMarkTV == null) {
        break missingId;
      }

      id = R.id.noMarker;
      ImageView noMarker = ViewBindings.findChildViewById(rootView, id);
      if (noMarker == null) {
        break missingId;
      }

      id = R.id.poliTV;
      CustomTextView poliTV = ViewBindings.findChildViewById(rootView, id);
      if (poliTV == null) {
        break missingId;
      }

      id = R.id.polyMarker;
      ImageView polyMarker = ViewBindings.findChildViewById(rootView, id);
      if (polyMarker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trends1;
      RelativeLayout trends1 = ViewBindings.findChildViewById(rootView, id);
      if (trends1 == null) {
        break missingId;
      }

      id = R.id.trends2;
      RelativeLayout trends2 = ViewBindings.findChildViewById(rootView, id);
      if (trends2 == null) {
        break missingId;
      }

      id = R.id.trends3;
      RelativeLayout trends3 = ViewBindings.findChildViewById(rootView, id);
      if (trends3 == null) {
        break missingId;
      }

      id = R.id.trends4;
      RelativeLayout trends4 = ViewBindings.findChildViewById(rootView, id);
      if (trends4 == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, and it runs only after all lookups
      // succeed, so a differently typed root fails here with ClassCastException rather than with
      // the missing-view message.
      return new FragmentPlotterSelectTrendBinding((RelativeLayout) rootView, line1, line2, line3,
          line4, linealMarker, linealTV, logMarker, logTV, noMarkTV, noMarker, poliTV, polyMarker,
          toolbar, trends1, trends2, trends3, trends4, view);
    }
    // id still holds the value assigned just before the break, so the message gives the full
    // package:id/name form of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
