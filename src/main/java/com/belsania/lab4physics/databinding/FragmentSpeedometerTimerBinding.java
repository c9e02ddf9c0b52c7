/*
 * Gives typed access to the views of the fragment_speedometer_timer layout, whose root is a
 * RelativeLayout. A view tree comes from one of the inflate overloads or from the caller, and bind
 * resolves eight required children from it by id. If any child is missing, bind stops at the first
 * one in its lookup order and throws a NullPointerException naming that id, so no partly filled
 * binding is ever returned. The fields are final and set once in the private constructor, so the
 * binding stays tied to the tree it was built from.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.markushi.ui.CircleButton;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentSpeedometerTimerBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the third-party CircleButton, so the layout must declare that class for this id.
   */
  @NonNull
  public final CircleButton buttonPlayStop;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final TextView nextPosition;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView velocitytoolTextTimer;

  /**
   * Despite its name this is an AppBarLayout, not a generic View.
   */
  @NonNull
  public final AppBarLayout view;

  /**
   * Only bind calls this, after confirming every view is present.
   */
  private FragmentSpeedometerTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleButton buttonPlayStop, @NonNull Button buttonReset,
      @NonNull TextView nextPosition, @NonNull RoundCornerProgressBar progressBar,
      @NonNull CustomTextView status, @NonNull Toolbar toolbar,
      @NonNull TextView velocitytoolTextTimer, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.buttonPlayStop = buttonPlayStop;
    this.buttonReset = buttonReset;
    this.nextPosition = nextPosition;
    this.progressBar = progressBar;
    this.status = status;
    this.toolbar = toolbar;
    this.velocitytoolTextTimer = velocitytoolTextTimer;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedometerTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root keeps no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedometerTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_speedometer_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedometerTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; if
    // button_play_stop and button_reset exist but next_position does not, the exception reports
    // next_position.
    missingId: {
      id = R.id.button_play_stop;
      CircleButton buttonPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayStop == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.next_position;
      TextView nextPosition = ViewBindings.findChildViewById(rootView, id);
      if (nextPosition == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Expects the project's CustomTextView here, while next_position and velocitytool_text_timer
      // are plain TextViews.
      id = R.id.status;
      CustomTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.velocitytool_text_timer;
      TextView velocitytoolTextTimer = ViewBindings.findChildViewById(rootView, id);
      if (velocitytoolTextTimer == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // RelativeLayout.
      return new FragmentSpeedometerTimerBinding((RelativeLayout) rootView, buttonPlayStop,
          buttonReset, nextPosition, progressBar, status, toolbar, velocitytoolTextTimer, view);
    }
    // Only reached through a break; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
