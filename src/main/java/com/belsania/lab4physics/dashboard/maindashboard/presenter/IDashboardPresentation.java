/*
 * Defines the operations a dashboard view calls on its presenter. start and stop bracket the
 * screen's visible life, and the other methods handle taps, category loading, landing-page
 * removal, errors and account confirmation.
 */
package com.belsania.lab4physics.dashboard.maindashboard.presenter;

import android.view.View;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

public interface IDashboardPresentation {

    /**
     * Declared to throw ErrorApiGson, so callers such as the fragment's onResume must catch it.
     */
    void start() throws ErrorApiGson;

    void stop();

    void loadExperimentAsync(CategoryVO2 category);

    void deleteLandingPage();

    void onClickElement(View view, ElementVO2 aRoot);

    void onClickCategory(View view, CategoryVO2 aRoot);

    void showError(short errorLoading);

    void onClickConfirmAccount();
}
