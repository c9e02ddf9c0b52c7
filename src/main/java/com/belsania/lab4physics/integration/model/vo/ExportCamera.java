/*
 * Set of flags choosing which camera data columns to export, the position, velocity and
 * acceleration on each axis plus time, with a combined flag that sets them all at once.
 */
package com.belsania.lab4physics.integration.model.vo;

public class ExportCamera {

    // EjeX;EjeY;Velocidad en X;Velocidad en Y;Aceleración en X;Aceleración en Y;Tiempo
    private Boolean t = Boolean.valueOf(false);
    private Boolean x = Boolean.valueOf(false);
    private Boolean y = Boolean.valueOf(false);
    private Boolean vx = Boolean.valueOf(false);
    private Boolean vy = Boolean.valueOf(false);
    private Boolean ax = Boolean.valueOf(false);
    private Boolean ay = Boolean.valueOf(false);

    /**
     * The single setters never recompute all, so it can stay true after one column is switched
     * off; only setAll and the boolean constructor set every flag together.
     */
    private Boolean all = Boolean.valueOf(false);

    public ExportCamera() {
    }

    /**
     * Sets all eight flags, all included, to one value; the no-argument constructor leaves every
     * flag false.
     */
    public ExportCamera(boolean aValue) {
        this.t = Boolean.valueOf(aValue);
        this.x = Boolean.valueOf(aValue);
        this.y = Boolean.valueOf(aValue);
        this.vx = Boolean.valueOf(aValue);
        this.vy = Boolean.valueOf(aValue);
        this.ax = Boolean.valueOf(aValue);
        this.ay = Boolean.valueOf(aValue);
        this.all = Boolean.valueOf(aValue);
    }

    public Boolean getT() {
        return t;
    }

    public void setT(Boolean t) {
        this.t = t;
    }

    public Boolean getX() {
        return x;
    }

    public void setX(Boolean x) {
        this.x = x;
    }

    public Boolean getY() {
        return y;
    }

    public void setY(Boolean y) {
        this.y = y;
    }

    public Boolean getVx() {
        return vx;
    }

    public void setVx(Boolean vx) {
        this.vx = vx;
    }

    public Boolean getVy() {
        return vy;
    }

    public void setVy(Boolean vy) {
        this.vy = vy;
    }

    public Boolean getAx() {
        return ax;
    }

    public void setAx(Boolean ax) {
        this.ax = ax;
    }

    public Boolean getAy() {
        return ay;
    }

    public void setAy(Boolean ay) {
        this.ay = ay;
    }

    public Boolean getAll() {
        return all;
    }

    public void setAll(Boolean all) {
        // El todo establece todo
        this.all = all;
        // The flags are boxed Booleans, so setAll(null) leaves every flag null rather than false.
        this.setX(all);
        this.setY(all);
        this.setVx(all);
        this.setVy(all);
        this.setAx(all);
        this.setAy(all);
        this.setT(all);
    }
}
