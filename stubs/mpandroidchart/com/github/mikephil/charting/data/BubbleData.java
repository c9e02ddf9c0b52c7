// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

/** Data of a BubbleChart. */
public class BubbleData extends ChartData<IBubbleDataSet> {

    public BubbleData(List<IBubbleDataSet> dataSets) {
        super(dataSets);
    }
}
