/*
 * Holds typed references to the views of the journal page thumbnail layout: an image, a card, a
 * date text and a title text, all under a ConstraintLayout root. Both inflate methods end in bind.
 * bind looks up each view by id and builds an instance only when all four are found. Otherwise it
 * throws, naming the first missing id. The fields are final, so a binding stays tied to the view
 * tree it was built from.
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

public final class ItemJournalPageThumbnailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView journalPageThumbnail;

  @NonNull
  public final MaterialCardView journalThumbnailCard;

  @NonNull
  public final TextView journalThumbviewPageDateTv;

  @NonNull
  public final CustomTextView journalThumbviewPageTitle;

  private ItemJournalPageThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView journalPageThumbnail, @NonNull MaterialCardView journalThumbnailCard,
      @NonNull TextView journalThumbviewPageDateTv,
      @NonNull CustomTextView journalThumbviewPageTitle) {
    this.rootView = rootView;
    this.journalPageThumbnail = journalPageThumbnail;
    this.journalThumbnailCard = journalThumbnailCard;
    this.journalThumbviewPageDateTv = journalThumbviewPageDateTv;
    this.journalThumbviewPageTitle = journalThumbviewPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalPageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no parent layout params and stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalPageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false even when attaching, so it returns the layout's own
    // root rather than parent. Parent is still passed so the root receives layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.item_journal_page_thumbnail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalPageThumbnailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are absent the error names
      // journal_page_thumbnail before the others.
      id = R.id.journal_page_thumbnail;
      ImageView journalPageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (journalPageThumbnail == null) {
        break missingId;
      }

      id = R.id.journal_thumbnail_card;
      MaterialCardView journalThumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (journalThumbnailCard == null) {
        break missingId;
      }

      id = R.id.journal_thumbview_page_date_tv;
      TextView journalThumbviewPageDateTv = ViewBindings.findChildViewById(rootView, id);
      if (journalThumbviewPageDateTv == null) {
        break missingId;
      }

      id = R.id.journal_thumbview_page_title;
      CustomTextView journalThumbviewPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (journalThumbviewPageTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemJournalPageThumbnailBinding((ConstraintLayout) rootView, journalPageThumbnail,
          journalThumbnailCard, journalThumbviewPageDateTv, journalThumbviewPageTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
