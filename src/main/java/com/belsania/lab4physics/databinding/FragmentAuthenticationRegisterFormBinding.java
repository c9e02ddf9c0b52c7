/*
 * Binds the views of the fragment_authentication_register_form layout, a registration form with
 * name, last name, email, password and confirmation fields, a country spinner and a send button,
 * to typed final fields. Both inflate methods inflate the layout and hand the result to bind. bind
 * checks every required child by id in a fixed order and returns a new instance only when all are
 * present. If any is absent, it throws an exception naming the first missing id. The root
 * ScrollView is exposed both by getRoot and as authenticationRegisterForm.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.belsania.lab4physics.R;

public final class FragmentAuthenticationRegisterFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the root ScrollView itself, the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView authenticationRegisterForm;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final Spinner formCountry;

  @NonNull
  public final EditText formEmail;

  @NonNull
  public final TextInputLayout formEmailContainer;

  @NonNull
  public final EditText formLastname;

  @NonNull
  public final TextInputLayout formLastnameContainer;

  @NonNull
  public final EditText formName2;

  @NonNull
  public final TextInputLayout formNameContainer;

  @NonNull
  public final EditText formPassword;

  @NonNull
  public final EditText formPasswordConfirm;

  @NonNull
  public final TextInputLayout formPasswordConfirmContainer;

  @NonNull
  public final TextInputLayout formPasswordContainer;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final AppBarLayout view;

  private FragmentAuthenticationRegisterFormBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView authenticationRegisterForm, @NonNull Button buttonSend,
      @NonNull Spinner formCountry, @NonNull EditText formEmail,
      @NonNull TextInputLayout formEmailContainer, @NonNull EditText formLastname,
      @NonNull TextInputLayout formLastnameContainer, @NonNull EditText formName2,
      @NonNull TextInputLayout formNameContainer, @NonNull EditText formPassword,
      @NonNull EditText formPasswordConfirm,
      @NonNull TextInputLayout formPasswordConfirmContainer,
      @NonNull TextInputLayout formPasswordContainer, @NonNull Toolbar toolbar3,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.authenticationRegisterForm = authenticationRegisterForm;
    this.buttonSend = buttonSend;
    this.formCountry = formCountry;
    this.formEmail = formEmail;
    this.formEmailContainer = formEmailContainer;
    this.formLastname = formLastname;
    this.formLastnameContainer = formLastnameContainer;
    this.formName2 = formName2;
    this.formNameContainer = formNameContainer;
    this.formPassword = formPassword;
    this.formPasswordConfirm = formPasswordConfirm;
    this.formPasswordConfirmContainer = formPasswordConfirmContainer;
    this.formPasswordContainer = formPasswordContainer;
    this.toolbar3 = toolbar3;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationRegisterFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationRegisterFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while not attaching lets it create layout params suited to
    // parent; the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_authentication_register_form, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationRegisterFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the block can name the view
    // that failed.
    int id;
    // Checks run in the order below, so if both button_send and form_country are absent, only
    // button_send is reported.
    missingId: {
      // The root is the form's scroll container and needs no lookup; the cast throws
      // ClassCastException if the layout root is another view type.
      ScrollView authenticationRegisterForm = (ScrollView) rootView;

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.form_country;
      Spinner formCountry = ViewBindings.findChildViewById(rootView, id);
      if (formCountry == null) {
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

      id = R.id.form_lastname;
      EditText formLastname = ViewBindings.findChildViewById(rootView, id);
      if (formLastname == null) {
        break missingId;
      }

      id = R.id.form_lastname_container;
      TextInputLayout formLastnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (formLastnameContainer == null) {
        break missingId;
      }

      id = R.id.form_name2;
      EditText formName2 = ViewBindings.findChildViewById(rootView, id);
      if (formName2 == null) {
        break missingId;
      }

      id = R.id.form_name_container;
      TextInputLayout formNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (formNameContainer == null) {
        break missingId;
      }

      id = R.id.form_password;
      EditText formPassword = ViewBindings.findChildViewById(rootView, id);
      if (formPassword == null) {
        break missingId;
      }

      id = R.id.form_password_confirm;
      EditText formPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (formPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.form_password_confirm_container;
      TextInputLayout formPasswordConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (formPasswordConfirmContainer == null) {
        break missingId;
      }

      id = R.id.form_password_container;
      TextInputLayout formPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (formPasswordContainer == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as authenticationRegisterForm, so both fields
      // point to one ScrollView.
      return new FragmentAuthenticationRegisterFormBinding((ScrollView) rootView,
          authenticationRegisterForm, buttonSend, formCountry, formEmail, formEmailContainer,
          formLastname, formLastnameContainer, formName2, formNameContainer, formPassword,
          formPasswordConfirm, formPasswordConfirmContainer, formPasswordContainer, toolbar3, view);
    }
    // Converts the failed id to its full resource name, e.g.
    // com.belsania.lab4physics:id/form_email, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
