/*
 * Wraps the saved-samples layout, made of a back image, a bar layout and a RecyclerView, in a
 * binding whose fields are looked up once and never change. Both inflate overloads send the
 * inflated root to bind. bind finds each child by id, stops at the first one that is missing with
 * an exception that names it, and otherwise builds the object around a ConstraintLayout root.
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

/**
 * The fields are public and final, so callers use them directly to set up the back image and the
 * RecyclerView.
 */
public final class FragmentSavedSamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView analiscopeSampleSelectionBackIv;

  @NonNull
  public final ConstraintLayout analiscopeSavedSamplesBar;

  @NonNull
  public final RecyclerView fragmentSavedSamplesRecyclerView;

  /**
   * Private, so only bind can supply the arguments, and it does so only after every lookup has
   * returned a non-null view.
   */
  private FragmentSavedSamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView analiscopeSampleSelectionBackIv,
      @NonNull ConstraintLayout analiscopeSavedSamplesBar,
      @NonNull RecyclerView fragmentSavedSamplesRecyclerView) {
    this.rootView = rootView;
    this.analiscopeSampleSelectionBackIv = analiscopeSampleSelectionBackIv;
    this.analiscopeSavedSamplesBar = analiscopeSavedSamplesBar;
    this.fragmentSavedSamplesRecyclerView = fragmentSavedSamplesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so it is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's root instead of parent, which keeps bind's
    // argument correct; a null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_saved_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedSamplesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    // The back image is checked first and the RecyclerView last, so if every lookup failed, the
    // exception would name analiscope_sample_selection_back_iv.
    missingId: {
      id = R.id.analiscope_sample_selection_back_iv;
      ImageView analiscopeSampleSelectionBackIv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeSampleSelectionBackIv == null) {
        break missingId;
      }

      id = R.id.analiscope_saved_samples_bar;
      ConstraintLayout analiscopeSavedSamplesBar = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeSavedSamplesBar == null) {
        break missingId;
      }

      id = R.id.fragment_saved_samples_recycler_view;
      RecyclerView fragmentSavedSamplesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavedSamplesRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children were found.
      return new FragmentSavedSamplesBinding((ConstraintLayout) rootView,
          analiscopeSampleSelectionBackIv, analiscopeSavedSamplesBar, fragmentSavedSamplesRecyclerView);
    }
    // id keeps the value of the step that failed, so the message names that view as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
