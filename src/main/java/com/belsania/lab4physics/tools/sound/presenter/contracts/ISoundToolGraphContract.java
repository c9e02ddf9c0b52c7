/*
 * Declares what a sound-tool graph screen must offer: drawing and refreshing a line chart, save,
 * image and CSV export dialogs, audio playback notices, elapsed-time reports and rendering of a
 * recorded sample. The shared EMPTY implementation does nothing for every call, so a holder can
 * keep it in place of a real screen and call any method without a null check.
 */
package com.belsania.lab4physics.tools.sound.presenter.contracts;

import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;

import java.util.ArrayList;

public interface ISoundToolGraphContract {

    /**
     * Each method of this anonymous implementation has an empty body, so every call on it has no
     * effect; as a constant on the interface, it is a single shared instance.
     */
    ISoundToolGraphContract EMPTY = new ISoundToolGraphContract() {

        @Override
        public void drawCoordinates(int title_x, String data_x, int units_x, int title_y, String data_y, int units_y) {

        }

        @Override
        public void setLoadMode() {

        }

        @Override
        public void refreshChart() {

        }

        @Override
        public void drawChart(LineData lineData, byte current_graph) {

        }

        @Override
        public void clear() {

        }

        @Override
        public void showSaveDialog() {

        }

        @Override
        public void showSaveImageDialog(String defaultName) {

        }

        @Override
        public void showSaveSampleDialog() {

        }

        @Override
        public void playAudio() {

        }

        @Override
        public void audioFinished() {

        }

        @Override
        public void reportTime(String time) {

        }

        @Override
        public void showExportCsvDialog() {

        }

        @Override
        public void renderData(ArrayList<String> names, SampleSoundTool sample) {

        }

        @Override
        public void lastScreen() {

        }

    };

    /**
     * Each axis is given as an int title, a String of data and an int unit; this contract does not
     * say what the ints stand for, so that is up to each implementation.
     */
    void drawCoordinates(final int title_x, final String data_x, final int units_x, final int title_y, final String data_y, final int units_y);

    void setLoadMode();
    void refreshChart();
    /**
     * current_graph is a byte passed along with the chart data; this contract sets no range for
     * it.
     */
    void drawChart(LineData lineData, final byte current_graph);
    void clear();
    void showSaveDialog();
    void showSaveImageDialog(String defaultName);
    void showSaveSampleDialog();
    void playAudio();
    void audioFinished();
    void reportTime(String time);
    void showExportCsvDialog();
    void renderData(final ArrayList<String> names, final SampleSoundTool sample);
    void lastScreen();

}
