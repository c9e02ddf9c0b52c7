/*
 * Binds the fragment_analyscope_grid_selection_dialog layout: inflate builds the tree, and bind
 * finds four required children by ID and wraps them and the ConstraintLayout root in an immutable
 * holder. The first missing ID ends in a NullPointerException naming it.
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

import com.belsania.lab4physics.R;

/**
 * Instances exist only through bind, so every public field below is non-null.
 */
public final class FragmentAnalyscopeGridSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three option images are separate ImageViews; this class attaches no listeners, so handling
   * a choice is left to the caller.
   */
  @NonNull
  public final ImageView analyscopeGrid2x2Iv;

  @NonNull
  public final ImageView analyscopeGrid3x3Iv;

  @NonNull
  public final ImageView analyscopeGridNoneIv;

  @NonNull
  public final TextView analyscopeGridSelectAnOptionTv;

  private FragmentAnalyscopeGridSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView analyscopeGrid2x2Iv, @NonNull ImageView analyscopeGrid3x3Iv,
      @NonNull ImageView analyscopeGridNoneIv, @NonNull TextView analyscopeGridSelectAnOptionTv) {
    this.rootView = rootView;
    this.analyscopeGrid2x2Iv = analyscopeGrid2x2Iv;
    this.analyscopeGrid3x3Iv = analyscopeGrid3x3Iv;
    this.analyscopeGridNoneIv = analyscopeGridNoneIv;
    this.analyscopeGridSelectAnOptionTv = analyscopeGridSelectAnOptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyscopeGridSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called without
   * a check.
   */
  @NonNull
  public static FragmentAnalyscopeGridSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; parent only lends layout params here.
    View root = inflater.inflate(R.layout.fragment_analyscope_grid_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyscopeGridSelectionDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw below can name it.
    int id;
    missingId: {
      id = R.id.analyscope_grid_2x2_iv;
      ImageView analyscopeGrid2x2Iv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeGrid2x2Iv == null) {
        break missingId;
      }

      id = R.id.analyscope_grid_3x3_iv;
      ImageView analyscopeGrid3x3Iv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeGrid3x3Iv == null) {
        break missingId;
      }

      id = R.id.analyscope_grid_none_iv;
      ImageView analyscopeGridNoneIv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeGridNoneIv == null) {
        break missingId;
      }

      id = R.id.analyscope_grid_select_an_option_tv;
      TextView analyscopeGridSelectAnOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeGridSelectAnOptionTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new FragmentAnalyscopeGridSelectionDialogBinding((ConstraintLayout) rootView,
          analyscopeGrid2x2Iv, analyscopeGrid3x3Iv, analyscopeGridNoneIv,
          analyscopeGridSelectAnOptionTv);
    }
    // getResourceName gives a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
