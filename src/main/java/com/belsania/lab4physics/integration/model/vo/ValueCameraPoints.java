/*
 * Wraps one camera reading as an AbsValue holding a single Float point, which may be null and can
 * be replaced through setPoint.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

public class ValueCameraPoints extends AbsValue {
    private Float point = null;

    public ValueCameraPoints(Float point) {
        this.point = point;
    }

    public Float getPoint() {
        return point;
    }

    public void setPoint(Float point) {
        this.point = point;
    }
}
