/*
 * Uses the same static show, hide, complete and error scheme as the version with an error view,
 * but here the second view is a reload button. build(ViewGroup) inflates the reload button and a
 * circular progress into the root, and the helper keeps only the two views. show makes the
 * progress visible and error makes the button visible, while complete and hide both leave the two
 * views GONE. No click listener is set, and the views stay in the hierarchy.
 */
package com.belsania.lab4physics.common.view.component.loaders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.lab4physics.R;

public class BelsaniaLoaderHelperV2 {

    private View progress;
    private View button;

    public static BelsaniaLoaderHelperV2 build(ViewGroup viewRoot) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewRoot.getContext());

        // The lookup runs on the root that inflate returns, so the whole root is searched.
        View btnView = layoutInflater
                .inflate(R.layout.view_reload_imagebutton, viewRoot)
                .findViewById(R.id.button_reload_s);

        View progressView = layoutInflater
                .inflate(R.layout.view_circle_progress, viewRoot)
                .findViewById(R.id.circular_progress);

        return BelsaniaLoaderHelperV2.build(progressView, btnView);
    }

    /**
     * Use this overload with views that are already part of a layout.
     */
    public static BelsaniaLoaderHelperV2 build(View progressView, View btnView) {

        BelsaniaLoaderHelperV2 helper = new BelsaniaLoaderHelperV2();

        helper.button = btnView;

        helper.progress = progressView;

        return helper;
    }

    public static void complete(BelsaniaLoaderHelperV2 helper) {

        complete(helper.progress, helper.button);
    }

    public static void complete(View progressView,View btnView) {

        // complete and hide have the same effect; both end with the two views GONE.
        progressView.setVisibility(View.GONE);

        btnView.setVisibility(View.GONE);
    }

    public static void show(BelsaniaLoaderHelperV2 helper) {

        show(helper.progress, helper.button);
    }

    public static void show(View progressView, View btnView) {

        btnView.setVisibility(View.GONE);

        progressView.setVisibility(View.VISIBLE);
    }


    public static void hide(BelsaniaLoaderHelperV2 helper) {

        hide(helper.progress, helper.button);
    }

    public static void hide(View progressView, View btnView) {

        btnView.setVisibility(View.GONE);

        progressView.setVisibility(View.GONE);
    }

    public static void error(BelsaniaLoaderHelperV2 helper) {

        error(helper.progress, helper.button);
    }

    public static void error(View progressView, View btnView) {

        // The reload button takes the place of the spinner.
        btnView.setVisibility(View.VISIBLE);

        progressView.setVisibility(View.GONE);
    }
}
