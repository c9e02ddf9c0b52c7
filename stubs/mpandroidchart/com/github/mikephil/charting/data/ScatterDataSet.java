// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/** Entries drawn as separate shapes; the shape size is in dp. */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    private float mShapeSize = 15f;
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }
}
