/*
 * View side of SingleGraphPresentationV2, with every label passed as a string rather than a
 * resource id. The presenter calls showLoading, then hideLoading and renderData with the chart and
 * unit texts, or both errorLoading overloads on failure. It calls drawCoordinates on point
 * selection, refreshChart after axis toggles, drawEquations from setEquations and
 * showEquationWithData from showEquationBoxWithData.
 */
package com.belsania.lab4physics.common.presenter.contracts;

import android.content.SharedPreferences;

import com.github.mikephil.charting.data.LineData;

public interface ISingleGraphContractV2 {

    /**
     * Default view held by the presenter before setView. Every method does nothing, and
     * getSharePreferentBy returns null.
     */
    ISingleGraphContractV2 EMPTY = new ISingleGraphContractV2() {
        @Override
        public void refreshChart() {

        }

        @Override
        public void renderData(LineData chartData, String resourceImageUnitX, String resourceImageUnitY) {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void errorLoading(int sessionError) {

        }

        @Override
        public void errorLoading(String error) {

        }

        @Override
        public void drawCoordinates(String resourceTitleX,
                                    String valueY,
                                    String resourceImageUnitX,
                                    String resourceTitleY,
                                    String valueX,
                                    String resourceImageUnitY,
                                    String resourceXaxis,
                                    String resourceYaxis) {

        }

        @Override
        public void drawEquations(String equation, String rSquared) {

        }

        @Override
        public void showEquationWithData() {

        }

        @Override
        public void hideZAxis() {

        }

        @Override
        public void setEquation(String equation) {

        }

        @Override
        public void setRSquared(String rSquared) {

        }

        @Override
        public SharedPreferences getSharePreferentBy(String keySearch, int mode) {
            return null;
        }
    };

    void refreshChart();

    void renderData(LineData chartData, String resourceImageUnitX, String resourceImageUnitY);

    void showLoading();

    void hideLoading();

    void errorLoading(int sessionError);

    void errorLoading(String error);

    /**
     * Titles, unit texts and axis labels are plain strings, so no resource lookup happens on this
     * path.
     */
    void drawCoordinates(String resourceTitleX,
                         String valueY,
                         String resourceImageUnitX,
                         String resourceTitleY,
                         String valueX,
                         String resourceImageUnitY,
                         String resourceXaxis,
                         String resourceYaxis);

    /**
     * Both values may be null when the presenter's equation fields were never assigned.
     */
    void drawEquations(String equation,
                         String rSquared);

    void showEquationWithData();

    void hideZAxis();

    /**
     * Separate setters for the two values that drawEquations receives together;
     * SingleGraphPresentationV2 calls neither.
     */
    void setEquation(String equation);

    void setRSquared(String rSquared);

    SharedPreferences getSharePreferentBy(String keySearch, int mode);
}
