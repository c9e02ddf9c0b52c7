/*
 * Maps the fragment_tables_and_charts layout to typed fields covering its back image, two action
 * buttons, pager, tab bar, inner toolbar container and a plain view. The inflate overloads create
 * the tree and hand it to bind, which resolves children by id in order and throws at the first
 * missing one. The root ConstraintLayout is also exposed as a second field, taken directly from
 * the root instead of a lookup. An instance therefore exists only when every listed child was
 * found and the root has the expected type.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

public final class FragmentTablesAndChartsBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView analyscopeTableChartsResultsBackIv;

  @NonNull
  public final CustomButton newAnalysisButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CustomButton saveAnalysisButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Same object as rootView, because bind assigns the root instead of searching its children.
   */
  @NonNull
  public final ConstraintLayout tableAndChartLayout;

  /**
   * Typed ConstraintLayout, so the child with this id must be one, separate from the root.
   */
  @NonNull
  public final ConstraintLayout tablesAndChartsToolbar;

  /**
   * Declared as plain View, so any widget type in the layout satisfies this field.
   */
  @NonNull
  public final View view3;

  private FragmentTablesAndChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView analyscopeTableChartsResultsBackIv,
      @NonNull CustomButton newAnalysisButton, @NonNull ViewPager2 pager,
      @NonNull CustomButton saveAnalysisButton, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout tableAndChartLayout,
      @NonNull ConstraintLayout tablesAndChartsToolbar, @NonNull View view3) {
    this.rootView = rootView;
    this.analyscopeTableChartsResultsBackIv = analyscopeTableChartsResultsBackIv;
    this.newAnalysisButton = newAnalysisButton;
    this.pager = pager;
    this.saveAnalysisButton = saveAnalysisButton;
    this.tabLayout = tabLayout;
    this.tableAndChartLayout = tableAndChartLayout;
    this.tablesAndChartsToolbar = tablesAndChartsToolbar;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTablesAndChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so parent-dependent layout params on the root are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTablesAndChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the addView below handles it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tables_and_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTablesAndChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always names the lookup in progress; if the back image and new_analysis_button exist but
    // pager is missing, the exception reports pager and the remaining views are not searched.
    missingId: {
      id = R.id.analyscope_table_charts_results_back_iv;
      ImageView analyscopeTableChartsResultsBackIv = ViewBindings.findChildViewById(rootView, id);
      if (analyscopeTableChartsResultsBackIv == null) {
        break missingId;
      }

      id = R.id.new_analysis_button;
      CustomButton newAnalysisButton = ViewBindings.findChildViewById(rootView, id);
      if (newAnalysisButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.save_analysis_button;
      CustomButton saveAnalysisButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAnalysisButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // No lookup: the root itself is this layout, so it is cast and id keeps its previous value,
      // which cannot matter because this step never breaks.
      ConstraintLayout tableAndChartLayout = (ConstraintLayout) rootView;

      id = R.id.tables_and_charts_toolbar;
      ConstraintLayout tablesAndChartsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tablesAndChartsToolbar == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTablesAndChartsBinding((ConstraintLayout) rootView,
          analyscopeTableChartsResultsBackIv, newAnalysisButton, pager, saveAnalysisButton,
          tabLayout, tableAndChartLayout, tablesAndChartsToolbar, view3);
    }
    // Converts id to its full resource name so the exception states which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
