/*
 * Lists Android screen density buckets and maps a display's densityDpi onto one of them.
 */
package com.belsania.lab4physics.integration.model.vo2;

import android.util.DisplayMetrics;

public enum EDensity {
    LDPI,
    MDPI,
    HDPI,
    XHDPI,
    XXHDPI,
    XXXHDPI;


    @Override
    public String toString() {
        // Lower-cases the constant name, so XHDPI yields "xhdpi".
        return super.toString().toLowerCase();
    }

    public static EDensity resolve(DisplayMetrics density) {
        // Compares densityDpi against each standard constant in turn; any value matching none of
        // them falls through to XXXHDPI.
        return density.densityDpi == DisplayMetrics.DENSITY_LOW? LDPI:
                density.densityDpi == DisplayMetrics.DENSITY_MEDIUM?MDPI:
                density.densityDpi == DisplayMetrics.DENSITY_HIGH?HDPI:
                density.densityDpi == DisplayMetrics.DENSITY_XHIGH?XHDPI:
                density.densityDpi == DisplayMetrics.DENSITY_XXHIGH?XXHDPI:
                density.densityDpi == DisplayMetrics.DENSITY_XXXHIGH?XXXHDPI:XXXHDPI;
    }
}
