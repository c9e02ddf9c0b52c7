/*
 * Holds typed references to the views of the authentication start layout: login and register
 * controls, a guest-entry text, a card, two greeting texts, an image, a debug-mode label and one
 * more text view. inflate builds the hierarchy from the layout resource and passes its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind checks nine child
 * ids in order and reuses the root itself for linearLayout3, so rootView and linearLayout3 point
 * at the same ConstraintLayout. An instance is built only after every lookup succeeds.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentAuthenticationInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonEnterAGuest;

  @NonNull
  public final CustomButton buttonLogin;

  @NonNull
  public final CustomTextView buttonRegister;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final CustomTextView hiTv;

  @NonNull
  public final CustomTextView hiTv2;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textLabelDebugMode;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only caller and every argument has passed its null check first.
   */
  private FragmentAuthenticationInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEnterAGuest, @NonNull CustomButton buttonLogin,
      @NonNull CustomTextView buttonRegister, @NonNull CardView cardView8,
      @NonNull CustomTextView hiTv, @NonNull CustomTextView hiTv2, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout linearLayout3, @NonNull TextView textLabelDebugMode,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonEnterAGuest = buttonEnterAGuest;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.cardView8 = cardView8;
    this.hiTv = hiTv;
    this.hiTv2 = hiTv2;
    this.imageView2 = imageView2;
    this.linearLayout3 = linearLayout3;
    this.textLabelDebugMode = textLabelDebugMode;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout params, then adds the root itself when
   * attachToParent is true; a null parent combined with true fails in addView.
   */
  @NonNull
  public static FragmentAuthenticationInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authentication_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationInitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first absent view;
    // e.g. if hi_tv2 is missing while hi_tv exists, the error names hi_tv2 and the later lookups
    // never run.
    missingId: {
      id = R.id.button_enter_a_guest;
      TextView buttonEnterAGuest = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterAGuest == null) {
        break missingId;
      }

      id = R.id.button_login;
      CustomButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      CustomTextView buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.hi_tv;
      CustomTextView hiTv = ViewBindings.findChildViewById(rootView, id);
      if (hiTv == null) {
        break missingId;
      }

      id = R.id.hi_tv2;
      CustomTextView hiTv2 = ViewBindings.findChildViewById(rootView, id);
      if (hiTv2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, and a root that is not a
      // ConstraintLayout throws ClassCastException here; id still holds imageView2's id at this
      // point, which does not matter because this step cannot break.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.textLabelDebugMode;
      TextView textLabelDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (textLabelDebugMode == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FragmentAuthenticationInitBinding((ConstraintLayout) rootView,
          buttonEnterAGuest, buttonLogin, buttonRegister, cardView8, hiTv, hiTv2, imageView2,
          linearLayout3, textLabelDebugMode, textView3);
    }
    // getResourceName maps the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
