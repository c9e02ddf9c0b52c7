// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BubbleEntry;

/** A data set drawn by BubbleChart: one circle per entry, sized by the entry's size. */
public interface IBubbleDataSet extends IDataSet<BubbleEntry> {

    /** The largest entry size in the set. */
    float getMaxSize();
}
