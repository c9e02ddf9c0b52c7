package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

/**
 * A vector of the vector tool: components d1, d2 and d3 (d3 is 0 for a 2D vector), and whether it takes
 * part in the next operation.
 */
public class ValueVector extends AbsValue {

    private Float d1;
    private Float d2;
    private Float d3;
    private boolean operable;

    public ValueVector(Float d1, Float d2) {
        this(d1, d2, 0f);
    }

    public ValueVector(Float d1, Float d2, Float d3) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
    }

    public Float getD1() {
        return d1;
    }

    public void setD1(Float d1) {
        this.d1 = d1;
    }

    public Float getD2() {
        return d2;
    }

    public void setD2(Float d2) {
        this.d2 = d2;
    }

    public Float getD3() {
        return d3;
    }

    public void setD3(Float d3) {
        this.d3 = d3;
    }

    public boolean isOperable() {
        return operable;
    }

    public void setOperable(boolean operable) {
        this.operable = operable;
    }
}
