/*
 * Lists the calls a presenter makes on the Plotter result screen. It covers showing and hiding
 * loading, reporting an error as an int or as text, rendering the identifier data with its sample,
 * going back, switching to load mode, and opening the save, image, CSV and sample dialogs. EMPTY
 * implements every call as a no-op, so a presenter can hold it before a real screen is attached
 * and call it without null checks.
 */
package com.belsania.lab4physics.tools.plotter.contracts;

import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;

import java.util.ArrayList;

/**
 * Define the result screen (tabs) of the Plotter tool.
 */
public interface IPlotterResultContract {

    void showLoading();

    void hideLoading();

    /**
     * There are two overloads: one takes an int and one takes a ready String. The caller picks the
     * form.
     */
    void errorLoading(int error);

    void errorLoading(String error);

    void renderData(ArrayList<String> identifierData, SamplePlotterTool sample);

    void lastScreen();

    void setLoadMode();

    void showSaveDialog();

    void showSaveImageDialog(String type);

    void showExportCsvDialog();

    void showSaveSampleDialog();

    /**
     * Empty Contract
     */
    IPlotterResultContract EMPTY = new IPlotterResultContract() {

        // Each method of EMPTY does nothing, so calls made while no screen is attached are
        // dropped.
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void errorLoading(int error) {

        }

        @Override
        public void errorLoading(String error) {

        }

        @Override
        public void renderData(ArrayList<String> identifierData, SamplePlotterTool sample) {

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
        public void showSaveImageDialog(String type) {

        }

        @Override
        public void showExportCsvDialog() {

        }

        @Override
        public void showSaveSampleDialog() {

        }
    };
}
