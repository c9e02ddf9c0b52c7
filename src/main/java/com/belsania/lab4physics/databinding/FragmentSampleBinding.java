/*
 * Binds a layout made of a toolbar, an app bar and a list view to typed fields. inflate creates
 * the tree, and bind checks the three required ids in turn and then stores them together with the
 * root. Every field is non-null once bind has returned.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;

/**
 * Its three public fields are final and fixed at construction, so a new binding is needed whenever
 * the layout is inflated again.
 */
public final class FragmentSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewSamples;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  private FragmentSampleBinding(@NonNull LinearLayout rootView, @NonNull ListView listviewSamples,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.listviewSamples = listviewSamples;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout's own root rather than the
    // parent; the manual addView below then attaches it only on request, and a non-null parent is
    // required for that.
    View root = inflater.inflate(R.layout.fragment_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    // Order matters for error reporting: with both toolbar and view missing, only toolbar is
    // named.
    missingId: {
      id = R.id.listview_samples;
      ListView listviewSamples = ViewBindings.findChildViewById(rootView, id);
      if (listviewSamples == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout, because this cast runs only after all three lookups
      // have succeeded.
      return new FragmentSampleBinding((LinearLayout) rootView, listviewSamples, toolbar, view);
    }
    // id points at the view that failed, so the message names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
