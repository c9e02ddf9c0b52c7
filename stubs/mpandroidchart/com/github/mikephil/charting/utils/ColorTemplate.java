// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made color lists. */
public final class ColorTemplate {

    /** Five strong, clearly different colors. */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(214, 48, 49), Color.rgb(9, 132, 227), Color.rgb(0, 184, 148),
            Color.rgb(253, 203, 110), Color.rgb(108, 92, 231)
    };

    private ColorTemplate() {
    }
}
