/*
 * Binds the fragment_sonometer_timer layout, whose root is a LinearLayout, to sixteen typed child
 * views. These are three ImageViews, five TextViews, five layout containers, a Lab4Charts view, a
 * Toolbar and an AppBarLayout. inflate builds the tree and passes its root to bind, and bind can
 * also be used on a root inflated elsewhere. bind resolves the sixteen ids in a fixed order and
 * constructs the binding only if all are found; otherwise it throws with the first missing id, so
 * every instance holds a complete set of views.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;

public final class FragmentSonometerTimerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it gets to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPlayStopSonometer;

  /**
   * Looked up under id chartSonometer. A view under that id that is neither a Lab4Charts nor a
   * subclass of it makes bind throw ClassCastException.
   */
  @NonNull
  public final Lab4Charts chartSonometer;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Declared as ConstraintLayout despite its name, so callers get ConstraintLayout's API. The
   * layout element under linearLayoutGraphics must match that type or bind fails.
   */
  @NonNull
  public final ConstraintLayout linearLayoutGraphics;

  @NonNull
  public final TextView soundtoolChronometer;

  @NonNull
  public final TextView soundtoolHzGraph;

  @NonNull
  public final TextView soundtoolHzSymbol;

  @NonNull
  public final TextView textViewGraphAxisX;

  @NonNull
  public final TextView textViewGraphAxisY;

  /**
   * This is the AppCompat Toolbar class, not android.widget.Toolbar; a platform toolbar under this
   * id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view2;

  /**
   * Private and called only from bind once all sixteen views were found, so no field is ever null.
   */
  private FragmentSonometerTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnReset,
      @NonNull ImageView buttonPause, @NonNull ImageView buttonPlayStopSonometer,
      @NonNull Lab4Charts chartSonometer, @NonNull ConstraintLayout constraintLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout8, @NonNull ConstraintLayout linearLayoutGraphics,
      @NonNull TextView soundtoolChronometer, @NonNull TextView soundtoolHzGraph,
      @NonNull TextView soundtoolHzSymbol, @NonNull TextView textViewGraphAxisX,
      @NonNull TextView textViewGraphAxisY, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout view2) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.buttonPause = buttonPause;
    this.buttonPlayStopSonometer = buttonPlayStopSonometer;
    this.chartSonometer = chartSonometer;
    this.constraintLayout4 = constraintLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout8 = linearLayout8;
    this.linearLayoutGraphics = linearLayoutGraphics;
    this.soundtoolChronometer = soundtoolChronometer;
    this.soundtoolHzGraph = soundtoolHzGraph;
    this.soundtoolHzSymbol = soundtoolHzSymbol;
    this.textViewGraphAxisX = textViewGraphAxisX;
    this.textViewGraphAxisY = textViewGraphAxisY;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonometerTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonometerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToRoot false the call returns the layout's
    // own root, which is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sonometer_timer, parent, false);
    // When true, parent must be non-null. The root is added to it before bind runs, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonometerTimerBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both btn_reset and view2
      // absent, the message names btn_reset.
      id = R.id.btn_reset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.button_pause;
      ImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_play_stop_sonometer;
      ImageView buttonPlayStopSonometer = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayStopSonometer == null) {
        break missingId;
      }

      id = R.id.chartSonometer;
      // findChildViewById looks only among the children of rootView and yields null when none has
      // this id, which leads to the break.
      Lab4Charts chartSonometer = ViewBindings.findChildViewById(rootView, id);
      if (chartSonometer == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayoutGraphics;
      ConstraintLayout linearLayoutGraphics = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGraphics == null) {
        break missingId;
      }

      id = R.id.soundtool_chronometer;
      TextView soundtoolChronometer = ViewBindings.findChildViewById(rootView, id);
      if (soundtoolChronometer == null) {
        break missingId;
      }

      id = R.id.soundtool_hz_graph;
      TextView soundtoolHzGraph = ViewBindings.findChildViewById(rootView, id);
      if (soundtoolHzGraph == null) {
        break missingId;
      }

      id = R.id.soundtool_hz_symbol;
      TextView soundtoolHzSymbol = ViewBindings.findChildViewById(rootView, id);
      if (soundtoolHzSymbol == null) {
        break missingId;
      }

      id = R.id.textViewGraphAxisX;
      TextView textViewGraphAxisX = ViewBindings.findChildViewById(rootView, id);
      if (textViewGraphAxisX == null) {
        break missingId;
      }

      id = R.id.textViewGraphAxisY;
      TextView textViewGraphAxisY = ViewBindings.findChildViewById(rootView, id);
      if (textViewGraphAxisY == null) {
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

      // Reached only after all sixteen lookups succeeded. Views are passed in the constructor's
      // parameter order, which matches the field order.
      return new FragmentSonometerTimerBinding((LinearLayout) rootView, btnReset, buttonPause,
          buttonPlayStopSonometer, chartSonometer, constraintLayout4, linearLayout5, linearLayout6,
          linearLayout8, linearLayoutGraphics, soundtoolChronometer, soundtoolHzGraph,
          soundtoolHzSymbol, textViewGraphAxisX, textViewGraphAxisY, toolbar, view2);
    }
    // id is the resource of the lookup that broke out; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException at bind time rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
