/*
 * Declares what a dashboard presenter can ask its view to do: draw or refresh the landing page and
 * report its load state, open a category, experiment or tool from a tapped View, show dialogs,
 * errors and messages, and report loading of a category's elements. EMPTY implements every method
 * with an empty body, so a holder can call it without checks.
 */
package com.belsania.lab4physics.dashboard.contracts;

import android.view.View;

import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

/**
 * Basicamente el presentador le pide a la vista
 * que actualice su rendering.
 */
public interface IDashboardViewContract {

    IDashboardViewContract EMPTY = new IDashboardViewContract() {

        // Implements the interface method without @Override; the matching signature is enough.
        public void navigateToAuthenticationView() {

        }

        @Override
        public void showDialogInvitedConfirmAccount() {

        }

        @Override
        public void showDialogInvitedRegister() {

        }

        @Override
        public void showError(String message) {

        }

        @Override
        public void drawLandingPage(LandingPageVO2 landingPage) {

        }

        @Override
        public void callNextFragment(View view, CategoryVO2 category) {

        }

        @Override
        public void callNextExperiment(View view, ElementVO2 element) {

        }

        @Override
        public void callNextActivityTool(View view, ElementVO2 element) {

        }

        @Override
        public void errorLoadingLandingPage() {

        }

        @Override
        public void showUsedToken() {
        }

        @Override
        public void successLoadingLandingPage() {

        }

        // showError is overloaded for a String message and a short code; a plain int argument
        // matches neither and needs a (short) cast.
        @Override
        public void showError(short code) {

        }

        @Override
        public void showOfflineExperimentList() {

        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showDialogOnline() {

        }

        @Override
        public void showDialogLoading() {

        }

        @Override
        public void showLoadingLandingPage() {

        }

        @Override
        public void successRefreshLandingPage() {

        }

        @Override
        public void errorRefreshData() {

        }

        @Override
        public void hideDialog() {

        }

        @Override
        public void errorLoadElementsToCategory(CategoryVO2 category) {
        }

        @Override
        public void successLoadElementsToCategory(int position) {

        }
    };


    void showDialogInvitedConfirmAccount();

    void showDialogInvitedRegister();

    void showError(String message);

    void showUsedToken();

    void drawLandingPage(LandingPageVO2 landingPage);

    /**
     * Each call-next method takes the tapped View together with the item: a category for
     * fragments, an element for experiments and tools.
     */
    void callNextFragment(View v, CategoryVO2 v2);

    void callNextExperiment(View v, ElementVO2 v2);

    void callNextActivityTool(View v, ElementVO2 v2);

    void errorLoadingLandingPage();

    void successLoadingLandingPage();

    void showError(short code);

    void showOfflineExperimentList();

    void showMessage(String message);

    void showDialogOnline();

    void showDialogLoading();

    void showLoadingLandingPage();

    void successRefreshLandingPage();

    void errorRefreshData();

    void navigateToAuthenticationView();

    void hideDialog();

    /**
     * Failure reports the category whose elements failed, while success in the next declaration
     * reports only an int position.
     */
    void errorLoadElementsToCategory(CategoryVO2 category);

    void successLoadElementsToCategory(int position);
}
