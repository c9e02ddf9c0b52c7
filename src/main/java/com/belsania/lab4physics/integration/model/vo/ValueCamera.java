package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

/**
 * A position (x, y) of the tracked object in a camera sample, at a time in milliseconds.
 */
public class ValueCamera extends AbsValue {

    private Float x;
    private Float y;
    private Long time;

    public ValueCamera(float x, float y, long time) {
        this.x = x;
        this.y = y;
        this.time = time;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public Long getTime() {
        return time;
    }

    public ValueCamera copy() {
        ValueCamera copy = new ValueCamera(0f, 0f, time);
        copy.x = x;
        copy.y = y;
        return copy;
    }
}
