// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for Lab4Physics's calls; not the library's code.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A bubble: x, y, the bubble's size and an icon. */
public class BubbleEntry extends Entry {

    private final float size;

    public BubbleEntry(float x, float y, float size, Drawable icon) {
        super(x, y, icon);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
