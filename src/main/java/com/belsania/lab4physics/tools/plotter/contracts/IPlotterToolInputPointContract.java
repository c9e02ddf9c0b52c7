package com.belsania.lab4physics.tools.plotter.contracts;

import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;

/**
 * Define the screen where the points of the Plotter tool are entered.
 */
public interface IPlotterToolInputPointContract {

    void callNextScreen(SamplePlotterTool sample);

    IPlotterToolInputPointContract EMPTY = new IPlotterToolInputPointContract() {
        @Override
        public void callNextScreen(SamplePlotterTool sample) {

        }
    };
}
