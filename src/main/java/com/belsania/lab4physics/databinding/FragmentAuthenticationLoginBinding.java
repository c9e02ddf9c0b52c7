/*
 * Exposes the views of the login layout as typed fields: the forgot-password text, an image
 * button, the send button, email and password fields with their input containers, and a sign-up
 * row. inflate creates the hierarchy from the layout resource and hands the root to bind, which
 * can also wrap a root created elsewhere. bind looks up all eight children by id and calls the
 * private constructor only when each one is present, so code holding an instance can use every
 * field without null checks.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentAuthenticationLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView buttonForgotPassword;

  @NonNull
  public final ImageView buttonGoogle;

  @NonNull
  public final CustomButton buttonSend;

  @NonNull
  public final EditText formEmail;

  @NonNull
  public final TextInputLayout formEmailContainer;

  @NonNull
  public final EditText formPassword;

  @NonNull
  public final TextInputLayout formPasswordContainer;

  @NonNull
  public final LinearLayout signUp;

  /**
   * Only reachable from bind, which makes sure all eight views are non-null before they are
   * stored.
   */
  private FragmentAuthenticationLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView buttonForgotPassword, @NonNull ImageView buttonGoogle,
      @NonNull CustomButton buttonSend, @NonNull EditText formEmail,
      @NonNull TextInputLayout formEmailContainer, @NonNull EditText formPassword,
      @NonNull TextInputLayout formPasswordContainer, @NonNull LinearLayout signUp) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonGoogle = buttonGoogle;
    this.buttonSend = buttonSend;
    this.formEmail = formEmail;
    this.formEmailContainer = formEmailContainer;
    this.formPassword = formPassword;
    this.formPasswordContainer = formPasswordContainer;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false so it only shapes the layout params;
   * attaching happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentAuthenticationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authentication_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // Lookups go in a fixed order and id is overwritten just before each one, so it names
    // whichever view was absent first; e.g. with form_password missing, form_email and its
    // container have been found and the lookup for form_password_container never runs.
    missingId: {
      id = R.id.button_forgot_password;
      CustomTextView buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_google;
      ImageView buttonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogle == null) {
        break missingId;
      }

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

      id = R.id.form_password;
      EditText formPassword = ViewBindings.findChildViewById(rootView, id);
      if (formPassword == null) {
        break missingId;
      }

      id = R.id.form_password_container;
      TextInputLayout formPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (formPasswordContainer == null) {
        break missingId;
      }

      id = R.id.sign_up;
      LinearLayout signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException comes from here, after all lookups have succeeded.
      return new FragmentAuthenticationLoginBinding((LinearLayout) rootView, buttonForgotPassword,
          buttonGoogle, buttonSend, formEmail, formEmailContainer, formPassword,
          formPasswordContainer, signUp);
    }
    // Converts the int id into its resource name so the message identifies the absent view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
