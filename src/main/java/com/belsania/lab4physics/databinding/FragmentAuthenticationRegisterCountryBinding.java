/*
 * Binds the views of the fragment_authentication_register_country layout to typed final fields, so
 * callers reach each widget without doing their own lookups. Both inflate methods end in bind, and
 * bind can also be given a view that was inflated elsewhere. bind looks up each required child by
 * id in a fixed order. It stops at the first one that is absent and throws an exception naming
 * that id; otherwise it passes every view to the private constructor. The root LinearLayout is
 * returned by getRoot and is also stored as the navigation field.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.belsania.lab4physics.R;

public final class FragmentAuthenticationRegisterCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ETInstitution;

  @NonNull
  public final EditText ETZipcode;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputLayout formInstitutionContainer;

  @NonNull
  public final TextInputLayout formZipcodeContainer;

  @NonNull
  public final RelativeLayout imgContainer;

  /**
   * Holds the same object as rootView, because bind passes the root, cast to LinearLayout, for
   * both parameters.
   */
  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView usaIV;

  @NonNull
  public final AppBarLayout view;

  private FragmentAuthenticationRegisterCountryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ETInstitution, @NonNull EditText ETZipcode, @NonNull Button btnConfirm,
      @NonNull TextInputLayout formInstitutionContainer,
      @NonNull TextInputLayout formZipcodeContainer, @NonNull RelativeLayout imgContainer,
      @NonNull LinearLayout navigation, @NonNull Toolbar toolbar, @NonNull ImageView usaIV,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.ETInstitution = ETInstitution;
    this.ETZipcode = ETZipcode;
    this.btnConfirm = btnConfirm;
    this.formInstitutionContainer = formInstitutionContainer;
    this.formZipcodeContainer = formZipcodeContainer;
    this.imgContainer = imgContainer;
    this.navigation = navigation;
    this.toolbar = toolbar;
    this.usaIV = usaIV;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationRegisterCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationRegisterCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_authentication_register_country, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationRegisterCountryBinding bind(@NonNull View rootView) {
    // Each required lookup first stores its id here, so after a break this names the view that was
    // not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception at
    // the end.
    missingId: {
      id = R.id.ETInstitution;
      EditText ETInstitution = ViewBindings.findChildViewById(rootView, id);
      if (ETInstitution == null) {
        break missingId;
      }

      id = R.id.ETZipcode;
      EditText ETZipcode = ViewBindings.findChildViewById(rootView, id);
      if (ETZipcode == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.form_institution_container;
      TextInputLayout formInstitutionContainer = ViewBindings.findChildViewById(rootView, id);
      if (formInstitutionContainer == null) {
        break missingId;
      }

      id = R.id.form_zipcode_container;
      TextInputLayout formZipcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formZipcodeContainer == null) {
        break missingId;
      }

      id = R.id.img_container;
      RelativeLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      // The root itself serves as navigation, so no lookup is made; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout navigation = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usaIV;
      ImageView usaIV = ViewBindings.findChildViewById(rootView, id);
      if (usaIV == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentAuthenticationRegisterCountryBinding((LinearLayout) rootView, ETInstitution,
          ETZipcode, btnConfirm, formInstitutionContainer, formZipcodeContainer, imgContainer,
          navigation, toolbar, usaIV, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g.
    // com.belsania.lab4physics:id/toolbar when the toolbar lookup failed, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
