/*
 * Holds one plotted point as a pair of boxed Double coordinates for the x and y axes, as an
 * AbsValue subtype.
 */
package com.belsania.lab4physics.integration.model.vo;

import android.util.Log;

import com.belsania.lab4physics.integration.model.interfaces.AbsValue;

public class ValuePlotter extends AbsValue {
    private Double xAxisPoint;
    private Double yAxisPoint;


    public ValuePlotter(Double xAxisPoint, Double yAxisPoint) {
        this.xAxisPoint = xAxisPoint;
        this.yAxisPoint = yAxisPoint;
    }

    public void setxAxisPoint(Double xAxisPoint) {
        this.xAxisPoint = xAxisPoint;
    }

    public void setyAxisPoint(Double yAxisPoint) {
        this.yAxisPoint = yAxisPoint;
    }


    public Double getxAxisPoint() {

        return xAxisPoint;
    }

    public Double getyAxisPoint() {
        return yAxisPoint;
    }

    /**
     * Copies through super.clone, so the new object shares the same Double instances; if that
     * throws CloneNotSupportedException, the failure is logged at debug level and null is
     * returned, so callers must check the result.
     */
    @Override
    public ValuePlotter clone() {
        ValuePlotter plotter = null;
        try {
            plotter = (ValuePlotter) super.clone();

        } catch (CloneNotSupportedException e) {
            Log.d("Estado de duplicado:", " no se puede duplicar");
        }
        return plotter;
    }


}
