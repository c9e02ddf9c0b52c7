/*
 * A callback taking an Int that starts MainColorimeterV2 from the stored context only when the
 * value is 0; any other value does nothing.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.Context
import android.content.Intent

import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2

internal class ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure6x1(
    private val context: Context
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        if (it == 0) {
            val intent = Intent(context, MainColorimeterV2::class.java)
            // CLEAR_TOP removes activities above an existing MainColorimeterV2, and NEW_TASK lets
            // a non-activity context start it.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
