/*
 * Builds chart series from a camera sample's tracked points: position, velocity and acceleration
 * against time, each returned as one list for the x component and one for the y component. The
 * sample must be set with setSample before any getter is called. Each getter sorts the sample's
 * point list by time and uses it to label points. Velocity and acceleration values come from
 * arrays on the sample, matched to the sorted points by index.
 */
package com.belsania.lab4physics.tools.camera.presenter;

import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.vo.ValueCamera;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraToolGraphPresentation {

    /**
     * Sample whose points and derived velocity and acceleration arrays feed every getter; null
     * until setSample is called.
     */
    private SampleCameraTool mSample;

    public void setSample(SampleCameraTool mSample) {
        this.mSample = mSample;
    }

    /**
     * Returns two series (x then y) with one point per recorded camera value; a sample with no
     * values gives two empty series.
     */
    public List<List<ChartValue>> getDataPositionVsTime() {
        List<List<ChartValue>> data = new ArrayList();
        List<ChartValue> listX = new ArrayList();
        List<ChartValue> listY = new ArrayList();
        List<ValueCamera> tmp = mSample.getValueCameraList();
        // Sorts the list returned by the sample in place, so that list object stays ordered by
        // time after the call.
        Collections.sort(tmp, new Comparator<ValueCamera>() {
            @Override
            public int compare(ValueCamera lhs, ValueCamera rhs) {
                return Double.compare(lhs.getTime(), rhs.getTime());
            }
        });
        int pos = 0;
        for (ValueCamera aux : tmp) {
            // The time is divided by 1000 and rounded to two places, so a time of 1534 gives 1.53
            // as the label.
            double tAux = Utils.round(aux.getTime() / 1000f, 2);
            // The x and y series share the same time label and position index; pos is only
            // incremented after the y entry is added.
            listX.add(new ChartValue(String.valueOf(tAux), aux.getX().toString(), pos));
            listY.add(new ChartValue(String.valueOf(tAux), aux.getY().toString(), pos++));
        }
        data.add(listX);
        data.add(listY);
        return data;
    }

    /**
     * Returns x and y velocity series labelled with the times of the sorted points at the same
     * index.
     */
    public List<List<ChartValue>> getDataVelocityVsTime() {
        List<List<ChartValue>> data = new ArrayList();
        List<ChartValue> listX = new ArrayList();
        List<ChartValue> listY = new ArrayList();
        float[] vX = mSample.getVelocitiesX();
        float[] vY = mSample.getVelocitiesY();
        final List<ValueCamera> tmp = mSample.getValueCameraList();
        Collections.sort(tmp, new Comparator<ValueCamera>() {
            @Override
            public int compare(ValueCamera lhs, ValueCamera rhs) {
                return Double.compare(lhs.getTime(), rhs.getTime());
            }
        });
        // Index 0 is skipped, so positions start at 1. The sorted list and vY must have at least
        // as many entries as vX.
        for (int i = 1; i < vX.length; i++) {
            double tAux = Utils.round(tmp.get(i).getTime() / 1000f, 2);

            listX.add(new ChartValue(String.valueOf(tAux), String.valueOf(vX[i]), i));
            listY.add(new ChartValue(String.valueOf(tAux), String.valueOf(vY[i]), i));
        }
        data.add(listX);
        data.add(listY);
        return data;
    }

    /**
     * Same as the velocity method, but for accelerations.
     */
    public List<List<ChartValue>> getDataAccelerationVsTime() {
        List<List<ChartValue>> data = new ArrayList();
        List<ChartValue> listX = new ArrayList();
        List<ChartValue> listY = new ArrayList();
        float[] aX = mSample.getAccelerationsX();
        float[] aY = mSample.getAccelerationsY();
        final List<ValueCamera> tmp = mSample.getValueCameraList();
        Collections.sort(tmp, new Comparator<ValueCamera>() {
            @Override
            public int compare(ValueCamera lhs, ValueCamera rhs) {
                return Double.compare(lhs.getTime(), rhs.getTime());
            }
        });
        // The first two indices are skipped, so positions start at 2. The sorted list and aY must
        // be at least as long as aX.
        for (int i = 2; i < aX.length; i++) {
            double tAux = Utils.round(tmp.get(i).getTime() / 1000f, 2);

            listX.add(new ChartValue(String.valueOf(tAux), String.valueOf(aX[i]), i));
            listY.add(new ChartValue(String.valueOf(tAux), String.valueOf(aY[i]), i));
        }
        data.add(listX);
        data.add(listY);
        return data;
    }

    /**
     * One chart point holding a string label, a string value and its index in the series.
     */
    public static class ChartValue {

        private String y;
        private String x;
        private Integer position;

        /**
         * Arguments come in x, y order, although the fields are declared y first.
         */
        public ChartValue(String xValue, String yValue, Integer position) {
            this.y = yValue;
            this.x = xValue;
            this.position = position;
        }

        public String getY() {
            return y;
        }

        public String getX() {
            return x;
        }

        public Integer getPosition() {
            return position;
        }
    }
}
