/*
 * Declares the callbacks a luxmeter graph screen offers its presenter: dialogs for saving, CSV
 * export, images and samples, chart drawing and refreshing, audio playback, a load mode and a live
 * elapsed-time readout. LuxmeterToolGraphPresenter drives it, forwarding button actions to the
 * dialog methods and feeding reportTime from its chronometer handler. EMPTY lets that presenter
 * hold a non-null view before setView is called.
 */
package com.belsania.lab4physics.tools.luxmeter.contracts;

import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;

import java.util.ArrayList;

public interface ILuxmeterToolGraphContract {

    void lastScreen();

    void showExportCsvDialog();

    void showSaveImageDialog(String type);

    void showSaveSampleDialog();

    void showSaveDialog();

    void drawCoordinates(int resourceTitleX, String shorDesciptionY, int resourceImageUnitX, int resourceTitleY, String shorDesciptionX, int resourceImageUnitY);

    void drawChart(LineData chart, byte numChart);

    /**
     * Receives the elapsed time already formatted as mm:ss:SSS by the presenter's handler.
     */
    void reportTime(String tiempo);

    void clear();

    /**
     * The presenter calls this only when load mode is switched on, never when it is switched off.
     */
    void setLoadMode();

    void refreshChart();

    void playAudio();

    void audioFinished();

    void renderData(ArrayList<String> identifierData, SampleLuxmeterTool sample);

    /**
     * Default no-op implementation, so the presenter's view calls do nothing until a real view is
     * set.
     */
    ILuxmeterToolGraphContract EMPTY = new ILuxmeterToolGraphContract() {

        @Override
        public void lastScreen() {

        }

        @Override
        public void showExportCsvDialog() {

        }

        @Override
        public void showSaveImageDialog(String type) {

        }

        @Override
        public void showSaveSampleDialog() {

        }

        @Override
        public void showSaveDialog() {

        }

        @Override
        public void drawCoordinates(int resourceTitleX, String shortDescriptionY, int resourceUnitY, int resourceTitleY,
                                    String unitLabelX, int resourceUnitX) {

        }

        @Override
        public void drawChart(LineData chart, byte mIndex) {

        }

        @Override
        public void reportTime(String tiempo) {

        }

        @Override
        public void clear() {

        }

        @Override
        public void setLoadMode() {

        }

        @Override
        public void refreshChart() {

        }

        @Override
        public void playAudio() {

        }

        @Override
        public void audioFinished() {

        }

        @Override
        public void renderData(ArrayList<String> identifierData, SampleLuxmeterTool sample) {

        }

    };
}
