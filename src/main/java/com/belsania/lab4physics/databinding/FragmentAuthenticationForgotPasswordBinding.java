/*
 * Wraps one inflated forgot-password layout and exposes its send button, email field, the field's
 * input container, a toolbar and an app bar as typed fields. Callers get an instance from inflate,
 * which builds the hierarchy from the layout resource and hands its root to bind, or from bind on
 * a root inflated elsewhere. bind finds each child by id before the private constructor runs, so
 * an instance exists only when all five views were found and the root is a LinearLayout.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

public final class FragmentAuthenticationForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton buttonSend;

  @NonNull
  public final EditText formEmail;

  @NonNull
  public final TextInputLayout formEmailContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  /**
   * Private so that bind is the only caller; every view it stores has already passed bind's null
   * checks, which is what backs the NonNull markers on the fields.
   */
  private FragmentAuthenticationForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton buttonSend, @NonNull EditText formEmail,
      @NonNull TextInputLayout formEmailContainer, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.formEmail = formEmail;
    this.formEmailContainer = formEmailContainer;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationForgotPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params and attaching is left to addView; when attachToParent is true, parent must be
   * non-null or addView fails.
   */
  @NonNull
  public static FragmentAuthenticationForgotPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authentication_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, and id keeps that view's id
    // so the error names it.
    missingId: {
      id = R.id.button_send;
      CustomButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.form_email;
      EditText formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.form_email_container;
      TextInputLayout formEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (formEmailContainer == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAuthenticationForgotPasswordBinding((LinearLayout) rootView, buttonSend,
          formEmail, formEmailContainer, toolbar, view);
    }
    // getResourceName turns the numeric id into its full resource name; e.g. if form_email is
    // absent while button_send exists, the message ends in id/form_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
