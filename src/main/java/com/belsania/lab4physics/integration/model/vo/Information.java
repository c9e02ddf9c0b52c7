/*
 * Holds a sample's descriptive data. It is built either empty, dated now, or from an
 * InformationGson, where a null name, date or extra keeps its default but the axis names and units
 * are copied as they come, nulls included. clone() copies fields shallowly, except the Date, which
 * gets its own copy.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.gson.InformationGson;

import java.util.Date;

/**
 * Descriptive data of a saved sample: its name, date, the tool's extra data (JSON, "" when none) and
 * the axis names and units of the plotter. Stored through {@link InformationGson}.
 */
public class Information implements Cloneable {

    private String name = "";
    private Date date;
    private String extra = "";
    private String xAxisName;
    private String yAxisName;
    private String xAxisUnit;
    private String yAxisUnit;

    /** A new sample's information, dated now. */
    public Information() {
        date = new Date();
    }

    /** The information of a stored sample. */
    public Information(InformationGson gson) {
        // Sets the date first, so a stored sample without a date takes the time it was loaded.
        this();
        // A null gson yields the same result as a new, empty sample.
        if (gson == null) {
            return;
        }
        if (gson.getName() != null) {
            name = gson.getName();
        }
        if (gson.getDate() != null) {
            date = gson.getDate();
        }
        if (gson.getExtra() != null) {
            extra = gson.getExtra();
        }
        xAxisName = gson.getxAxisName();
        yAxisName = gson.getyAxisName();
        xAxisUnit = gson.getxAxisUnit();
        yAxisUnit = gson.getyAxisUnit();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Keeps extra non-null, as the constructors also do, so callers can parse it without a null
     * check.
     */
    public void setExtra(String extra) {
        this.extra = extra == null ? "" : extra;
    }

    public String getxAxisName() {
        return xAxisName;
    }

    public void setxAxisName(String xAxisName) {
        this.xAxisName = xAxisName;
    }

    public String getyAxisName() {
        return yAxisName;
    }

    public void setyAxisName(String yAxisName) {
        this.yAxisName = yAxisName;
    }

    public String getxAxisUnit() {
        return xAxisUnit;
    }

    public void setxAxisUnit(String xAxisUnit) {
        this.xAxisUnit = xAxisUnit;
    }

    public String getyAxisUnit() {
        return yAxisUnit;
    }

    public void setyAxisUnit(String yAxisUnit) {
        this.yAxisUnit = yAxisUnit;
    }

    @Override
    public Information clone() {
        try {
            Information copy = (Information) super.clone();
            // Date is mutable, so sharing it would let a change to the copy's date alter the
            // original.
            copy.date = date == null ? null : (Date) date.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Information implements Cloneable, so super.clone() is not expected to throw here.
            throw new AssertionError(e);
        }
    }
}
