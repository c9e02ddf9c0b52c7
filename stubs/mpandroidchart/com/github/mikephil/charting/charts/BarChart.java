// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Draws each entry as a bar from 0 to its y value. The app only places this view in layouts, so it
 * takes any ChartData rather than a bar-specific one.
 */
public class BarChart extends BarLineChartBase<ChartData<?>> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set) {
        int count = mData.getEntryCount();
        if (count == 0) {
            return;
        }
        float halfWidth = mContentRect.width() / count * 0.35f;
        float zero = toPixelY(Math.max(0f, mAxisLeft.getAxisMinimum()));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            canvas.drawRect(px - halfWidth, Math.min(py, zero), px + halfWidth, Math.max(py, zero), mPaint);
        }
    }
}
