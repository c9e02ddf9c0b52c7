/*
 * One accelerometer reading held as boxed values that are set only in the constructor and have no
 * setters. clone() copies the fields shallowly, and sharing them is harmless because Float and
 * Long are immutable.
 */
package com.belsania.lab4physics.integration.model.vo;

import android.util.Log;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

/**
 * An acceleration reading (x, y, z) of the first accelerometer tool, at a time in milliseconds.
 */
public class ValueAccelerometer extends AbsValue {

    private Float x;
    private Float y;
    private Float z;
    private Long time;

    public ValueAccelerometer(Float x, Float y, Float z, Long time) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.time = time;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public Float getZ() {
        return z;
    }

    public Long getTime() {
        return time;
    }

    @Override
    public ValueAccelerometer clone() {
        ValueAccelerometer value = null;
        try {
            value = (ValueAccelerometer) super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone() throws, this only logs and clone() returns null, so callers must
            // handle a null copy.
            Log.d("Estado de duplicado:", " no se puede duplicar");
        }
        return value;
    }
}
