/*
 * Binds the register-as layout, exposing three role choice rows, a toolbar and an app bar
 * alongside the root. inflate creates the view tree and passes its root to bind, and bind can also
 * wrap a root inflated elsewhere. bind stores the root under a second field,
 * authenticationRegisterAs, then looks up the five children by id and builds an instance only when
 * all of them are present.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;

public final class FragmentAuthenticationRegisterAsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout authenticationRegisterAs;

  @NonNull
  public final LinearLayout buttonParent;

  @NonNull
  public final LinearLayout buttonStudent;

  @NonNull
  public final LinearLayout buttonTeacher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  private FragmentAuthenticationRegisterAsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authenticationRegisterAs, @NonNull LinearLayout buttonParent,
      @NonNull LinearLayout buttonStudent, @NonNull LinearLayout buttonTeacher,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.authenticationRegisterAs = authenticationRegisterAs;
    this.buttonParent = buttonParent;
    this.buttonStudent = buttonStudent;
    this.buttonTeacher = buttonTeacher;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationRegisterAsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params, then addView attaches when
   * asked, so parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentAuthenticationRegisterAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authentication_register_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationRegisterAsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // This cast comes before any id is assigned and has no null check; a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout authenticationRegisterAs = (LinearLayout) rootView;

      // From here on id tracks the current lookup, so a break reports the first absent view; e.g.
      // a missing button_student is the one named even if button_teacher is also missing.
      id = R.id.button_parent;
      LinearLayout buttonParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonParent == null) {
        break missingId;
      }

      id = R.id.button_student;
      LinearLayout buttonStudent = ViewBindings.findChildViewById(rootView, id);
      if (buttonStudent == null) {
        break missingId;
      }

      id = R.id.button_teacher;
      LinearLayout buttonTeacher = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeacher == null) {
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

      return new FragmentAuthenticationRegisterAsBinding((LinearLayout) rootView,
          authenticationRegisterAs, buttonParent, buttonStudent, buttonTeacher, toolbar, view);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
