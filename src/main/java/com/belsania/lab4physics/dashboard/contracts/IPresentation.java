/*
 * Declares a presenter for a tool with a sound graph view: lifecycle calls, save and retry clicks,
 * and saving an image, a CSV or a sample.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.tools.sound.presenter.contracts.ISoundToolGraphContract;

/**
 * Presentación de la herreamienta.
 */

public interface IPresentation {

    void onViewCreated();
    void onClickSave();
    void onClickRetry();
    void setView(ISoundToolGraphContract view);
    void setIdTool(String idTool);
    void saveImage(String name);
    void saveCsv();
    void onStart();
    void saveSample();
    void start();
    void stop();

}
