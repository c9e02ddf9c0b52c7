/*
 * Binds the fragment_luxmeter_live_capture layout, a LinearLayout root holding three image
 * buttons, a Lab4Charts chart, a chronometer TextView, a Toolbar and an AppBarLayout. The inflate
 * overloads inflate the layout detached, attach it only on request, and pass it to bind. bind
 * resolves the seven children by id in alphabetical order of the field names and throws a
 * NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;

/**
 * The private constructor leaves bind as the only way to build an instance. Every field is final,
 * so the references stay fixed to the hierarchy that was bound.
 */
public final class FragmentLuxmeterLiveCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPlayStop;

  @NonNull
  public final ImageView buttonReset;

  @NonNull
  public final Lab4Charts chartAccelerometer;

  @NonNull
  public final TextView graphChronometer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as AppBarLayout; the view found under the view2 id must be one for bind to succeed.
   */
  @NonNull
  public final AppBarLayout view2;

  private FragmentLuxmeterLiveCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonPause, @NonNull ImageView buttonPlayStop,
      @NonNull ImageView buttonReset, @NonNull Lab4Charts chartAccelerometer,
      @NonNull TextView graphChronometer, @NonNull Toolbar toolbar, @NonNull AppBarLayout view2) {
    this.rootView = rootView;
    this.buttonPause = buttonPause;
    this.buttonPlayStop = buttonPlayStop;
    this.buttonReset = buttonReset;
    this.chartAccelerometer = chartAccelerometer;
    this.graphChronometer = graphChronometer;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuxmeterLiveCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuxmeterLiveCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that parent only supplies layout params.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_luxmeter_live_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuxmeterLiveCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id set to that view's id, which skips
    // construction and jumps to the error path.
    missingId: {
      id = R.id.button_pause;
      ImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_play_stop;
      ImageView buttonPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayStop == null) {
        break missingId;
      }

      id = R.id.button_reset;
      ImageView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      // Lab4Charts is an app class. A view under this id that is not a Lab4Charts throws
      // ClassCastException on assignment, not the NullPointerException below.
      id = R.id.chartAccelerometer;
      Lab4Charts chartAccelerometer = ViewBindings.findChildViewById(rootView, id);
      if (chartAccelerometer == null) {
        break missingId;
      }

      id = R.id.graph_chronometer;
      TextView graphChronometer = ViewBindings.findChildViewById(rootView, id);
      if (graphChronometer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the androidx appcompat Toolbar, so a platform android.widget.Toolbar
      // under this id fails the cast here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The three ImageView arguments
      // share a type, so their positional order must follow the constructor's exactly.
      return new FragmentLuxmeterLiveCaptureBinding((LinearLayout) rootView, buttonPause,
          buttonPlayStop, buttonReset, chartAccelerometer, graphChronometer, toolbar, view2);
    }
    // Reached only by a break. For example, a layout without button_reset reports that id, and the
    // chart, chronometer, toolbar and app bar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
