/*
 * Binds the saved sample list item, which sits in a SwipeLayout root. The item holds a card, a
 * cover image, a title and a timestamp, two delete buttons, two share buttons, a menu icon and a
 * view with the barrier id. inflate creates the view tree and defers to bind. bind looks up the
 * ten child views in a fixed order, throws for the first missing id, and then takes swipeLayout
 * from the root itself. A binding therefore exists only when every listed view is present, and all
 * fields are final and non-null.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemSavedSampleBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; getRoot returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any kind of view with the barrier id. Callers must cast
   * to use anything more specific.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final MaterialCardView cardItem;

  @NonNull
  public final AppCompatImageView coverThumbnailJournal;

  /**
   * deleteSampleButton and deleteSampleButtonAux are both required. A layout holding only one of
   * them fails in bind.
   */
  @NonNull
  public final AppCompatButton deleteSampleButton;

  @NonNull
  public final AppCompatButton deleteSampleButtonAux;

  @NonNull
  public final ImageView openSwipeSampleMenuIv;

  @NonNull
  public final TextView sampleTimeStampTv;

  @NonNull
  public final CustomTextView sampleTitleTv;

  /**
   * Like the delete pair, both share buttons must exist under the root for bind to succeed.
   */
  @NonNull
  public final AppCompatButton shareSampleButton;

  @NonNull
  public final AppCompatButton shareSampleButtonAux;

  /**
   * Set from the cast root in bind rather than found by id.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemSavedSampleBinding(@NonNull SwipeLayout rootView, @NonNull View barrier,
      @NonNull MaterialCardView cardItem, @NonNull AppCompatImageView coverThumbnailJournal,
      @NonNull AppCompatButton deleteSampleButton,
      @NonNull AppCompatButton deleteSampleButtonAux,
      @NonNull ImageView openSwipeSampleMenuIv, @NonNull TextView sampleTimeStampTv,
      @NonNull CustomTextView sampleTitleTv, @NonNull AppCompatButton shareSampleButton,
      @NonNull AppCompatButton shareSampleButtonAux, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardItem = cardItem;
    this.coverThumbnailJournal = coverThumbnailJournal;
    this.deleteSampleButton = deleteSampleButton;
    this.deleteSampleButtonAux = deleteSampleButtonAux;
    this.openSwipeSampleMenuIv = openSwipeSampleMenuIv;
    this.sampleTimeStampTv = sampleTimeStampTv;
    this.sampleTitleTv = sampleTitleTv;
    this.shareSampleButton = shareSampleButton;
    this.shareSampleButtonAux = shareSampleButtonAux;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root itself. Parent only informs the layout
    // params.
    View root = inflater.inflate(R.layout.item_saved_sample, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first of ten, so a root with none of these views reports barrier. The order runs
      // alphabetically by id down to share_sample_button_aux.
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_item;
      MaterialCardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.cover_thumbnail_journal;
      AppCompatImageView coverThumbnailJournal = ViewBindings.findChildViewById(rootView, id);
      if (coverThumbnailJournal == null) {
        break missingId;
      }

      id = R.id.delete_sample_button;
      AppCompatButton deleteSampleButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSampleButton == null) {
        break missingId;
      }

      // Each lookup overwrites id before the null check, so when the block is left, id always
      // holds the view that was not found.
      id = R.id.delete_sample_button_aux;
      AppCompatButton deleteSampleButtonAux = ViewBindings.findChildViewById(rootView, id);
      if (deleteSampleButtonAux == null) {
        break missingId;
      }

      id = R.id.open_swipe_sample_menu_iv;
      ImageView openSwipeSampleMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (openSwipeSampleMenuIv == null) {
        break missingId;
      }

      id = R.id.sample_time_stamp_tv;
      TextView sampleTimeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (sampleTimeStampTv == null) {
        break missingId;
      }

      id = R.id.sample_title_tv;
      CustomTextView sampleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sampleTitleTv == null) {
        break missingId;
      }

      id = R.id.share_sample_button;
      AppCompatButton shareSampleButton = ViewBindings.findChildViewById(rootView, id);
      if (shareSampleButton == null) {
        break missingId;
      }

      id = R.id.share_sample_button_aux;
      AppCompatButton shareSampleButtonAux = ViewBindings.findChildViewById(rootView, id);
      if (shareSampleButtonAux == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, only after all ten lookups succeed.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The root is passed as both rootView and swipeLayout, so the two fields refer to one
      // object.
      return new ItemSavedSampleBinding((SwipeLayout) rootView, barrier, cardItem,
          coverThumbnailJournal, deleteSampleButton, deleteSampleButtonAux, openSwipeSampleMenuIv,
          sampleTimeStampTv, sampleTitleTv, shareSampleButton, shareSampleButtonAux, swipeLayout);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
