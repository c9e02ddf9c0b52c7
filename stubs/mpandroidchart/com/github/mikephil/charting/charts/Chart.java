// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A View that keeps its data, x axis, legend and description and draws them in {@link #onDraw}.
 * A tap selects the nearest value (see {@link #highlightValue(Highlight, boolean)}).
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();

    private String mNoDataText = "No chart data available.";
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private float mMaxHighlightDistance = 500f;

    /** The selected value and its entry, or null. */
    protected Highlight mHighlight;
    protected Entry mHighlightedEntry;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    /** Shows the data (null shows the no-data text) and drops any selection. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightedEntry = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Removes the data; the chart shows its no-data text. */
    public void clear() {
        setData(null);
    }

    /** Recomputes the data's bounds after entries or sets were added or removed. */
    public void notifyDataSetChanged() {
        // Here the chart recomputes the data's own bounds, whereas the library's version leaves
        // that to the caller's data.notifyDataChanged() and instead refreshes the chart's axes,
        // legend and offsets from the data.
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Largest distance in dp between a tap and the value it selects. */
    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    public void setMaxHighlightDistance(float distance) {
        mMaxHighlightDistance = distance;
    }

    /** Redraws the chart; the stand-in draws the whole chart at once, without animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /**
     * Selects the value {@code h} names (null clears the selection) and, if {@code callListener}, tells
     * the listener: onValueSelected with the entry, or onNothingSelected.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h != null ? findEntry(h) : null;
        if (entry == null) {
            h = null;
        }
        mHighlight = h;
        mHighlightedEntry = entry;
        if (callListener && mSelectionListener != null) {
            if (h == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    private Entry findEntry(Highlight h) {
        if (mData == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
            if (nearest == null || Math.abs(e.getX() - h.getX()) < Math.abs(nearest.getX() - h.getX())) {
                nearest = e;
            }
        }
        return nearest;
    }

    /** The value nearest to a point of the view, within the max highlight distance, or null. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // This base body always gives null, so a subclass that does not override it, such as
        // PieChart, never selects a value on a tap; the library's Chart instead asks its
        // highlighter for the nearest value.
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            boolean again = h != null && mHighlight != null
                    && h.getDataSetIndex() == mHighlight.getDataSetIndex()
                    && h.getX() == mHighlight.getX() && h.getY() == mHighlight.getY();
            highlightValue(again ? null : h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** Draws the data (and axes, if the chart has them). */
    protected abstract void drawChart(Canvas canvas);

    /** A color square and the label of each data set that has a label, placed as the legend says. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
        if (labels.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8f);
        float gap = dp(4f);
        float lineHeight = mTextPaint.getTextSize() * 1.4f;
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float[] widths = new float[labels.size()];
        float totalWidth = 0f;
        for (int i = 0; i < widths.length; i++) {
            widths[i] = form + gap + mTextPaint.measureText(labels.get(i));
            totalWidth = horizontal ? totalWidth + widths[i] + (i > 0 ? 2 * gap : 0) : Math.max(totalWidth, widths[i]);
        }
        float totalHeight = horizontal ? lineHeight : lineHeight * labels.size();
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - totalWidth) / 2f;
                break;
            case RIGHT:
                x = getWidth() - totalWidth - dp(mLegend.getXOffset());
                break;
            default:
                x = dp(mLegend.getXOffset());
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = gap;
                break;
            case CENTER:
                y = (getHeight() - totalHeight) / 2f;
                break;
            default:
                y = getHeight() - totalHeight - gap;
        }
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < labels.size(); i++) {
            float centerY = y + lineHeight / 2f;
            formPaint.setColor(colors.get(i));
            canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, formPaint);
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), x + form + gap, centerY + mTextPaint.getTextSize() / 3f, mTextPaint);
            if (horizontal) {
                x += widths[i] + 2 * gap;
            } else {
                y += lineHeight;
            }
        }
    }

    /** The description text in the bottom right corner. */
    protected void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - dp(mDescription.getXOffset()), getHeight() - dp(5f), mTextPaint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
