package com.belsania.lab4physics.tools.journal

import android.content.Context
import kotlin.math.roundToInt

const val NUNITOBLACK_FONT_PATH = "fonts/Nunitoblack.ttf"

// Converts a pixel value to dp using the screen density.
fun Float.toDP(context: Context): Int {
    return (this / (context.resources.displayMetrics.densityDpi / 160f)).roundToInt()
}
