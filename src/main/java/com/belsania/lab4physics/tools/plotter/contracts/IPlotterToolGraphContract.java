/*
 * Lists the drawing calls on the Plotter graph: clearing it, writing the axis legend, and two
 * drawings named for velocity-time and distance-time. EMPTY ignores every call, so a holder can
 * start with it instead of null.
 */
package com.belsania.lab4physics.tools.plotter.contracts;

/**
 * Define the graph drawn by the Plotter tool.
 */
public interface IPlotterToolGraphContract {

    void clear();

    void drawLegend(String x, String y);

    void drawResourceVelocityTime();

    void drawResourceDistanceTime();

    IPlotterToolGraphContract EMPTY = new IPlotterToolGraphContract() {

        @Override
        public void clear() {

        }

        @Override
        public void drawLegend(String x, String y) {

        }

        @Override
        public void drawResourceVelocityTime() {

        }

        @Override
        public void drawResourceDistanceTime() {

        }
    };
}
