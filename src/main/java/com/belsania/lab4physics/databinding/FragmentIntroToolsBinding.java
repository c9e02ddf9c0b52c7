/*
 * Wraps the fragment_intro_tools layout, whose root is a RelativeLayout: a background image, two
 * custom buttons, a description, a button panel, a toolbar and an app bar. Either inflate overload
 * builds the tree and then calls bind. bind looks up the seven children by id in a fixed order and
 * builds the binding only when all of them exist; otherwise it throws and names the first one
 * missing.
 */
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
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentIntroToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here R.id.background is an ImageView, while the graphics binding reads the same id as a
   * ComposeView. Each bind searches only under its own root, so the shared id does not clash.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final CustomButton btnMyResults;

  @NonNull
  public final CustomButton btnNewMeasure;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final LinearLayout panelButtons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentIntroToolsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull CustomButton btnMyResults, @NonNull CustomButton btnNewMeasure,
      @NonNull CustomTextView description, @NonNull LinearLayout panelButtons,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.background = background;
    this.btnMyResults = btnMyResults;
    this.btnNewMeasure = btnNewMeasure;
    this.description = description;
    this.panelButtons = panelButtons;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching. Attaching
    // is left to the flag check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_intro_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its search, so a break reports the view that failed. For
    // example, if the toolbar is absent, the message names R.id.toolbar and the lookup for
    // R.id.view never runs.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_my_results;
      CustomButton btnMyResults = ViewBindings.findChildViewById(rootView, id);
      if (btnMyResults == null) {
        break missingId;
      }

      id = R.id.btn_new_measure;
      CustomButton btnNewMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMeasure == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // Reached only after all seven children are found; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new FragmentIntroToolsBinding((RelativeLayout) rootView, background, btnMyResults,
          btnNewMeasure, description, panelButtons, toolbar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
