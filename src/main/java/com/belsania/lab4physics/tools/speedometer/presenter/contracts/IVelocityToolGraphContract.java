/*
 * Declares the drawing operations of the velocity graph: clearing, drawing a legend with an
 * identifier, drawing a chart from nested lists of VelocityToolGraphPresentation.ChartValue,
 * highlighting a point, and switching between velocity-time and distance-time resources. EMPTY
 * implements every operation as a no-op so a caller can keep it as a stand-by target.
 */
package com.belsania.lab4physics.tools.speedometer.presenter.contracts;

import com.belsania.lab4physics.tools.speedometer.presenter.VelocityToolGraphPresentation;

import java.util.List;

public interface IVelocityToolGraphContract {

    void clear();

    void drawLegend(String legend, String identifier);

    void drawChart(List<List<VelocityToolGraphPresentation.ChartValue>> values);

    /**
     * The point is chosen by two indices: a position along x and the index of a line set.
     */
    void highlightValue(int indexX, int indexLineSet);

    void drawResourceVelocityTime();

    void drawResourceDistanceTime();

    IVelocityToolGraphContract EMPTY = new IVelocityToolGraphContract() {

        @Override
        public void clear() {

        }

        @Override
        public void drawLegend(String legend, String identifier) {

        }

        @Override
        public void drawChart(List<List<VelocityToolGraphPresentation.ChartValue>> values) {

        }

        @Override
        public void highlightValue(int indexX, int indexLineSet) {

        }

        @Override
        public void drawResourceVelocityTime() {

        }

        @Override
        public void drawResourceDistanceTime() {

        }
    };


}
