package com.belsania.lab4physics.common.view.component.video.graphics;

import java.io.Serializable;

/**
 * A point on the screen of the video tool, in pixels (or in meters once converted).
 * Serializable: lists of points are kept in Bundles and Parcels.
 */
public class Point implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Point clone() {
        try {
            return (Point) super.clone();
        } catch (CloneNotSupportedException e) {
            return new Point(x, y);
        }
    }

    /**
     * @return "x;y", the form read back by ExtraGson.PointDeserializer
     */
    public String jsonToString() {
        return x + ";" + y;
    }

    @Override
    public String toString() {
        return jsonToString();
    }
}
