// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An axis: its range (taken from the data unless set with setAxisMinimum/Maximum), its labels and
 * their formatter, grid and axis lines, and limit lines.
 */
public abstract class AxisBase extends ComponentBase {

    private static final int LABEL_COUNT = 6;

    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private ValueFormatter mValueFormatter;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    private float mSpaceMin = 0f;

    /** Step between two labels, as last computed by {@link #getLabelValues()}. */
    private float mLabelInterval = 1f;

    private final ValueFormatter mDefaultFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            int decimals = mLabelInterval >= 1f ? 0 : (int) Math.ceil(-Math.log10(mLabelInterval));
            return String.format(Locale.getDefault(), "%." + decimals + "f", value);
        }
    };

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    /** The formatter set on the axis, or a plain number formatter if none was set. */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : mDefaultFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Fixes the upper end of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** Extra room, in axis units, below the smallest data value. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    /** Room added below the data range; {@code range} is the data range (never 0). */
    protected float spaceBelow(float range) {
        return mSpaceMin;
    }

    /** Room added above the data range; {@code range} is the data range (never 0). */
    protected float spaceAbove(float range) {
        return 0f;
    }

    /** Sets the axis range from the data bounds, keeping the ends fixed by setAxisMinimum/Maximum. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMax - dataMin == 0f) {
            dataMin -= 1f;
            dataMax += 1f;
        }
        float range = dataMax - dataMin;
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - spaceBelow(range);
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + spaceAbove(range);
        if (max <= min) {
            if (mCustomAxisMax && !mCustomAxisMin) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** Label positions: round steps (1, 2 or 5 times a power of ten) inside the axis range. */
    public float[] getLabelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        double raw = range / (LABEL_COUNT - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        if (raw / magnitude > 5) {
            step = 10 * magnitude;
        } else if (raw / magnitude > 2) {
            step = 5 * magnitude;
        } else if (raw / magnitude > 1) {
            step = 2 * magnitude;
        }
        mLabelInterval = (float) step;
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(mAxisMinimum / step) * step;
        for (double v = first; v <= mAxisMaximum + step * 1e-6 && values.size() < 100; v += step) {
            values.add((float) (Math.abs(v) < step * 1e-6 ? 0 : v));
        }
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i);
        }
        return out;
    }
}
