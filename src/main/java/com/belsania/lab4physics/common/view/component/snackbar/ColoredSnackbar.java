/*
 * Recolours a Material Snackbar's view in place and returns the same Snackbar, so calls can be
 * chained. Each public method picks a background colour and passes it to the three-argument
 * colorSnackBar. That method sets the view background and sets the text colour of the view found
 * by R.id.snackbar_text. The two-argument overload supplies white text, so only warning uses black
 * text.
 */
package com.belsania.lab4physics.common.view.component.snackbar;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.belsania.lab4physics.R;

/**
 * Create differents snacbar with the same personality:
 * 1. Info (isColored with BLUE color)
 * 2. Warning (isColored with YELLOW color)
 * 3. Alert (isColored with RED color)
 * 4. Confirm (isColored with GREEN color)
 */
public class ColoredSnackbar {

    /**
     * Colours are packed ARGB ints with a fully opaque alpha byte, passed straight to
     * setBackgroundColor.
     */
    private final static int blue = 0xFF2195F3;
    private final static int yellow = 0xFFF5FF00;
    private final static int red = 0xFFFF3100;
    private final static int green = 0xFF00D000;

    /**
     * Returns null for a null Snackbar, so colorSnackBar can skip styling instead of dereferencing
     * it.
     */
    private static View getSnackBarLayout(Snackbar snackbar) {
        View snackbarView = null;
        if (snackbar != null) {
            snackbarView = snackbar.getView();
        }
        return snackbarView;
    }

    /**
     * A null Snackbar passes through unstyled and is returned as null.
     */
    private static Snackbar colorSnackBar(Snackbar snackbar, int colorBackgorund, int colorText) {
        View snackbar_view = getSnackBarLayout(snackbar);
        if (null != snackbar_view) {
            snackbar_view.setBackgroundColor(colorBackgorund);
            TextView textview = (TextView) snackbar_view.findViewById(R.id.snackbar_text);
            textview.setTextColor(colorText);
        }
        return snackbar;
    }

    private static Snackbar colorSnackBar(Snackbar snackbar, int colorId) {
        return colorSnackBar(snackbar, colorId, Color.WHITE);
    }

    public static Snackbar info(Snackbar snackbar) {
        return colorSnackBar(snackbar, blue);
    }

    public static Snackbar warning(Snackbar snackbar) {
        return colorSnackBar(snackbar, yellow, Color.BLACK);
    }

    public static Snackbar alert(Snackbar snackbar) {
        return colorSnackBar(snackbar, red);
    }

    public static Snackbar confirm(Snackbar snackbar) {
        return colorSnackBar(snackbar, green);
    }

}
