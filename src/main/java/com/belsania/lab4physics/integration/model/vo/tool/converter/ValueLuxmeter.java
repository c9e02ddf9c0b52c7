/*
 * Holds one light reading made of a position index, a lux value and a time, and offers a copy and
 * a two-element numeric view of time and lux.
 */
package com.belsania.lab4physics.integration.model.vo.tool.converter;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

public class ValueLuxmeter extends AbsValue {

    private int position;

    private Float lux;

    private Long time;

    public ValueLuxmeter(int position, Float lux, Long time) {
        this.position = position;
        this.lux = lux;
        this.time = time;
    }

    public ValueLuxmeter() {

    }

    @Override
    public ValueLuxmeter clone() {
        // Stays null if cloning throws, so callers then receive null after the message is printed.
        ValueLuxmeter tempbj = null;
        try {
            tempbj = (ValueLuxmeter) super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(" no se puede duplicar");
        }

        return tempbj;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Float getLux() {
        return lux;
    }

    public void setLux(Float lux) {
        this.lux = lux;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public Float[] getValues() {
        // Order is time, then lux. Time must be set first, because unboxing a null time throws
        // NullPointerException, as it does after the no-argument constructor. As a float, time
        // keeps only about 24 bits of precision.
        return new Float[]{time.floatValue(), lux};
    }
}
