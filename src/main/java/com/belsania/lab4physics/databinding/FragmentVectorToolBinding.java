/*
 * Binds the fragment_vector_tool layout, whose root is a RelativeLayout, to typed fields. Only the
 * list view is required; the toolbar and app bar are looked up but may be null, which lets the
 * same class serve layouts that leave them out. The inflate overloads build the tree and pass it
 * to bind, and callers must null-check the two optional fields before use.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;

public final class FragmentVectorToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the layout has no view with the toolbar id.
   */
  @Nullable
  public final Toolbar toolbar;

  /**
   * Null when the layout has no view with this id.
   */
  @Nullable
  public final AppBarLayout view;

  @NonNull
  public final ListView vtfListview;

  /**
   * Only bind builds instances, so vtfListview has been checked while the other two fields may be
   * null.
   */
  private FragmentVectorToolBinding(@NonNull RelativeLayout rootView, @Nullable Toolbar toolbar,
      @Nullable AppBarLayout view, @NonNull ListView vtfListview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.view = view;
    this.vtfListview = vtfListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVectorToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVectorToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens explicitly, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vector_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVectorToolBinding bind(@NonNull View rootView) {
    // Toolbar and app bar are optional; only the list view is required.
    int id;
    missingId: {
      // Looked up with the literal id and never checked, so a missing toolbar yields null instead
      // of an exception.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      AppBarLayout view = ViewBindings.findChildViewById(rootView, R.id.view);

      // id is set only here, so whenever the block is left by a break the exception names
      // vtf_listview.
      id = R.id.vtf_listview;
      ListView vtfListview = ViewBindings.findChildViewById(rootView, id);
      if (vtfListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentVectorToolBinding((RelativeLayout) rootView, toolbar, view, vtfListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
