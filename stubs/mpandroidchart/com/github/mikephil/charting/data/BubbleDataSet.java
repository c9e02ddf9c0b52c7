// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

/** Bubble entries; each is drawn as a circle whose size is relative to the set's largest size. */
public class BubbleDataSet extends DataSet<BubbleEntry> implements IBubbleDataSet {

    public BubbleDataSet(List<BubbleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry entry : mEntries) {
            max = Math.max(max, entry.getSize());
        }
        return max;
    }
}
