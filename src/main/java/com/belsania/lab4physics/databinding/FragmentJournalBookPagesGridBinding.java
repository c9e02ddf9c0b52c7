/*
 * Gives typed access to the fragment_journal_book_pages_grid layout: a bar holding a book-name
 * text view and a close cross, an image view and a RecyclerView for the pages grid. inflate builds
 * the view tree and passes its root to bind, which finds the five children by id in order. If one
 * is absent, bind throws and names it; otherwise it builds a binding whose fields are fixed from
 * then on.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentJournalBookPagesGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView journalPageViewIv;

  /**
   * bind only finds the RecyclerView and sets neither an adapter nor a layout manager. Callers
   * must attach both before the grid can show any item.
   */
  @NonNull
  public final RecyclerView journalPagesGridRecycler;

  @NonNull
  public final ConstraintLayout journalThumbnailGridBar;

  @NonNull
  public final CustomTextView journalThumbviewBookNameTv;

  @NonNull
  public final ImageView journalThumbviewGridBackCross;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private FragmentJournalBookPagesGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView journalPageViewIv, @NonNull RecyclerView journalPagesGridRecycler,
      @NonNull ConstraintLayout journalThumbnailGridBar,
      @NonNull CustomTextView journalThumbviewBookNameTv,
      @NonNull ImageView journalThumbviewGridBackCross) {
    this.rootView = rootView;
    this.journalPageViewIv = journalPageViewIv;
    this.journalPagesGridRecycler = journalPagesGridRecycler;
    this.journalThumbnailGridBar = journalThumbnailGridBar;
    this.journalThumbviewBookNameTv = journalThumbviewBookNameTv;
    this.journalThumbviewGridBackCross = journalThumbviewGridBackCross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalBookPagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBookPagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only derives layout params from parent; the actual attach is
    // done below, and only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_journal_book_pages_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBookPagesGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set just before each one. For example, if
    // journal_thumbnail_grid_bar is absent, the break reports that id and the two later lookups
    // are skipped.
    missingId: {
      id = R.id.journal_page_view_iv;
      ImageView journalPageViewIv = ViewBindings.findChildViewById(rootView, id);
      if (journalPageViewIv == null) {
        break missingId;
      }

      id = R.id.journal_pages_grid_recycler;
      RecyclerView journalPagesGridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journalPagesGridRecycler == null) {
        break missingId;
      }

      id = R.id.journal_thumbnail_grid_bar;
      ConstraintLayout journalThumbnailGridBar = ViewBindings.findChildViewById(rootView, id);
      if (journalThumbnailGridBar == null) {
        break missingId;
      }

      id = R.id.journal_thumbview_book_name_tv;
      CustomTextView journalThumbviewBookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (journalThumbviewBookNameTv == null) {
        break missingId;
      }

      id = R.id.journal_thumbview_grid_back_cross;
      ImageView journalThumbviewGridBackCross = ViewBindings.findChildViewById(rootView, id);
      if (journalThumbviewGridBackCross == null) {
        break missingId;
      }

      // Runs only after every child is found; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentJournalBookPagesGridBinding((ConstraintLayout) rootView,
          journalPageViewIv, journalPagesGridRecycler, journalThumbnailGridBar,
          journalThumbviewBookNameTv, journalThumbviewGridBackCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
