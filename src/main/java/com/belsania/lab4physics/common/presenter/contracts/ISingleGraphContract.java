/*
 * View side of SingleGraphPresentation. The presenter calls showLoading first, then either
 * hideLoading and renderData with the chart and unit image ids, or both errorLoading overloads.
 * Later it calls drawCoordinates when a point is selected, and refreshChart after an axis series
 * is removed or restored.
 */
package com.belsania.lab4physics.common.presenter.contracts;

import android.content.SharedPreferences;

import com.github.mikephil.charting.data.LineData;

public interface ISingleGraphContract {

    /**
     * Default view held by the presenter before setView. Every method does nothing, and
     * getSharePreferentBy returns null, so code reading preferences through EMPTY gets null.
     */
    ISingleGraphContract EMPTY = new ISingleGraphContract() {
        @Override
        public void refreshChart() {

        }

        @Override
        public void renderData(LineData chartData, int resourceImageUnitX, int resourceImageUnitY) {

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
        public void drawCoordinates(int resourceTitleX, String valueY, int resourceImageUnitX,
                                    int resourceTitleY, String valueX, int resourceImageUnitY,int resourceXaxis, int resourceYaxis) {

        }

        @Override
        public void hideZAxis() {

        }


        @Override
        public SharedPreferences getSharePreferentBy(String tagPrefCalibrateValue, int mode) {
            return null;
        }
    };

    void refreshChart();

    void renderData(LineData chartData, int resourceImageUnitX, int resourceImageUnitY);

    void showLoading();

    void hideLoading();

    void errorLoading(int sessionError);

    void errorLoading(String error);

    /**
     * The int arguments are resource ids for titles, unit images and axis labels, and the two
     * value strings arrive already rounded and formatted.
     */
    void drawCoordinates(int resourceTitleX,
                         String valueY,
                         int resourceImageUnitX,
                         int resourceTitleY,
                         String valueX, int resourceImageUnitY, int resourceXaxis, int resourceYaxis);

    void hideZAxis();

    SharedPreferences getSharePreferentBy(String keySearch,int mode);

}
