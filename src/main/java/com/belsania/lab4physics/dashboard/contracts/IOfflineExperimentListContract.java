/*
 * Pairs a View and a Presenter for an offline experiment list: the presenter takes clicks, an
 * element id and start and stop calls; the view shows items, loading, dialogs and the next screen.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public interface IOfflineExperimentListContract {
    interface View{
        void configureNewElementAdapters(List<ElementVO2> items);

        void nextScreen(android.view.View v, String key, String name);

        void showLoading();

        void hideLoading();

        void errorLoading();

        void showBlockDialog();

        void showDialogInvitedRegister();
    }

    interface Presenter{
        void start();

        void stop();

        /**
         * sel is a boxed Boolean, so it may be null, and unboxing null throws.
         */
        void clickExperiment(Boolean sel, android.view.View view, String key, String name);

        void setIdElement(String idElement);

        void cleanAllExperiments();

    }
}
