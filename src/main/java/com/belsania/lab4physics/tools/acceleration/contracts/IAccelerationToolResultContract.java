/*
 * Declares the calls an acceleration results screen accepts from its presenter. These cover
 * drawing the chart and its axes, rendering a loaded accelerometer sample, opening the save,
 * image, CSV and sample dialogs, going back a screen and switching into load mode. EMPTY
 * implements every call as a no-op, so a holder can keep a non-null view before a real one is
 * attached.
 */
package com.belsania.lab4physics.tools.acceleration.contracts;

import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;

import java.util.ArrayList;

public interface IAccelerationToolResultContract {

    IAccelerationToolResultContract EMPTY = new IAccelerationToolResultContract() {
        @Override
        public void refreshChart() {

        }

        @Override
        public void drawCoordinates(int resourceTitleX, String title, int resourceImageUnitX, int resourceTitleY, String seconds, int resourceImageUnitY) {

        }

        @Override
        public void drawChart(LineData graph, byte currentGraph) {

        }

        @Override
        public void renderData(ArrayList<String> identifier, SampleAccelerometerToolV2 s) {

        }

        @Override
        public void showSaveImageDialog(String directory) {

        }

        @Override
        public void showExportCsvDialog() {

        }

        @Override
        public void showSaveSampleDialog() {

        }

        @Override
        public void showSaveDialog() {

        }

        @Override
        public void lastScreen() {

        }

        @Override
        public void setLoadMode() {

        }
    };

    void refreshChart();

    /**
     * Each axis takes a title resource, a title string and an image resource for its unit, in that
     * order for X and then Y; the parameter names differ from those in EMPTY, but the order is the
     * same.
     */
    void drawCoordinates(int resourceIdTitleX, final String titleAxisX, final int resourceImageUnitX,
                         final int resourceIdTitleY, final String titleAxisY, final int resourceImageUnitY

    );

    void drawChart(final LineData seriesList, byte i);

    void renderData(ArrayList<String> identifier, SampleAccelerometerToolV2 s);

    void showSaveImageDialog(String directory);

    void showExportCsvDialog();

    void showSaveSampleDialog();

    void showSaveDialog();

    void lastScreen();

    void setLoadMode();
}
