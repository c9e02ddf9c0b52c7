/*
 * Binds the fragment_support layout, whose root is a ConstraintLayout, to typed fields for its
 * text views, images, card and buttons. The inflate overloads create the view tree and delegate to
 * bind; callers holding an existing tree can call bind themselves. bind resolves each required
 * child by id in a fixed order and throws on the first absent one, naming it. One field is the
 * root itself rather than a child, so it is assigned without a lookup and can never cause the
 * missing-view error.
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

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView androidVersionTv;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final ImageView biologySupportBackIv;

  @NonNull
  public final ImageView biologySupportGirlCircleIv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final CustomTextView mainBtnContact;

  /**
   * The only field typed CustomButton; the other button-like fields are CustomTextView, so their
   * layout tags must match those classes.
   */
  @NonNull
  public final CustomButton mainBtnHelpCenter;

  @NonNull
  public final CustomTextView mainBtnPrivacy;

  /**
   * Refers to the same object as rootView: bind assigns the root to it rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textDescription;

  /**
   * Private; bind passes the root twice, once as rootView and once as relativeLayout2.
   */
  private FragmentSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView androidVersionTv, @NonNull TextView appVersionTv,
      @NonNull ImageView biologySupportBackIv, @NonNull ImageView biologySupportGirlCircleIv,
      @NonNull CardView cardView, @NonNull CustomTextView customTextView3,
      @NonNull CustomTextView mainBtnContact, @NonNull CustomButton mainBtnHelpCenter,
      @NonNull CustomTextView mainBtnPrivacy, @NonNull ConstraintLayout relativeLayout2,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.androidVersionTv = androidVersionTv;
    this.appVersionTv = appVersionTv;
    this.biologySupportBackIv = biologySupportBackIv;
    this.biologySupportGirlCircleIv = biologySupportGirlCircleIv;
    this.cardView = cardView;
    this.customTextView3 = customTextView3;
    this.mainBtnContact = mainBtnContact;
    this.mainBtnHelpCenter = mainBtnHelpCenter;
    this.mainBtnPrivacy = mainBtnPrivacy;
    this.relativeLayout2 = relativeLayout2;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so XML layout params on the root are not resolved against one and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater never attaches; the explicit addView below does that, and needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The break leaves id set to the failed lookup; with android_version_tv and app_version_tv
    // present but biology_support_back_iv missing, the exception names biology_support_back_iv.
    missingId: {
      id = R.id.android_version_tv;
      TextView androidVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionTv == null) {
        break missingId;
      }

      id = R.id.app_version_tv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.biology_support_back_iv;
      ImageView biologySupportBackIv = ViewBindings.findChildViewById(rootView, id);
      if (biologySupportBackIv == null) {
        break missingId;
      }

      id = R.id.biology_support_girl_circle_iv;
      ImageView biologySupportGirlCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (biologySupportGirlCircleIv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.customTextView3;
      CustomTextView customTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView3 == null) {
        break missingId;
      }

      id = R.id.main_btn_contact;
      CustomTextView mainBtnContact = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnContact == null) {
        break missingId;
      }

      id = R.id.main_btn_help_center;
      CustomButton mainBtnHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnHelpCenter == null) {
        break missingId;
      }

      id = R.id.main_btn_privacy;
      CustomTextView mainBtnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnPrivacy == null) {
        break missingId;
      }

      // The root view is itself the view with this id, so it is cast rather than searched for; id
      // is left unchanged because this step cannot trigger the missing-view path, though the cast
      // throws ClassCastException for any other root type.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The same cast again, for the root field; both fields end up holding one object.
      return new FragmentSupportBinding((ConstraintLayout) rootView, androidVersionTv, appVersionTv,
          biologySupportBackIv, biologySupportGirlCircleIv, cardView, customTextView3,
          mainBtnContact, mainBtnHelpCenter, mainBtnPrivacy, relativeLayout2, textDescription);
    }
    // Reached only by a break, so id is always one of the looked-up ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
