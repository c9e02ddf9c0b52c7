/*
 * Switches between a progress view and an error view by visibility. The helper only holds the two
 * views, and every method is static, each with an overload that takes the views directly.
 * build(ViewGroup) inflates both layouts into the root. show makes the progress visible and error
 * makes the error view visible, while complete and hide both leave the two views GONE.
 */
package com.belsania.lab4physics.common.view.component.loaders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.lab4physics.R;

public class BelsaNiaLoaderHelperV3 {

    private View progressView;
    private View errorView;

    public static BelsaNiaLoaderHelperV3 build(ViewGroup viewRoot) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewRoot.getContext());

        // inflate with a root attaches the layout and returns the root, so findViewById searches
        // the whole root and not only the new layout.
        View errorView = layoutInflater
                .inflate(R.layout.view_error_progress, viewRoot)
                .findViewById(R.id.error_view);

        View progressView = layoutInflater
                .inflate(R.layout.view_circle_progress, viewRoot)
                .findViewById(R.id.circular_progress);

        return BelsaNiaLoaderHelperV3.build(progressView, errorView);
    }

    /**
     * Use this overload with views that are already part of a layout.
     */
    public static BelsaNiaLoaderHelperV3 build(View progressView, View errorView) {

        BelsaNiaLoaderHelperV3 helper = new BelsaNiaLoaderHelperV3();

        helper.errorView = errorView;

        helper.progressView = progressView;

        return helper;
    }

    public static void complete(BelsaNiaLoaderHelperV3 helper) {

        complete(helper.progressView, helper.errorView);
    }

    public static void complete(View progressView, View errorView) {

        // complete and hide have the same effect; both end with the two views GONE.
        progressView.setVisibility(View.GONE);

        errorView.setVisibility(View.GONE);
    }

    public static void show(BelsaNiaLoaderHelperV3 helper) {

        show(helper.progressView, helper.errorView);
    }

    public static void show(View progressView, View errorView) {

        errorView.setVisibility(View.GONE);

        progressView.setVisibility(View.VISIBLE);
    }


    public static void hide(BelsaNiaLoaderHelperV3 helper) {

        hide(helper.progressView, helper.errorView);
    }

    public static void hide(View progressView, View errorView) {

        errorView.setVisibility(View.GONE);

        progressView.setVisibility(View.GONE);
    }

    public static void error(BelsaNiaLoaderHelperV3 helper) {

        error(helper.progressView, helper.errorView);
    }

    public static void error(View progressView, View errorView) {

        // The error view takes the place of the progress view.
        errorView.setVisibility(View.VISIBLE);

        progressView.setVisibility(View.GONE);
    }
}
