/*
 * Holds a velocity sample as three boxed Float components Vx, Vy and Vz with a Long time, as an
 * AbsValue; nothing is validated, so any field can be null. Setters take lowercase parameters and
 * assign them to the capitalized fields.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

public class VelocityTimeAcelerometer extends AbsValue {


    private Float Vx = null;
    private Float Vy = null;
    private Float Vz = null;
    private Long time = null;

    public VelocityTimeAcelerometer(Float Vx, Float Vy, Float Vz, Long time) {
        this.Vx = Vx;
        this.Vy = Vy;
        this.Vz = Vz;
        this.time = time;
    }

    public Float getVx() {
        return Vx;
    }

    public void setVx(Float vx) {
        Vx = vx;
    }

    public Float getVy() {
        return Vy;
    }

    public void setVy(Float vy) {
        Vy = vy;
    }

    public Float getVz() {
        return Vz;
    }

    public void setVz(Float vz) {
        Vz = vz;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
