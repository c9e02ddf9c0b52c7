/*
 * Declares the same methods as the sound tool presentation, except that setView takes a luxmeter
 * graph view.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.tools.luxmeter.contracts.ILuxmeterToolGraphContract;

public interface IPresentationLuxmeter {
    void onViewCreated();

    void onClickSave();

    void onClickRetry();

    void setView(ILuxmeterToolGraphContract view);

    void setIdTool(String idTool);

    void saveImage(String name);

    void saveCsv();

    void onStart();

    void saveSample();

    void start();

    void stop();
}
