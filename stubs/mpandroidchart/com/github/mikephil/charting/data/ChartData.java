// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets shown by one chart, and their common x/y bounds. */
public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    /**
     * This stub keeps one y range over all data sets, unlike MPAndroidChart's ChartData, which
     * also keeps separate y bounds for the left and the right axis.
     */
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public ChartData() {
        this(new ArrayList<T>());
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<T>());
        for (T set : dataSets) {
            addDataSet(set);
        }
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<T>();
        notifyDataChanged();
    }

    /** Recomputes the bounds of every set, then of the whole data. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            include(set);
        }
    }

    private void include(T set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        mXMin = Math.min(mXMin, set.getXMin());
        mXMax = Math.max(mXMax, set.getXMax());
        mYMin = Math.min(mYMin, set.getYMin());
        mYMax = Math.max(mYMax, set.getYMax());
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T set) {
        if (set == null) {
            return;
        }
        mDataSets.add(set);
        include(set);
    }

    public boolean removeDataSet(T set) {
        boolean removed = mDataSets.remove(set);
        if (removed) {
            notifyDataChanged();
        }
        return removed;
    }

    /** Adds the entry to the set at {@code dataSetIndex}; does nothing if there is no such set. */
    @SuppressWarnings("unchecked")
    public void addEntry(Entry entry, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        if (set == null || entry == null) {
            return;
        }
        if (((IDataSet<Entry>) set).addEntry(entry)) {
            include(set);
        }
    }

    /** Total number of entries over all sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Removes every data set. */
    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }
}
