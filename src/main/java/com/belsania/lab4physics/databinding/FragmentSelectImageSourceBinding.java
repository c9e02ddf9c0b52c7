/*
 * Binds the views of the fragment_select_image_source layout to typed fields so callers use them
 * without lookups by id. inflate builds the view tree and hands its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind resolves the eleven child views in a
 * fixed order. It either constructs the binding with all of them or throws, naming the first one
 * it could not find. Because the constructor is private and only bind calls it, every instance
 * holds eleven non-null views from one tree.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentSelectImageSourceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view bind received, so every public
   * field below lies inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView analiscopeImageSelectionBackIv;

  @NonNull
  public final CustomTextView analiscopeSelectImageSourceTitleTv;

  @NonNull
  public final ConstraintLayout analiscopeSelectionImageBar;

  @NonNull
  public final MaterialCardView analiscopeTakePickCardView;

  @NonNull
  public final MaterialCardView analiscopeTakePictureCardView;

  @NonNull
  public final ImageView analiscopeUploadPhotoIv;

  @NonNull
  public final TextView cardTakePhotoDescription;

  @NonNull
  public final TextView cardUploadImageDescription;

  @NonNull
  public final ImageView takePhotoImageView;

  @NonNull
  public final CustomTextView takePhotoTextView;

  @NonNull
  public final CustomTextView textView4;

  /**
   * Called only from bind after each lookup has succeeded, so none of the arguments can be null.
   */
  private FragmentSelectImageSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView analiscopeImageSelectionBackIv,
      @NonNull CustomTextView analiscopeSelectImageSourceTitleTv,
      @NonNull ConstraintLayout analiscopeSelectionImageBar,
      @NonNull MaterialCardView analiscopeTakePickCardView,
      @NonNull MaterialCardView analiscopeTakePictureCardView,
      @NonNull ImageView analiscopeUploadPhotoIv, @NonNull TextView cardTakePhotoDescription,
      @NonNull TextView cardUploadImageDescription, @NonNull ImageView takePhotoImageView,
      @NonNull CustomTextView takePhotoTextView, @NonNull CustomTextView textView4) {
    this.rootView = rootView;
    this.analiscopeImageSelectionBackIv = analiscopeImageSelectionBackIv;
    this.analiscopeSelectImageSourceTitleTv = analiscopeSelectImageSourceTitleTv;
    this.analiscopeSelectionImageBar = analiscopeSelectionImageBar;
    this.analiscopeTakePickCardView = analiscopeTakePickCardView;
    this.analiscopeTakePictureCardView = analiscopeTakePictureCardView;
    this.analiscopeUploadPhotoIv = analiscopeUploadPhotoIv;
    this.cardTakePhotoDescription = cardTakePhotoDescription;
    this.cardUploadImageDescription = cardUploadImageDescription;
    this.takePhotoImageView = takePhotoImageView;
    this.takePhotoTextView = takePhotoTextView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentSelectImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false makes inflate
    // return the layout's own root instead of parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_select_image_source, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImageSourceBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both analiscope_image_selection_back_iv and textView4
      // were absent, only the first would be named in the exception.
      id = R.id.analiscope_image_selection_back_iv;
      // findChildViewById returns null when no view under rootView has the id. A view with the id
      // but of another class throws ClassCastException on this assignment instead of reaching the
      // null check.
      ImageView analiscopeImageSelectionBackIv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeImageSelectionBackIv == null) {
        break missingId;
      }

      id = R.id.analiscope_select_image_source_title_tv;
      CustomTextView analiscopeSelectImageSourceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeSelectImageSourceTitleTv == null) {
        break missingId;
      }

      id = R.id.analiscope_selection_image_bar;
      ConstraintLayout analiscopeSelectionImageBar = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeSelectionImageBar == null) {
        break missingId;
      }

      id = R.id.analiscope_take_pick_card_view;
      MaterialCardView analiscopeTakePickCardView = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeTakePickCardView == null) {
        break missingId;
      }

      id = R.id.analiscope_take_picture_card_view;
      MaterialCardView analiscopeTakePictureCardView = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeTakePictureCardView == null) {
        break missingId;
      }

      id = R.id.analiscope_upload_photo_iv;
      ImageView analiscopeUploadPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeUploadPhotoIv == null) {
        break missingId;
      }

      id = R.id.card_take_photo_description;
      TextView cardTakePhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardTakePhotoDescription == null) {
        break missingId;
      }

      id = R.id.card_upload_image_description;
      TextView cardUploadImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadImageDescription == null) {
        break missingId;
      }

      id = R.id.take_photo_image_view;
      ImageView takePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoImageView == null) {
        break missingId;
      }

      id = R.id.take_photo_text_view;
      CustomTextView takePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTextView == null) {
        break missingId;
      }

      id = R.id.textView4;
      CustomTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentSelectImageSourceBinding((ConstraintLayout) rootView,
          analiscopeImageSelectionBackIv, analiscopeSelectImageSourceTitleTv,
          analiscopeSelectionImageBar, analiscopeTakePickCardView, analiscopeTakePictureCardView,
          analiscopeUploadPhotoIv, cardTakePhotoDescription, cardUploadImageDescription,
          takePhotoImageView, takePhotoTextView, textView4);
    }
    // Reached only by a break, so id holds the failed resource; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing a required view fails when bound, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
