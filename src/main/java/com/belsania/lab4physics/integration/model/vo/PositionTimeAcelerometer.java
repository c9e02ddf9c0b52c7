/*
 * Mutable holder for three Float readings named Xx, Xy and Xz plus a Long time, all set by the
 * constructor and exposed through getters and setters.
 */
package com.belsania.lab4physics.integration.model.vo;

public class PositionTimeAcelerometer {

    /**
     * Boxed types let any field hold null, and the constructor stores whatever it receives, null
     * included.
     */
    private Float Xx = null;
    private Float Xy = null;
    private Float Xz = null;
    private Long time = null;

    public PositionTimeAcelerometer(Float xx, Float xy, Float xz, Long time) {
        super();
        Xx = xx;
        Xy = xy;
        Xz = xz;
        this.time = time;
    }

    public Float getXx() {
        return Xx;
    }

    public void setXx(Float xx) {
        Xx = xx;
    }

    public Float getXy() {
        return Xy;
    }

    public void setXy(Float xy) {
        Xy = xy;
    }

    public Float getXz() {
        return Xz;
    }

    public void setXz(Float xz) {
        Xz = xz;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }


}
