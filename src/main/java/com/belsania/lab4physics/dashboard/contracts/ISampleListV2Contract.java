/*
 * Declares the view callbacks of a sample list: rendering samples, showing and hiding loading, and
 * errors. EMPTY implements each with an empty body.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.interfaces.ISample;

import java.util.ArrayList;

/**
 * Basicamente el presentador le pide a la vista
 * que actualice su rendering.
 */
public interface ISampleListV2Contract {

    ISampleListV2Contract EMPTY = new ISampleListV2Contract() {
        @Override
        public void renderData(ArrayList<ISample> samples) {

        }

        @Override
        public void errorLoading() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showError(int idRes) {

        }

        @Override
        public void showError(String idRes) {

        }
    };

    void renderData(ArrayList<ISample> samples);

    void errorLoading();

    void showLoading();

    void hideLoading();

    /**
     * showError is overloaded on int and String, so the argument's static type picks the version
     * at compile time.
     */
    void showError(int idRes);
    void showError(String error);

}
