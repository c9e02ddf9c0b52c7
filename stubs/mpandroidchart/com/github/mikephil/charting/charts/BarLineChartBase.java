// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and a left and right y axis. Every data set is plotted against the x axis
 * and the left axis; the view always shows the whole axis range (there is no zoom or drag).
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private int mMaxVisibleCount = 100;

    /** The plot area of the last drawing, in view pixels. */
    protected final RectF mContentRect = new RectF();

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Kept only: the stand-in has no dragging. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Kept only: the stand-in has no zooming. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Kept only: the stand-in has no zooming. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Values are written next to the entries only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The chart is never zoomed: redraws it showing the whole range. */
    public void resetZoom() {
        invalidate();
    }

    /** The chart is never zoomed in, so it already shows the whole range: redraws it. */
    public void zoomOut() {
        invalidate();
    }

    protected float toPixelX(float x) {
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        return mContentRect.left + (x - min) / (max - min) * mContentRect.width();
    }

    protected float toPixelY(float y) {
        float min = mAxisLeft.getAxisMinimum();
        float max = mAxisLeft.getAxisMaximum();
        return mContentRect.bottom - (y - min) / (max - min) * mContentRect.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        boolean empty = mData.getEntryCount() == 0;
        float xMin = empty ? 0f : mData.getXMin();
        float xMax = empty ? 1f : mData.getXMax();
        float yMin = empty ? 0f : mData.getYMin();
        float yMax = empty ? 1f : mData.getYMax();
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);

        computeContentRect();
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContentRect, mPaint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContentRect, mPaint);
        }

        canvas.save();
        canvas.clipRect(mContentRect);
        int index = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            drawDataSet(canvas, set);
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f
                    && mData.getEntryCount() < mMaxVisibleCount) {
                drawValues(canvas, set);
            }
            drawIcons(canvas, set);
            if (mHighlight != null && mHighlight.getDataSetIndex() == index && mHighlightedEntry != null) {
                drawHighlight(canvas, set, mHighlightedEntry);
            }
            index++;
        }
        canvas.restore();
    }

    private boolean xLabelsAtBottom() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        // BOTTOM_INSIDE and TOP_INSIDE are handled like BOTTOM and TOP here, so their labels sit
        // outside the plot and take up margin. The library draws those labels inside the plot area
        // instead.
        return p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTTOM_INSIDE
                || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    private boolean xLabelsAtTop() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE
                || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (float value : axis.getLabelValues()) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(value, axis)));
        }
        return widest;
    }

    private void computeContentRect() {
        float pad = dp(8f);
        float left = showsLabels(mAxisLeft) ? widestLabel(mAxisLeft) + pad : pad;
        float right = showsLabels(mAxisRight) ? widestLabel(mAxisRight) + pad : pad;
        float xLabelHeight = dp(mXAxis.getTextSize()) + pad;
        float top = showsLabels(mXAxis) && xLabelsAtTop() ? xLabelHeight : pad;
        float bottom = showsLabels(mXAxis) && xLabelsAtBottom() ? xLabelHeight : pad;
        mContentRect.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] values = mXAxis.getLabelValues();
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(1f));
            for (float v : values) {
                float px = toPixelX(v);
                canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(1f));
            if (xLabelsAtBottom()) {
                canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mPaint);
            }
            if (xLabelsAtTop()) {
                canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.top, mPaint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : values) {
                String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
                float px = toPixelX(v);
                if (xLabelsAtBottom()) {
                    canvas.drawText(label, px, mContentRect.bottom + dp(4f) + mTextPaint.getTextSize(), mTextPaint);
                }
                if (xLabelsAtTop()) {
                    canvas.drawText(label, px, mContentRect.top - dp(4f), mTextPaint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = axis.getLabelValues();
        // This axis may have its own range (its own spaces); map its values onto the plot height.
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        mPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(axis.getGridColor());
            mPaint.setStrokeWidth(dp(1f));
            for (float v : values) {
                float py = mContentRect.bottom - (v - min) / (max - min) * mContentRect.height();
                canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && min <= 0f && max >= 0f) {
            mPaint.setColor(axis.getZeroLineColor());
            mPaint.setStrokeWidth(dp(1f));
            float py = mContentRect.bottom - (0f - min) / (max - min) * mContentRect.height();
            canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
        }
        // Limit lines are drawn before the data sets, so the data covers them. The library by
        // default draws limit lines on top of the data.
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled() || line.getLimit() < min || line.getLimit() > max) {
                continue;
            }
            float py = mContentRect.bottom - (line.getLimit() - min) / (max - min) * mContentRect.height();
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                mTextPaint.setTextSize(dp(line.getTextSize()));
                mTextPaint.setColor(line.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), mContentRect.right - dp(4f), py - dp(4f), mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(1f));
            float px = left ? mContentRect.left : mContentRect.right;
            canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            // Y labels always sit outside the plot, beside their axis line; the library can also
            // place them inside with YAxisLabelPosition.INSIDE_CHART.
            float px = left ? mContentRect.left - dp(4f) : mContentRect.right + dp(4f);
            for (float v : values) {
                float py = mContentRect.bottom - (v - min) / (max - min) * mContentRect.height();
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), px,
                        py + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
    }

    /** Draws the entries of one data set; each chart type draws its own way. */
    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set);

    private void drawValues(Canvas canvas, IDataSet<? extends Entry> set) {
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Values are always shown rounded to one decimal (2.34 gives 23.4, then 23, then 2.3);
            // the library formats them with the data set's value formatter instead.
            String text = String.valueOf(Math.round(e.getY() * 10f) / 10f);
            canvas.drawText(text, toPixelX(e.getX()), toPixelY(e.getY()) - dp(6f), mTextPaint);
        }
    }

    private void drawIcons(Canvas canvas, IDataSet<? extends Entry> set) {
        if (!set.isDrawIconsEnabled()) {
            return;
        }
        int half = (int) dp(8f);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            Drawable icon = e.getIcon();
            if (icon != null) {
                int px = (int) toPixelX(e.getX());
                int py = (int) toPixelY(e.getY());
                icon.setBounds(px - half, py - half, px + half, py + half);
                icon.draw(canvas);
            }
        }
    }

    /** Lines through the selected entry, across the whole plot. */
    private void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        float px = toPixelX(e.getX());
        float py = toPixelY(e.getY());
        canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mPaint);
        canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return null;
        }
        Highlight best = null;
        // The nearest entry by straight-line pixel distance wins across all data sets, within the
        // maximum highlight distance. A tie goes to the later entry because of the <= test. The
        // library's highlighter instead first picks the entries at the touched x value, then the
        // closest of those.
        float bestDistance = dp(getMaxHighlightDistance());
        int index = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.isHighlightEnabled()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = (float) Math.hypot(toPixelX(e.getX()) - x, toPixelY(e.getY()) - y);
                    if (distance <= bestDistance) {
                        bestDistance = distance;
                        best = new Highlight(e.getX(), e.getY(), index);
                    }
                }
            }
            index++;
        }
        return best;
    }
}
