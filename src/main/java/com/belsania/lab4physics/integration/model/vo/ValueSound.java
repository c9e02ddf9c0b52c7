/*
 * Wraps one short sample as an AbsValue; the constructor takes a primitive, so the value is never
 * null until setShort is given null.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

public class ValueSound extends AbsValue {
    private Short aShort = null;

    public ValueSound(short mark) {
        this.aShort = mark;
    }

    public Short getShort() {
        return aShort;
    }

    public void setShort(Short mark) {
        this.aShort = mark;
    }
}
