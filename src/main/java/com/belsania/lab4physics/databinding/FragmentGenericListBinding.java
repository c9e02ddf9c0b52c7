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

/**
 * A view-binding class for the <code>fragment_generic_list.xml</code> layout file.<p>
 *
 * Provides direct field references to the views of the layout, cast to their
 * <code>View</code> subclasses.
 */
@SuppressWarnings("unused")
public final class FragmentGenericListBinding implements ViewBinding {
  /**
   * The view hierarchy root, an <code>android.widget.RelativeLayout</code> in the file
   * <code>fragment_generic_list.xml</code>.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  private FragmentGenericListBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout XML file, binds to it, and returns the
   * newly-created view-binding-class instance. This convenience method is equivalent to calling
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@code parent} set to <code>null</code>
   * and {@code attachToParent} set to <code>false</code>.
   *
   * @param inflater
   *     A {@link LayoutInflater} instance used to inflate the new view hierarchy.
   */
  @NonNull
  public static FragmentGenericListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout XML file, binds to it, sets an optional
   * {@link ViewGroup} as a parent for the newly-inflated hierarchy, and returns the newly-created
   * view-binding-class instance. If {@code attachToParent} is set, the newly-inflated hierarchy is
   * added to the {@code parent} {@link ViewGroup}, which then must not be <code>null</code>.
   *
   * @param inflater
   *     A {@link LayoutInflater} instance used to inflate the new view hierarchy.
   * @param parent
   *     Set a {@link ViewGroup} as a parent for the newly-inflated hierarchy.
   * @param attachToParent
   *     When <code>true</code>, the newly-inflated view hierarchy is attached to the
   *     {@link ViewGroup} specified in the {@code parent} parameter calling
   *     {@link ViewGroup#addView(View)} on it.
   *
   *     <p>If <code>false</code>, no attempt is made to add the inflated view hierarchy to {@code
   *     parent}, and, if {@code parent} is non-<code>null</code>, the use of such a
   *     {@link ViewGroup} is limited to setting the layout parameters of the returned view hierarchy
   *     without actually adding that hierarchy to {@code parent} (via a call to {@link
   *     ViewGroup#addView(View)}).
   */
  @NonNull
  public static FragmentGenericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@code rootView} to a view binding associated to the {@code fragment_generic_list.xml}
   * layout file.
   *
   * @param rootView
   *     The <code>FragmentGenericListBinding</code> root <code>View</code> hierarchy.
   *
   * @return The binding for {@code rootView}.<p>If a required <code>View</code> is not present
   *     among the children of {@code rootView}, a {@link java.lang.NullPointerException} naming the
   *     first missing ID is thrown; if a view has an unexpected type, a {@link ClassCastException}
   *     is thrown.
   */
  @NonNull
  public static FragmentGenericListBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends the lookup with its ID.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      return new FragmentGenericListBinding((RelativeLayout) rootView, list, toolbar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
