/*
 * Wraps the inflated fragment_journal_last_page layout, a ConstraintLayout root with one required
 * ImageView, and exposes that ImageView as a final field. Both inflate overloads end in bind,
 * which finds the child by id and either builds the binding or throws a NullPointerException
 * naming the missing id resource.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class FragmentJournalLastPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView journalAddPageIv;

  private FragmentJournalLastPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView journalAddPageIv) {
    this.rootView = rootView;
    this.journalAddPageIv = journalAddPageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so parent supplies only layout params. Attaching
    // happens in the next step, and only when asked; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_journal_last_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalLastPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still holding the id
    // that was being sought.
    missingId: {
      id = R.id.journal_add_page_iv;
      ImageView journalAddPageIv = ViewBindings.findChildViewById(rootView, id);
      if (journalAddPageIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentJournalLastPageBinding((ConstraintLayout) rootView, journalAddPageIv);
    }
    // Reached only through the break, so the message names the view that was not found rather than
    // a generic failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
