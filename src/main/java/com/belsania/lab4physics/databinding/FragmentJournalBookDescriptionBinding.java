/*
 * Binds the fragment_journal_book_description layout to typed fields: a back arrow, a bar, an
 * image area, a done button, two custom text views and an editable description field. inflate
 * creates the view tree and hands it to bind. bind resolves eight required children by id in a
 * fixed order and, on the first that is absent, throws a NullPointerException naming that id. Once
 * built, the binding is immutable and only holds references into the tree.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentJournalBookDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout journalAddImageLayout;

  @NonNull
  public final ConstraintLayout journalDescriptionBar;

  @NonNull
  public final CustomButton journalDescriptionDoneButton;

  @NonNull
  public final ImageView journalDescriptionImageIv;

  @NonNull
  public final CustomTextView journalDescriptionTv;

  /**
   * Declared as EditText, so it takes user input. bind's cast requires the layout's view under
   * journal_experiment_description_tv to be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText journalExperimentDescriptionTv;

  @NonNull
  public final CustomTextView journalExperimentNameTv;

  /**
   * Private; bind calls it only once all eight lookups have returned non-null views.
   */
  private FragmentJournalBookDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ConstraintLayout journalAddImageLayout,
      @NonNull ConstraintLayout journalDescriptionBar,
      @NonNull CustomButton journalDescriptionDoneButton,
      @NonNull ImageView journalDescriptionImageIv, @NonNull CustomTextView journalDescriptionTv,
      @NonNull EditText journalExperimentDescriptionTv,
      @NonNull CustomTextView journalExperimentNameTv) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.journalAddImageLayout = journalAddImageLayout;
    this.journalDescriptionBar = journalDescriptionBar;
    this.journalDescriptionDoneButton = journalDescriptionDoneButton;
    this.journalDescriptionImageIv = journalDescriptionImageIv;
    this.journalDescriptionTv = journalDescriptionTv;
    this.journalExperimentDescriptionTv = journalExperimentDescriptionTv;
    this.journalExperimentNameTv = journalExperimentNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalBookDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBookDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The root is added to it only when
    // attachToParent is true, and in that case a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_journal_book_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBookDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so when a lookup returns null the break leaves id
    // pointing at that view. For example, if journal_description_done_button is absent, the
    // message names it and the four lookups after it are skipped.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.journal_add_image_layout;
      ConstraintLayout journalAddImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalAddImageLayout == null) {
        break missingId;
      }

      id = R.id.journal_description_bar;
      ConstraintLayout journalDescriptionBar = ViewBindings.findChildViewById(rootView, id);
      if (journalDescriptionBar == null) {
        break missingId;
      }

      id = R.id.journal_description_done_button;
      CustomButton journalDescriptionDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (journalDescriptionDoneButton == null) {
        break missingId;
      }

      id = R.id.journal_description_image_iv;
      ImageView journalDescriptionImageIv = ViewBindings.findChildViewById(rootView, id);
      if (journalDescriptionImageIv == null) {
        break missingId;
      }

      id = R.id.journal_description_tv;
      CustomTextView journalDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (journalDescriptionTv == null) {
        break missingId;
      }

      id = R.id.journal_experiment_description_tv;
      EditText journalExperimentDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (journalExperimentDescriptionTv == null) {
        break missingId;
      }

      id = R.id.journal_experiment_name_tv;
      CustomTextView journalExperimentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (journalExperimentNameTv == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is always reported before a root that is not a
      // ConstraintLayout would raise ClassCastException.
      return new FragmentJournalBookDescriptionBinding((ConstraintLayout) rootView, backArrow,
          journalAddImageLayout, journalDescriptionBar, journalDescriptionDoneButton,
          journalDescriptionImageIv, journalDescriptionTv, journalExperimentDescriptionTv,
          journalExperimentNameTv);
    }
    // Turns the numeric id into its package:id/name form so that the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
