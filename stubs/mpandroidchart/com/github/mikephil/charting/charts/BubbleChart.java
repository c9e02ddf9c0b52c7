// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Draws each entry as a circle in its set's color; the set's largest size gets a radius of an eighth
 * of the plot's smaller side, the others an area in proportion to their size.
 */
public class BubbleChart extends BarLineChartBase<BubbleData> {

    public BubbleChart(Context context) {
        super(context);
    }

    public BubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> dataSet) {
        IBubbleDataSet set = (IBubbleDataSet) dataSet;
        float maxSize = set.getMaxSize();
        if (maxSize <= 0f) {
            return;
        }
        float maxRadius = Math.min(mContentRect.width(), mContentRect.height()) / 8f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BubbleEntry e = set.getEntryForIndex(i);
            float radius = maxRadius * (float) Math.sqrt(Math.abs(e.getSize()) / maxSize);
            canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), radius, mPaint);
        }
    }
}
