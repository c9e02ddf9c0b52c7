/*
 * Holds typed references to the views of the sign-up method layout: two option rows each with its
 * own image, a privacy-policy text, a subscribe checkbox, a toolbar and an app bar. inflate builds
 * the hierarchy from the layout resource and gives its root to bind, which callers can also use on
 * a root inflated elsewhere. bind keeps the root under a second field,
 * authenticationRegisterChooseA, then looks up eight children by id, and the private constructor
 * runs only once all eight are found.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentAuthenticationRegisterChooseABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind assigns it from the root without an id lookup.
   */
  @NonNull
  public final LinearLayout authenticationRegisterChooseA;

  @NonNull
  public final LinearLayout buttonGoogle;

  @NonNull
  public final ImageView buttonGoogleImage;

  @NonNull
  public final LinearLayout buttonBelsania;

  @NonNull
  public final ImageView buttonBelsaniaImage;

  @NonNull
  public final TextView formPrivacyPolicy;

  @NonNull
  public final CheckBox subscribeCheckBox;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final AppBarLayout view;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private FragmentAuthenticationRegisterChooseABinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authenticationRegisterChooseA, @NonNull LinearLayout buttonGoogle,
      @NonNull ImageView buttonGoogleImage, @NonNull LinearLayout buttonBelsania,
      @NonNull ImageView buttonBelsaniaImage, @NonNull TextView formPrivacyPolicy,
      @NonNull CheckBox subscribeCheckBox, @NonNull Toolbar toolbar2, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.authenticationRegisterChooseA = authenticationRegisterChooseA;
    this.buttonGoogle = buttonGoogle;
    this.buttonGoogleImage = buttonGoogleImage;
    this.buttonBelsania = buttonBelsania;
    this.buttonBelsaniaImage = buttonBelsaniaImage;
    this.formPrivacyPolicy = formPrivacyPolicy;
    this.subscribeCheckBox = subscribeCheckBox;
    this.toolbar2 = toolbar2;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationRegisterChooseABinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then attaches via
   * addView when asked; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentAuthenticationRegisterChooseABinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authentication_register_choose_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationRegisterChooseABinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // Cast with no null check and no id assignment; a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      LinearLayout authenticationRegisterChooseA = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it names the first absent view; e.g. if
      // button_google_image is missing, the error names it and the remaining six lookups never
      // run.
      id = R.id.button_google;
      LinearLayout buttonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogle == null) {
        break missingId;
      }

      id = R.id.button_google_image;
      ImageView buttonGoogleImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleImage == null) {
        break missingId;
      }

      id = R.id.button_belsania;
      LinearLayout buttonBelsania = ViewBindings.findChildViewById(rootView, id);
      if (buttonBelsania == null) {
        break missingId;
      }

      id = R.id.button_belsania_image;
      ImageView buttonBelsaniaImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonBelsaniaImage == null) {
        break missingId;
      }

      id = R.id.form_privacy_policy;
      TextView formPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (formPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.subscribe_checkBox;
      CheckBox subscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The app bar must carry the id named view in this layout; this is the last lookup, so a
      // missing app bar is reported only when every earlier view was found.
      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentAuthenticationRegisterChooseABinding((LinearLayout) rootView,
          authenticationRegisterChooseA, buttonGoogle, buttonGoogleImage, buttonBelsania,
          buttonBelsaniaImage, formPrivacyPolicy, subscribeCheckBox, toolbar2, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
