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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

/**
 * A view-binding class for the <code>fragment_get_premium.xml</code> layout file.<p>
 *
 * Provides direct field references to the views of the layout, cast to their
 * <code>View</code> subclasses.
 */
@SuppressWarnings("unused")
public final class FragmentGetPremiumBinding implements ViewBinding {
  /**
   * The view hierarchy root, an <code>android.widget.RelativeLayout</code> in the file
   * <code>fragment_get_premium.xml</code>.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final CustomButton btnPayPremium;

  @NonNull
  public final CustomButton btnTryPremium;

  @NonNull
  public final LinearLayout panelButtons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  private FragmentGetPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImg,
      @NonNull CustomButton btnPayPremium, @NonNull CustomButton btnTryPremium,
      @NonNull LinearLayout panelButtons, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.btnPayPremium = btnPayPremium;
    this.btnTryPremium = btnTryPremium;
    this.panelButtons = panelButtons;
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
  public static FragmentGetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentGetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@code rootView} to a view binding associated to the {@code fragment_get_premium.xml}
   * layout file.
   *
   * @param rootView
   *     The <code>FragmentGetPremiumBinding</code> root <code>View</code> hierarchy.
   *
   * @return The binding for {@code rootView}.<p>If a required <code>View</code> is not present
   *     among the children of {@code rootView}, a {@link java.lang.NullPointerException} naming the
   *     first missing ID is thrown; if a view has an unexpected type, a {@link ClassCastException}
   *     is thrown.
   */
  @NonNull
  public static FragmentGetPremiumBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends the lookup with its ID.
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.btn_pay_premium;
      CustomButton btnPayPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPremium == null) {
        break missingId;
      }

      id = R.id.btn_try_premium;
      CustomButton btnTryPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPremium == null) {
        break missingId;
      }

      id = R.id.panelButtons;
      LinearLayout panelButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelButtons == null) {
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

      return new FragmentGetPremiumBinding((RelativeLayout) rootView, bannerImg, btnPayPremium,
          btnTryPremium, panelButtons, toolbar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
