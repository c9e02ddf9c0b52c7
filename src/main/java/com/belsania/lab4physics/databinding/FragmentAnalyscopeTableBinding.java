/*
 * Exposes the fragment_analyscope_table layout as typed fields, two TextViews, a RecyclerView and
 * the ConstraintLayout root, which bind resolves after inflate creates the views. A missing child
 * stops bind with a NullPointerException naming its ID.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class FragmentAnalyscopeTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analyscopeTableCardGroupTv;

  @NonNull
  public final TextView analyscopeTableCardQuantityTv;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView analyscopeTableRecycler;

  /**
   * Private; reached only from bind, with views already checked for null.
   */
  private FragmentAnalyscopeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView analyscopeTableCardGroupTv,
      @NonNull TextView analyscopeTableCardQuantityTv,
      @NonNull RecyclerView analyscopeTableRecycler) {
    this.rootView = rootView;
    this.analyscopeTableCardGroupTv = analyscopeTableCardGroupTv;
    this.analyscopeTableCardQuantityTv = analyscopeTableCardQuantityTv;
    this.analyscopeTableRecycler = analyscopeTableRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyscopeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyscopeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below keeps the return value equal to the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_analyscope_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyscopeTableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID tried, skipping the
    // return.
    missingId: {
      id = R.id.analyscope_table_card_group_tv;
      TextView analyscopeTableCardGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeTableCardGroupTv == null) {
        break missingId;
      }

      id = R.id.analyscope_table_card_quantity_tv;
      TextView analyscopeTableCardQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeTableCardQuantityTv == null) {
        break missingId;
      }

      id = R.id.analyscope_table_recycler;
      RecyclerView analyscopeTableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeTableRecycler == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching the declared type of rootView.
      return new FragmentAnalyscopeTableBinding((ConstraintLayout) rootView,
          analyscopeTableCardGroupTv, analyscopeTableCardQuantityTv, analyscopeTableRecycler);
    }
    // The message uses the resource name in the form package:id/name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
