/*
 * Defines the view side of the camera tool visualizer screen. Through it a presenter pushes a
 * CameraToolVisualizerVM and the saved points, axis, scale and unit; toggles the next button;
 * switches among point, axis, scale and graph modes; reports scale input errors; moves the frame
 * position and seek bar; and draws a preview bitmap. It has no parent interface, and EMPTY gives a
 * do-nothing implementation to hold while no real view is attached.
 */
package com.belsania.lab4physics.tools.camera.contracts;

import android.graphics.Bitmap;

import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionAxis;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;
import com.belsania.lab4physics.integration.model.gson.ExtraGson;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.tools.camera.presenter.viewmodel.CameraToolVisualizerVM;

/**
 * This class is base Interface for Camera Tool Visualizer View.
 */

public interface ICameraToolVisualizerContract {

    void setDataScreen(CameraToolVisualizerVM visualizeCVM);

    /**
     * scaleA is a boxed Float, so the type admits null; the points arrive as an array alongside
     * the axis and scale positions and the measure unit.
     */
    void loadData(Point[] listPoint, PositionAxis axisPos, PositionScale scalePos, Float scaleA, TypeMeasure unit);

    void disableNextButton();

    void enableNextButton();

    void finish();

    void clearPoints();

    void refreshScaleDistance(String toString);

    void seePoints();

    void seeAxis();

    void seeGraph();

    void errorInputScale();

    void seeScale();

    void showLoading();

    void getInfoComponent(ExtraGson value);


    /**
     * Takes a long frame position, while setSeekBar takes an int progress value.
     */
    void setCurrentPositionPoint(long position);

    void setSeekBar(int i);

    void drawPreviewImageFromBitmap(Bitmap bitmap, String story);

    /**
     * The static modifier repeats what the language already implies for interface fields, which
     * are public, static and final; every method body here is empty.
     */
    static ICameraToolVisualizerContract EMPTY = new ICameraToolVisualizerContract() {
        @Override
        public void setDataScreen(CameraToolVisualizerVM visualizeCVM) {

        }

        @Override
        public void loadData(Point[] listPoint, PositionAxis axisPos, PositionScale scalePos, Float scaleA, TypeMeasure cUnit) {

        }

        @Override
        public void disableNextButton() {

        }

        @Override
        public void enableNextButton() {

        }

        @Override
        public void finish() {

        }

        @Override
        public void clearPoints() {

        }

        @Override
        public void refreshScaleDistance(String result) {

        }

        @Override
        public void seePoints() {

        }

        @Override
        public void seeAxis() {

        }

        @Override
        public void seeGraph() {

        }

        @Override
        public void errorInputScale() {

        }

        @Override
        public void seeScale() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void getInfoComponent(ExtraGson value) {

        }

        @Override
        public void setCurrentPositionPoint(long currentFramePosition) {

        }

        @Override
        public void setSeekBar(int progress) {

        }

        @Override
        public void drawPreviewImageFromBitmap(Bitmap bitmap, String rotation) {

        }
    };
}
