/*
 * Binds the fragment_journal_notes_list layout, a ConstraintLayout root with a RecyclerView, a
 * SearchView, a title text view, bar and loading layouts, and several icons. Both inflate
 * overloads inflate the layout detached and end in bind. bind finds each child by id in
 * alphabetical order of the field names and returns a binding only when all eight are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

/**
 * Construction goes only through bind, since the constructor is private. The final fields fix the
 * binding to one view hierarchy for its whole life.
 */
public final class FragmentJournalNotesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTest;

  @NonNull
  public final RecyclerView journalRecycler;

  @NonNull
  public final ImageView journalSampleSelectionBackIv;

  @NonNull
  public final ConstraintLayout journalSavedSamplesBar;

  @NonNull
  public final ConstraintLayout journalSavedSamplesScreenLoading;

  @NonNull
  public final ImageView journalSavedSamplesShareIv;

  @NonNull
  public final CustomTextView journalSavedSamplesTitle;

  @NonNull
  public final SearchView searchView;

  private FragmentJournalNotesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTest, @NonNull RecyclerView journalRecycler,
      @NonNull ImageView journalSampleSelectionBackIv,
      @NonNull ConstraintLayout journalSavedSamplesBar,
      @NonNull ConstraintLayout journalSavedSamplesScreenLoading,
      @NonNull ImageView journalSavedSamplesShareIv,
      @NonNull CustomTextView journalSavedSamplesTitle, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.imageTest = imageTest;
    this.journalRecycler = journalRecycler;
    this.journalSampleSelectionBackIv = journalSampleSelectionBackIv;
    this.journalSavedSamplesBar = journalSavedSamplesBar;
    this.journalSavedSamplesScreenLoading = journalSavedSamplesScreenLoading;
    this.journalSavedSamplesShareIv = journalSavedSamplesShareIv;
    this.journalSavedSamplesTitle = journalSavedSamplesTitle;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent affects only layout params. The explicit addView
    // below runs only for attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_journal_notes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalNotesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup jumps past the return to the error path, carrying the id that
    // failed in id.
    missingId: {
      id = R.id.image_test;
      // Lookups start with image_test only because of alphabetical order. If several ids are
      // missing, the first in this order is the one reported.
      ImageView imageTest = ViewBindings.findChildViewById(rootView, id);
      if (imageTest == null) {
        break missingId;
      }

      id = R.id.journal_recycler;
      RecyclerView journalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journalRecycler == null) {
        break missingId;
      }

      id = R.id.journal_sample_selection_back_iv;
      ImageView journalSampleSelectionBackIv = ViewBindings.findChildViewById(rootView, id);
      if (journalSampleSelectionBackIv == null) {
        break missingId;
      }

      id = R.id.journal_saved_samples_bar;
      ConstraintLayout journalSavedSamplesBar = ViewBindings.findChildViewById(rootView, id);
      if (journalSavedSamplesBar == null) {
        break missingId;
      }

      id = R.id.journal_saved_samples_screen_loading;
      // The loading layout is required like every other child. If the layout drops it, even a
      // layout that is otherwise complete makes bind throw.
      ConstraintLayout journalSavedSamplesScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (journalSavedSamplesScreenLoading == null) {
        break missingId;
      }

      id = R.id.journal_saved_samples_share_iv;
      ImageView journalSavedSamplesShareIv = ViewBindings.findChildViewById(rootView, id);
      if (journalSavedSamplesShareIv == null) {
        break missingId;
      }

      id = R.id.journal_saved_samples_title;
      // CustomTextView is an app class. A view under this id that is not a CustomTextView throws
      // ClassCastException on assignment instead of the NullPointerException below.
      CustomTextView journalSavedSamplesTitle = ViewBindings.findChildViewById(rootView, id);
      if (journalSavedSamplesTitle == null) {
        break missingId;
      }

      // This id is spelled searchView in camelCase, unlike the snake_case ids above. Its declared
      // type is the androidx appcompat SearchView, so a platform android.widget.SearchView under
      // this id fails the cast.
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Arguments follow the
      // constructor's positional order, and because several are ImageViews or ConstraintLayouts, a
      // swap would still compile.
      return new FragmentJournalNotesListBinding((ConstraintLayout) rootView, imageTest,
          journalRecycler, journalSampleSelectionBackIv, journalSavedSamplesBar,
          journalSavedSamplesScreenLoading, journalSavedSamplesShareIv, journalSavedSamplesTitle,
          searchView);
    }
    // Only the break leads here. For example, a layout missing journal_recycler reports that id,
    // and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
