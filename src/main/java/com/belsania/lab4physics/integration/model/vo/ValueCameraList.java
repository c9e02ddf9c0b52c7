package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

import java.util.ArrayList;
import java.util.List;

public class ValueCameraList extends AbsValue {
    float xmin, xmax, ymin;
    /**
     * Only seen before the first add, which overwrites it.
     */
    float ymax = 0; //Initialized the maximum at 0
    List<ValueCamera> valueCameralist;

    public ValueCameraList() {
        valueCameralist = new ArrayList<>();
    }

    /**
     * The given list is used as is, and the bounds are not computed from it. They stay 0 until add
     * widens them.
     */
    public ValueCameraList(List<ValueCamera> valueCameralist) {

        this.valueCameralist = valueCameralist;
    }

    public List<ValueCamera> getValueCameralist() {
        return this.valueCameralist;
    }

    public void setValueCameralist(List<ValueCamera> valueCameralist) {
        this.valueCameralist = valueCameralist;
    }


    /**
     * Get the minimum value for X
     * @return xMin value
     */
    public float getXmin() {
        return xmin;
    }

    /**
     * Set Minimum value for values X
     */
    public void setXmin(float xmin) {
        this.xmin = xmin;
    }

    /**
     * Get the maximum value for X
     * @return xMax
     */
    public float getXmax() {
        return xmax;
    }

    /**
     *  Set maximun value for X value
     */
    public void setXmax(float xmax) {
        this.xmax = xmax;
    }

    /**
     * This function gets the minimum value for the y of a ValueCamera
     */
    public float getYmin() {
        return ymin;
    }

    /**
     * set minimun value for Y
     */
    public void setYmin(float ymin) {
        this.ymin = ymin;
    }

    /**
     * This function gets the maximum value for the y of a ValueCamera
     * @return Y max value
     */
    public float getYmax() {
        return ymax;
    }

    /**
     * set maximun value for Y
     */
    public void setYmax(float ymax) {
        this.ymax = ymax;
    }

    public List<ValueCamera> values() {
        return getValueCameralist();
    }

    public float size() {
        return this.values().size();
    }

    public ValueCamera get(int position) {
        return values().get(position);
    }

    public ValueCameraList copy() {
        // The copy's bounds are rebuilt by add from the copied elements rather than carried over.
        ValueCameraList valueCameraList = new ValueCameraList();

        for (ValueCamera valueCamera : getValueCameralist()) {
            valueCameraList.add(valueCamera.copy());
        }

        return valueCameraList;
    }

    public void add(ValueCamera value) {
        // Checked before the insert. When the list is empty, the new value sets all four bounds
        // outright, so any old bounds or the initial 0 are dropped. After that, add only widens
        // the bounds.
        boolean first = valueCameralist.isEmpty();
        valueCameralist.add(value);
        /* update current minimums and maximums */
        if (first || this.getXmin() > value.getX())
            this.setXmin(value.getX());
        if (first || this.getXmax() < value.getX())
            this.setXmax(value.getX());
        if (first || this.getYmin() > value.getY())
            this.setYmin(value.getY());
        if (first || this.getYmax() < value.getY())
            this.setYmax(value.getY());
    }

    /**
     * The bounds keep their old values here. The next add resets them because the list is then
     * empty.
     */
    public void clearListCamera() {

        valueCameralist.clear();
    }
}
