/*
 * Binds the fragment_journal_note_holder layout: a ConstraintLayout root plus twenty-four required
 * child views, including app bar controls, page navigation arrows, a ViewPager2, toolbar radio
 * buttons and audio recording widgets. inflate builds the hierarchy detached, attaches it only on
 * request, and hands it to bind. bind looks up every child by id in alphabetical order of the
 * field names, passes them to the private constructor in that same order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belsania.lab4physics.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and set once, so a binding always points at a single hierarchy, and holding the binding keeps
 * the root and all twenty-four views reachable.
 */
public final class FragmentJournalNoteHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backCross;

  @NonNull
  public final TextView journalAppbarDone;

  @NonNull
  public final ImageView journalAppbarExportPdf;

  @NonNull
  public final FloatingActionButton journalEditPageFab;

  @NonNull
  public final ConstraintLayout journalNavigationBarLayout;

  @NonNull
  public final TextView journalNewPageTv;

  @NonNull
  public final ConstraintLayout journalPageBar;

  @NonNull
  public final TextView journalPageCountTv;

  @NonNull
  public final TextView journalPressToRecordTv;

  @NonNull
  public final ConstraintLayout journalRecordAudioViewLayout;

  @NonNull
  public final RecordButton journalRecordButton;

  @NonNull
  public final RecordView journalRecordView;

  @NonNull
  public final CardView journalRecordViewCard;

  @NonNull
  public final ImageView journalThumbviewIv;

  @NonNull
  public final RadioButton journalToolbarAddImageFromCamera;

  @NonNull
  public final RadioButton journalToolbarAddTable;

  @NonNull
  public final RadioButton journalToolbarAddText;

  @NonNull
  public final RadioButton journalToolbarAddVoiceNote;

  @NonNull
  public final MaterialCardView journalToolbarCardView;

  @NonNull
  public final RadioButton journalToolbarWhiteboard;

  @NonNull
  public final ConstraintLayout journalToolsLayout;

  @NonNull
  public final ViewPager2 journalViewpager;

  @NonNull
  public final ImageView nextArrowIv;

  @NonNull
  public final ImageView previousArrowIv;

  /**
   * Only stores the arguments and checks nothing, so correctness depends on bind passing each view
   * to the parameter of the matching name. The parameters are in the same alphabetical order that
   * bind uses for its lookups.
   */
  private FragmentJournalNoteHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backCross, @NonNull TextView journalAppbarDone,
      @NonNull ImageView journalAppbarExportPdf,
      @NonNull FloatingActionButton journalEditPageFab,
      @NonNull ConstraintLayout journalNavigationBarLayout, @NonNull TextView journalNewPageTv,
      @NonNull ConstraintLayout journalPageBar, @NonNull TextView journalPageCountTv,
      @NonNull TextView journalPressToRecordTv,
      @NonNull ConstraintLayout journalRecordAudioViewLayout,
      @NonNull RecordButton journalRecordButton, @NonNull RecordView journalRecordView,
      @NonNull CardView journalRecordViewCard, @NonNull ImageView journalThumbviewIv,
      @NonNull RadioButton journalToolbarAddImageFromCamera,
      @NonNull RadioButton journalToolbarAddTable, @NonNull RadioButton journalToolbarAddText,
      @NonNull RadioButton journalToolbarAddVoiceNote,
      @NonNull MaterialCardView journalToolbarCardView, @NonNull RadioButton journalToolbarWhiteboard,
      @NonNull ConstraintLayout journalToolsLayout, @NonNull ViewPager2 journalViewpager,
      @NonNull ImageView nextArrowIv, @NonNull ImageView previousArrowIv) {
    this.rootView = rootView;
    this.backCross = backCross;
    this.journalAppbarDone = journalAppbarDone;
    this.journalAppbarExportPdf = journalAppbarExportPdf;
    this.journalEditPageFab = journalEditPageFab;
    this.journalNavigationBarLayout = journalNavigationBarLayout;
    this.journalNewPageTv = journalNewPageTv;
    this.journalPageBar = journalPageBar;
    this.journalPageCountTv = journalPageCountTv;
    this.journalPressToRecordTv = journalPressToRecordTv;
    this.journalRecordAudioViewLayout = journalRecordAudioViewLayout;
    this.journalRecordButton = journalRecordButton;
    this.journalRecordView = journalRecordView;
    this.journalRecordViewCard = journalRecordViewCard;
    this.journalThumbviewIv = journalThumbviewIv;
    this.journalToolbarAddImageFromCamera = journalToolbarAddImageFromCamera;
    this.journalToolbarAddTable = journalToolbarAddTable;
    this.journalToolbarAddText = journalToolbarAddText;
    this.journalToolbarAddVoiceNote = journalToolbarAddVoiceNote;
    this.journalToolbarCardView = journalToolbarCardView;
    this.journalToolbarWhiteboard = journalToolbarWhiteboard;
    this.journalToolsLayout = journalToolsLayout;
    this.journalViewpager = journalViewpager;
    this.nextArrowIv = nextArrowIv;
    this.previousArrowIv = previousArrowIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflated root receives no
   * parent-derived layout params and is returned detached.
   */
  @NonNull
  public static FragmentJournalNoteHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalNoteHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so the root can be added in the next step instead. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_journal_note_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every listed id and whose own type is ConstraintLayout.
   * For example, if both journal_page_bar and next_arrow_iv are missing, the exception names
   * journal_page_bar, because the checks stop at the first failure in this order.
   */
  @NonNull
  public static FragmentJournalNoteHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows the same pattern: set id, search, and break on null. The id variable
    // therefore always holds the id of the lookup that failed, and the return at the end runs only
    // when none of them fails.
    missingId: {
      id = R.id.back_cross;
      // The found view is cast to the declared type on assignment. An existing view with this id
      // but a different class throws ClassCastException here, not the NullPointerException below.
      ImageView backCross = ViewBindings.findChildViewById(rootView, id);
      if (backCross == null) {
        break missingId;
      }

      id = R.id.journal_appbar_done;
      TextView journalAppbarDone = ViewBindings.findChildViewById(rootView, id);
      if (journalAppbarDone == null) {
        break missingId;
      }

      id = R.id.journal_appbar_export_pdf;
      ImageView journalAppbarExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (journalAppbarExportPdf == null) {
        break missingId;
      }

      id = R.id.journal_edit_page_fab;
      FloatingActionButton journalEditPageFab = ViewBindings.findChildViewById(rootView, id);
      if (journalEditPageFab == null) {
        break missingId;
      }

      id = R.id.journal_navigation_bar_layout;
      ConstraintLayout journalNavigationBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalNavigationBarLayout == null) {
        break missingId;
      }

      id = R.id.journal_new_page_tv;
      TextView journalNewPageTv = ViewBindings.findChildViewById(rootView, id);
      if (journalNewPageTv == null) {
        break missingId;
      }

      id = R.id.journal_page_bar;
      ConstraintLayout journalPageBar = ViewBindings.findChildViewById(rootView, id);
      if (journalPageBar == null) {
        break missingId;
      }

      id = R.id.journal_page_count_tv;
      TextView journalPageCountTv = ViewBindings.findChildViewById(rootView, id);
      if (journalPageCountTv == null) {
        break missingId;
      }

      id = R.id.journal_press_to_record_tv;
      TextView journalPressToRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (journalPressToRecordTv == null) {
        break missingId;
      }

      id = R.id.journal_record_audio_view_layout;
      ConstraintLayout journalRecordAudioViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalRecordAudioViewLayout == null) {
        break missingId;
      }

      id = R.id.journal_record_button;
      // RecordButton and RecordView come from the imported record_view library. A layout that
      // places any other view class under these ids fails at this assignment with
      // ClassCastException.
      RecordButton journalRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (journalRecordButton == null) {
        break missingId;
      }

      id = R.id.journal_record_view;
      RecordView journalRecordView = ViewBindings.findChildViewById(rootView, id);
      if (journalRecordView == null) {
        break missingId;
      }

      // The id spelling is journal_recordView_card, with a capital V, unlike the other ids. Any
      // edit to the layout id has to match this exact spelling.
      id = R.id.journal_recordView_card;
      CardView journalRecordViewCard = ViewBindings.findChildViewById(rootView, id);
      if (journalRecordViewCard == null) {
        break missingId;
      }

      id = R.id.journal_thumbview_iv;
      ImageView journalThumbviewIv = ViewBindings.findChildViewById(rootView, id);
      if (journalThumbviewIv == null) {
        break missingId;
      }

      id = R.id.journal_toolbar_add_image_from_camera;
      RadioButton journalToolbarAddImageFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbarAddImageFromCamera == null) {
        break missingId;
      }

      id = R.id.journal_toolbar_add_table;
      RadioButton journalToolbarAddTable = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbarAddTable == null) {
        break missingId;
      }

      id = R.id.journal_toolbar_add_text;
      RadioButton journalToolbarAddText = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbarAddText == null) {
        break missingId;
      }

      id = R.id.journal_toolbar_add_voice_note;
      RadioButton journalToolbarAddVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbarAddVoiceNote == null) {
        break missingId;
      }

      id = R.id.journal_toolbar_card_view;
      // The declared type is the Material MaterialCardView, while journalRecordViewCard uses the
      // androidx CardView. A plain CardView placed under this id fails the cast here.
      MaterialCardView journalToolbarCardView = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbarCardView == null) {
        break missingId;
      }

      id = R.id.journal_toolbar_whiteboard;
      RadioButton journalToolbarWhiteboard = ViewBindings.findChildViewById(rootView, id);
      if (journalToolbarWhiteboard == null) {
        break missingId;
      }

      id = R.id.journal_tools_layout;
      ConstraintLayout journalToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalToolsLayout == null) {
        break missingId;
      }

      id = R.id.journal_viewpager;
      ViewPager2 journalViewpager = ViewBindings.findChildViewById(rootView, id);
      if (journalViewpager == null) {
        break missingId;
      }

      id = R.id.next_arrow_iv;
      ImageView nextArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowIv == null) {
        break missingId;
      }

      id = R.id.previous_arrow_iv;
      ImageView previousArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (previousArrowIv == null) {
        break missingId;
      }

      // Arguments are positional, so they must follow the constructor's parameter order. Swapping
      // two of the same type, such as nextArrowIv and previousArrowIv, would still compile but
      // would wire the fields to the wrong views.
      return new FragmentJournalNoteHolderBinding((ConstraintLayout) rootView, backCross,
          journalAppbarDone, journalAppbarExportPdf, journalEditPageFab, journalNavigationBarLayout,
          journalNewPageTv, journalPageBar, journalPageCountTv, journalPressToRecordTv,
          journalRecordAudioViewLayout, journalRecordButton, journalRecordView,
          journalRecordViewCard, journalThumbviewIv, journalToolbarAddImageFromCamera,
          journalToolbarAddTable, journalToolbarAddText, journalToolbarAddVoiceNote,
          journalToolbarCardView, journalToolbarWhiteboard, journalToolsLayout, journalViewpager,
          nextArrowIv, previousArrowIv);
    }
    // Reached only via a break. getResourceName gives the full package:type/entry form, so a
    // missing back_cross produces a message ending in id/back_cross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
