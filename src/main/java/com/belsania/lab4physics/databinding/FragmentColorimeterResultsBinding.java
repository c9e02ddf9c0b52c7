/*
 * Wraps the fragment_colorimeter_results layout and holds typed references to seven views beneath
 * its root: a back ImageView, two CustomButtons, a ViewPager2, a TabLayout, a toolbar
 * ConstraintLayout and a plain View. Both inflate overloads end in bind, which looks up every one
 * of those views and either returns a fully filled instance or throws. The constructor is private
 * and only bind calls it, so no instance ever holds a null field. The root itself must be a
 * ConstraintLayout, and getRoot hands it back with that type.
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

public final class FragmentColorimeterResultsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView analyscopeTableChartsResultsBackIv;

    @NonNull
    public final CustomButton newColButton;

    @NonNull
    public final ViewPager2 pagerCol;

    @NonNull
    public final CustomButton saveColButton;

    @NonNull
    public final TabLayout tabLayoutCol;

    @NonNull
    public final ConstraintLayout tablesAndChartsToolbar;

    @NonNull
    public final View view3;

    /**
     * Private so that instances come only from bind, after every argument has been checked
     * non-null there.
     */
    private FragmentColorimeterResultsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView analyscopeTableChartsResultsBackIv, @NonNull CustomButton newColButton,
            @NonNull ViewPager2 pagerCol, @NonNull CustomButton saveColButton,
            @NonNull TabLayout tabLayoutCol, @NonNull ConstraintLayout tablesAndChartsToolbar,
            @NonNull View view3) {
        this.rootView = rootView;
        this.analyscopeTableChartsResultsBackIv = analyscopeTableChartsResultsBackIv;
        this.newColButton = newColButton;
        this.pagerCol = pagerCol;
        this.saveColButton = saveColButton;
        this.tabLayoutCol = tabLayoutCol;
        this.tablesAndChartsToolbar = tablesAndChartsToolbar;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorimeterResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorimeterResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater itself never attaches. The parent is still given so
        // the root gets layout parameters suited to it. Attaching, if asked for, is done by hand
        // below, and bind then runs on the same root in both cases.
        View root = inflater.inflate(R.layout.fragment_colorimeter_results, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorimeterResultsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as the single failure exit: each failed lookup breaks out to the
        // throw after the block, while full success returns from inside it.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id of the
            // view that was not found; the first absent view in this order is the one reported,
            // and later ones are not checked.
            id = R.id.analyscope_table_charts_results_back_iv;
            ImageView analyscopeTableChartsResultsBackIv = ViewBindings.findChildViewById(rootView, id);
            if (analyscopeTableChartsResultsBackIv == null) {
                break missingId;
            }

            id = R.id.new_Col_button;
            CustomButton newColButton = ViewBindings.findChildViewById(rootView, id);
            if (newColButton == null) {
                break missingId;
            }

            id = R.id.pager_Col;
            ViewPager2 pagerCol = ViewBindings.findChildViewById(rootView, id);
            if (pagerCol == null) {
                break missingId;
            }

            id = R.id.save_Col_button;
            CustomButton saveColButton = ViewBindings.findChildViewById(rootView, id);
            if (saveColButton == null) {
                break missingId;
            }

            id = R.id.tab_layout_Col;
            TabLayout tabLayoutCol = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutCol == null) {
                break missingId;
            }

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

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all seven lookups have passed.
            return new FragmentColorimeterResultsBinding((ConstraintLayout) rootView,
                    analyscopeTableChartsResultsBackIv, newColButton, pagerCol, saveColButton,
                    tabLayoutCol, tablesAndChartsToolbar, view3);
        }
        // Reached only through a break; converts the numeric id into its resource name so the
        // exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
