/*
 * Declares what a luxmeter results screen must do for its presenter: open the save, CSV-export and
 * image-save dialogs, go back a screen, and render a sample with its identifier data.
 */
package com.belsania.lab4physics.tools.luxmeter.contracts;

import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;

import java.util.ArrayList;

public interface ILuxmeterResultContract {

    void showSaveDialog();

    void lastScreen();

    void showExportCsvDialog();

    void renderData(ArrayList<String> identifierData, SampleLuxmeterTool sample);

    void showSaveImageDialog(String type);

    /**
     * No-op view used as the default, so calls made before a real view is attached do nothing.
     */
    ILuxmeterResultContract EMPTY = new ILuxmeterResultContract() {
        @Override
        public void showSaveDialog() {

        }

        @Override
        public void lastScreen() {

        }

        @Override
        public void showExportCsvDialog() {

        }

        @Override
        public void renderData(ArrayList<String> identifierData, SampleLuxmeterTool sample) {

        }

        @Override
        public void showSaveImageDialog(String type) {

        }
    };
}
