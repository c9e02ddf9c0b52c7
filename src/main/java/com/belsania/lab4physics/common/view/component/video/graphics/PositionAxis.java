package com.belsania.lab4physics.common.view.component.video.graphics;

import java.io.Serializable;

/**
 * The axes the user places on the video: their origin and the slope of the axis line.
 */
public class PositionAxis implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public float slope;
    public Point position;

    public PositionAxis(float slope, Point position) {
        this.slope = slope;
        this.position = position;
    }

    @Override
    public PositionAxis clone() {
        return new PositionAxis(slope, position == null ? null : position.clone());
    }

    /**
     * @return "slope;x;y", the form read back by ExtraGson.PositionAxisDeserializer
     */
    @Override
    public String toString() {
        return slope + ";" + position.x + ";" + position.y;
    }
}
