/*
 * Binds the fragment_in_app_content layout, giving typed access to its nine required views under a
 * RelativeLayout root. The inflate overloads create the view tree and pass it to bind, which looks
 * up each view by id in a fixed order. bind throws a NullPointerException at the first missing
 * one, naming its resource. Once all are found they go to the private constructor, and getRoot
 * returns the root.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentInAppContentBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelStore;

  @NonNull
  public final TextView errorTextview;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout planList;

  @NonNull
  public final RelativeLayout restoreButtonLayout;

  @NonNull
  public final CustomTextView restorePurchase;

  @NonNull
  public final TextView subPrivacyPolicy;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppBarLayout although its field and id are named view.
   */
  @NonNull
  public final AppBarLayout view;

  /**
   * Private so that a binding only exists after bind has confirmed every view is present.
   */
  private FragmentInAppContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelStore, @NonNull TextView errorTextview,
      @NonNull RecyclerView list, @NonNull RelativeLayout planList,
      @NonNull RelativeLayout restoreButtonLayout, @NonNull CustomTextView restorePurchase,
      @NonNull TextView subPrivacyPolicy, @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.cancelStore = cancelStore;
    this.errorTextview = errorTextview;
    this.list = list;
    this.planList = planList;
    this.restoreButtonLayout = restoreButtonLayout;
    this.restorePurchase = restorePurchase;
    this.subPrivacyPolicy = subPrivacyPolicy;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, while still
    // taking layout params from the parent when one is given.
    View root = inflater.inflate(R.layout.fragment_in_app_content, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, skipping the
    // return and reaching the throw.
    missingId: {
      // The order below decides what is reported: if both list and toolbar are absent, the
      // exception names list, because it is checked first.
      id = R.id.cancel_store;
      RelativeLayout cancelStore = ViewBindings.findChildViewById(rootView, id);
      if (cancelStore == null) {
        break missingId;
      }

      id = R.id.error_textview;
      TextView errorTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.plan_list;
      RelativeLayout planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.restore_button_layout;
      RelativeLayout restoreButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreButtonLayout == null) {
        break missingId;
      }

      id = R.id.restore_purchase;
      CustomTextView restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.sub_privacy_policy;
      TextView subPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (subPrivacyPolicy == null) {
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

      // Reached only when all nine lookups succeeded; the cast expects the layout root to be a
      // RelativeLayout.
      return new FragmentInAppContentBinding((RelativeLayout) rootView, cancelStore, errorTextview,
          list, planList, restoreButtonLayout, restorePurchase, subPrivacyPolicy, toolbar, view);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
