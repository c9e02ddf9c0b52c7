/*
 * Defines the view side of the camera tool result screen. The presenter calls it to render sample
 * data, draw axis labels and chart lines, switch to load mode, and open the save, image-share and
 * CSV export dialogs, on top of the inherited single-graph operations. EMPTY is a no-op
 * implementation a presenter can hold before a real view is attached, so its calls need no null
 * checks.
 */
package com.belsania.lab4physics.tools.camera.contracts;

import android.content.SharedPreferences;

import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.common.presenter.contracts.ISingleGraphContract;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;

import java.util.ArrayList;

/**
 * This class is base Interface for Camera Tool Result View.
 */

public interface ICameraToolResultContract extends ISingleGraphContract {


    /**
     * Overload of the inherited renderData that takes the rows as strings together with the camera
     * sample they came from.
     */
    void renderData(ArrayList<String> toGraph, SampleCameraTool sample);


    /**
     * Six-argument form; EMPTY also overrides an inherited eight-argument form that adds two axis
     * resources.
     */
    void drawCoordinates(int resourceTitleX, String typeX, int resImageUnidadX,int resourceTitleY, String typeY, int resImageUnidadY);

    void lastScreen();

    /**
     * Restated from the parent contract, so one method in an implementation satisfies both
     * interfaces.
     */
    @Override
    void refreshChart();

    void showSaveDialog();

    void showExportCsvDialog();


    void drawChart(LineData lineData, byte type);

    void setLoadMode();

    void showSaveImageDialog(String share);

    void showSaveSampleDialog();
    /**
     * Every method here, inherited ones included, does nothing, so this can stand in for a
     * detached view.
     */
    ICameraToolResultContract EMPTY = new ICameraToolResultContract() {
        @Override
        public void refreshChart() {
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void errorLoading(String errorStr) {

        }

        @Override
        public void errorLoading(int errorCode) {

        }

        @Override
        public void hideZAxis() {

        }

        @Override
        public void renderData(LineData lineData, int resId, int resImageUnidadY) {

        }

        @Override
        public void renderData(ArrayList<String> toGraph, SampleCameraTool sample) {

        }

        @Override
        public void drawCoordinates(int resourceTitleX, String typeX, int resImageUnidadX,int resourceTitleY, String typeY, int resImageUnidadY) {

        }

        @Override
        public void drawCoordinates(int resourceTitleX, String typeX, int resImageUnidadX,int resourceTitleY, String typeY, int resImageUnidadY,int resourceXaxis, int resourceYaxis) {

        }
        @Override
        public void lastScreen() {

        }
        @Override
        public void showSaveDialog() {

        }
        @Override
        public void showExportCsvDialog() {

        }
        // Returns null, so a caller reading preferences through EMPTY gets null rather than a
        // SharedPreferences instance.
        @Override
        public SharedPreferences getSharePreferentBy(String identifier, int mode) {
            return null;
        }
        @Override
        public void drawChart(LineData lineData, byte type) {

        }

        @Override
        public void setLoadMode() {

        }
        @Override
        public void showSaveImageDialog(String share) {

        }
        @Override
        public void showSaveSampleDialog() {

        }
    };
}
