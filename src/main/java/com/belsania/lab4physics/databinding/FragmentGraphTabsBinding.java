package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

/**
 * A view-binding class for the <code>fragment_graph_tabs.xml</code> layout file.<p>
 *
 * Provides direct field references to the views of the layout, cast to their
 * <code>View</code> subclasses.
 */
@SuppressWarnings("unused")
public final class FragmentGraphTabsBinding implements ViewBinding {
  /**
   * The view hierarchy root, an <code>androidx.coordinatorlayout.widget.CoordinatorLayout</code> in
   * the file <code>fragment_graph_tabs.xml</code>.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton btnExportData;

  @NonNull
  public final CustomButton btnExportImage;

  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final CustomButton btnRetry;

  @NonNull
  public final CustomButton btnSave;

  @NonNull
  public final RelativeLayout containerPlay;

  @NonNull
  public final ImageView icPlayStop;

  @NonNull
  public final LinearLayout loadMode;

  @NonNull
  public final LinearLayout noLoadMode;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView tendencyIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private FragmentGraphTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton btnExportData, @NonNull CustomButton btnExportImage,
      @NonNull RelativeLayout btnPlay, @NonNull CustomButton btnRetry, @NonNull CustomButton btnSave,
      @NonNull RelativeLayout containerPlay, @NonNull ImageView icPlayStop,
      @NonNull LinearLayout loadMode, @NonNull LinearLayout noLoadMode, @NonNull TabLayout tabs,
      @NonNull ImageView tendencyIcon, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnExportData = btnExportData;
    this.btnExportImage = btnExportImage;
    this.btnPlay = btnPlay;
    this.btnRetry = btnRetry;
    this.btnSave = btnSave;
    this.containerPlay = containerPlay;
    this.icPlayStop = icPlayStop;
    this.loadMode = loadMode;
    this.noLoadMode = noLoadMode;
    this.tabs = tabs;
    this.tendencyIcon = tendencyIcon;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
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
  public static FragmentGraphTabsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentGraphTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_graph_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@code rootView} to a view binding associated to the {@code fragment_graph_tabs.xml} layout
   * file.
   *
   * @param rootView
   *     The <code>FragmentGraphTabsBinding</code> root <code>View</code> hierarchy.
   *
   * @return The binding for {@code rootView}.<p>If a required <code>View</code> is not present
   *     among the children of {@code rootView}, a {@link java.lang.NullPointerException} naming the
   *     first missing ID is thrown; if a view has an unexpected type, a {@link ClassCastException}
   *     is thrown.
   */
  @NonNull
  public static FragmentGraphTabsBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends the lookup with its ID.
    int id;
    missingId: {
      id = R.id.btn_export_data;
      CustomButton btnExportData = ViewBindings.findChildViewById(rootView, id);
      if (btnExportData == null) {
        break missingId;
      }

      id = R.id.btn_export_image;
      CustomButton btnExportImage = ViewBindings.findChildViewById(rootView, id);
      if (btnExportImage == null) {
        break missingId;
      }

      id = R.id.btn_play;
      RelativeLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container_play;
      RelativeLayout containerPlay = ViewBindings.findChildViewById(rootView, id);
      if (containerPlay == null) {
        break missingId;
      }

      id = R.id.ic_playStop;
      ImageView icPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (icPlayStop == null) {
        break missingId;
      }

      id = R.id.loadMode;
      LinearLayout loadMode = ViewBindings.findChildViewById(rootView, id);
      if (loadMode == null) {
        break missingId;
      }

      id = R.id.noLoadMode;
      LinearLayout noLoadMode = ViewBindings.findChildViewById(rootView, id);
      if (noLoadMode == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tendency_icon;
      ImageView tendencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tendencyIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentGraphTabsBinding((CoordinatorLayout) rootView, btnExportData,
          btnExportImage, btnPlay, btnRetry, btnSave, containerPlay, icPlayStop, loadMode,
          noLoadMode, tabs, tendencyIcon, toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
