package com.belsania.lab4physics.common.view.component.video.graphics;

import java.io.Serializable;

/**
 * The two ends of the scale the user places on the video.
 */
public class PositionScale implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public Point first;
    public Point second;

    public PositionScale(Point first, Point second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public PositionScale clone() {
        return new PositionScale(first == null ? null : first.clone(), second == null ? null : second.clone());
    }

    /**
     * @return "x1;y1;x2;y2", the form read back by ExtraGson.PositionScaleDeserializer
     */
    @Override
    public String toString() {
        return first.x + ";" + first.y + ";" + second.x + ";" + second.y;
    }
}
