/*
 * Declares the screen-side callbacks for the speedometer graph screen: showing and hiding a
 * loading state, rendering a sample with a list of identifier strings, opening the save,
 * save-sample, save-image and CSV export dialogs, and reporting load errors. The nested EMPTY
 * instance implements every method as a no-op, so it can be held in place of a real screen and any
 * call on it is ignored.
 */
package com.belsania.lab4physics.tools.speedometer.presenter.contracts;

import android.view.View;

import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

import java.util.ArrayList;

public interface ISpeedometerGraphContract {
    void showLoading();

    void renderData(ArrayList<String> identifierData, SampleVelocityTool sample);

    void hideLoading();

    void lastScreen();

    void setLoadMode();

    void showSaveDialog();

    void showSaveSampleDialog();

    void onClick(View view);

    void showSaveImageDialog(String s);

    void showExportCsvDialog();

    /**
     * Two overloads report a loading error, one taking an int and one a String message; EMPTY
     * ignores both.
     */
    void errorLoading(int error);

    void errorLoading(String error);

    /**
     * Empty Contract
     */
    ISpeedometerGraphContract EMPTY = new ISpeedometerGraphContract() {


        @Override
        public void renderData(ArrayList<String> identifierData, SampleVelocityTool sample) {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {


        }

        @Override
        public void lastScreen() {

        }

        @Override
        public void setLoadMode() {

        }

        @Override
        public void showSaveDialog() {

        }

        @Override
        public void showSaveSampleDialog() {

        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void showSaveImageDialog(String s) {

        }

        @Override
        public void showExportCsvDialog() {

        }

        @Override
        public void errorLoading(int error) {

        }

        @Override
        public void errorLoading(String message) {

        }

    };
}
