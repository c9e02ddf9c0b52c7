/*
 * Holds typed references to the views of the fragment_journal_note layout, whose root is a
 * ScrollView, and exposes them as public final fields. inflate creates the hierarchy detached,
 * optionally adds it to a parent, then passes it to bind. bind resolves each required child by id
 * in a fixed order and stops at the first one missing, throwing a NullPointerException that names
 * that id's resource.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class FragmentJournalNoteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout journalNoteLayout;

  @NonNull
  public final TextView journalPageDateTv;

  @NonNull
  public final ScrollView journalPageScrollView;

  @NonNull
  public final EditText journalPageTitleEt;

  private FragmentJournalNoteBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout journalNoteLayout, @NonNull TextView journalPageDateTv,
      @NonNull ScrollView journalPageScrollView, @NonNull EditText journalPageTitleEt) {
    this.rootView = rootView;
    this.journalNoteLayout = journalNoteLayout;
    this.journalPageDateTv = journalPageDateTv;
    this.journalPageScrollView = journalPageScrollView;
    this.journalPageTitleEt = journalPageTitleEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent contributes only layout params.
    // Attaching is done below, and a true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_journal_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the view it was seeking, which skips the
    // return. The binding is built only when all three searched views are found.
    missingId: {
      id = R.id.journal_note_layout;
      LinearLayout journalNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalNoteLayout == null) {
        break missingId;
      }

      id = R.id.journal_page_date_tv;
      TextView journalPageDateTv = ViewBindings.findChildViewById(rootView, id);
      if (journalPageDateTv == null) {
        break missingId;
      }

      // This view is not searched for by id; it is the root cast to ScrollView, so
      // journalPageScrollView and rootView refer to the same object. A root of any other type
      // throws ClassCastException here, before the title lookup runs.
      ScrollView journalPageScrollView = (ScrollView) rootView;

      id = R.id.journal_page_title_et;
      EditText journalPageTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (journalPageTitleEt == null) {
        break missingId;
      }

      return new FragmentJournalNoteBinding((ScrollView) rootView, journalNoteLayout,
          journalPageDateTv, journalPageScrollView, journalPageTitleEt);
    }
    // Only the break reaches here, so getResourceName turns the failing id into its full resource
    // name for the message. For example, a layout without the date TextView reports that id, and
    // the title lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
