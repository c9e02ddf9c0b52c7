package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

/**
 * A view-binding class for the <code>fragment_get_trial.xml</code> layout file.<p>
 *
 * Provides direct field references to the views of the layout, cast to their
 * <code>View</code> subclasses.
 */
@SuppressWarnings("unused")
public final class FragmentGetTrialBinding implements ViewBinding {
  /**
   * The view hierarchy root, an <code>androidx.constraintlayout.widget.ConstraintLayout</code> in
   * the file <code>fragment_get_trial.xml</code>.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final CustomButton btnPayPremium;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  private FragmentGetTrialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImg,
      @NonNull CustomButton btnPayPremium, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.btnPayPremium = btnPayPremium;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static FragmentGetTrialBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentGetTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@code rootView} to a view binding associated to the {@code fragment_get_trial.xml} layout
   * file.
   *
   * @param rootView
   *     The <code>FragmentGetTrialBinding</code> root <code>View</code> hierarchy.
   *
   * @return The binding for {@code rootView}.<p>If a required <code>View</code> is not present
   *     among the children of {@code rootView}, a {@link java.lang.NullPointerException} naming the
   *     first missing ID is thrown; if a view has an unexpected type, a {@link ClassCastException}
   *     is thrown.
   */
  @NonNull
  public static FragmentGetTrialBinding bind(@NonNull View rootView) {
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

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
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

      return new FragmentGetTrialBinding((ConstraintLayout) rootView, bannerImg, btnPayPremium,
          textView12, textView13, textView14, textView15, toolbar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
