/*
 * Gson-mapped copy of an Information value. The constructor reads name, date, extra text, axis
 * names and axis units from an Information. The @SerializedName keys fix the JSON property names
 * that Gson reads and writes. The getters return whatever was copied or parsed, and only the two
 * axis units can be replaced after construction.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.Information;

import java.util.Date;

public class InformationGson {

    /**
     * The m-prefixed fields map to the plain JSON keys name, date and extra, so renaming these
     * fields does not change the wire format.
     */
    @SerializedName("name")
    private String mName = null;

    @SerializedName("date")
    private Date mDate = null;

    @SerializedName("extra")
    private String mExtra = null;

    @SerializedName("mtypeMeasure")
    private String mtypeMeasure = null;

    @SerializedName("xAxisName")
    private String xAxisName;

    @SerializedName("yAxisName")
    private String yAxisName;

    @SerializedName("xAxisUnit")
    private String xAxisUnit;

    @SerializedName("yAxisUnit")
    private String yAxisUnit;

    /**
     * Each value is taken directly from the given Information, so a null argument fails with
     * NullPointerException at the first getter call.
     */
    public InformationGson(Information information) {
        mName = information.getName();
        mDate = information.getDate();
        mExtra = information.getExtra();
        this.xAxisName = information.getxAxisName();
        this.yAxisName = information.getyAxisName();
        this.xAxisUnit = information.getxAxisUnit();
        this.yAxisUnit = information.getyAxisUnit();
    }

    public String getName() {
        return mName;
    }

    public Date getDate() {
        return mDate;
    }

    public String getExtra() {
        return mExtra;
    }

    public String getxAxisName() {
        return xAxisName;
    }

    public String getyAxisName() {
        return yAxisName;
    }

    public String getMtypeMeasure() {
        return mtypeMeasure;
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
}
