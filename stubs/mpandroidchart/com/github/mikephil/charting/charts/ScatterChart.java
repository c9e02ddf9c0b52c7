// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/** Draws each entry as a shape (square or circle) in its data set's color. */
public class ScatterChart extends BarLineChartBase<ScatterData> {

    /**
     * Only two shapes exist here, while the library's enum also has TRIANGLE, CROSS, X, CHEVRON_UP
     * and CHEVRON_DOWN.
     */
    public enum ScatterShape { SQUARE, CIRCLE }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> dataSet) {
        IScatterDataSet set = (IScatterDataSet) dataSet;
        float half = dp(set.getScatterShapeSize()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.getScatterShape() == ScatterShape.CIRCLE) {
                canvas.drawCircle(px, py, half, mPaint);
            } else {
                canvas.drawRect(px - half, py - half, px + half, py + half, mPaint);
            }
        }
    }
}
