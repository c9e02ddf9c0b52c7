/*
 * Declares the view side of an experiment list: loading states, sound playback, invitation, token
 * and block dialogs, building an adapter, adding elements and moving to the next screen with an
 * experiment id and name.
 */
package com.belsania.lab4physics.dashboard.contracts;

import android.view.View;

import com.belsania.lab4physics.experiment.mainexperiment.view.adapters.ExperimentAdapter;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public interface IExperimentListContract {

    IExperimentListContract EMPTY = new IExperimentListContract() {


        @Override
        public void errorLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void playingSound(int sound) {

        }

        @Override
        public void showDialogInvitedRegister() {

        }

        @Override
        public void showUsedToken() {

        }

        // Unlike the other EMPTY methods this one returns a value, and that value is null, so
        // callers must check before using the adapter.
        @Override
        public ExperimentAdapter configureNewElementAdapters() {
            return null;
        }

        @Override
        public void addElementAsync(List<ElementVO2> items) {

        }

        @Override
        public void nextScreen(View v,String idExperiment,String nameExperiment) {

        }

        @Override
        public void showBlockDialog() {

        }

        @Override
        public void showLoading() {

        }
    };

    void errorLoading();

    void hideLoading();

    void playingSound(int sound);

    void showDialogInvitedRegister();

    void showUsedToken();

    ExperimentAdapter configureNewElementAdapters();

    /**
     * Receives a whole batch of elements as one List rather than one element per call.
     */
    void addElementAsync(List<ElementVO2> items);

    void nextScreen(View v,String idExperiment, String nameExperiment);

    void showBlockDialog();

    void showLoading();

}
