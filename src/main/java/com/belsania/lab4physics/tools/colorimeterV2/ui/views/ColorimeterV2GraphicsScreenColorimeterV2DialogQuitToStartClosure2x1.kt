/*
 * Starts MainColorimeterV2 and passes it a "route" extra set to "Concentrations".
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.Context
import android.content.Intent
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2

class ColorimeterV2GraphicsScreenColorimeterV2DialogQuitToStartClosure2x1(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, MainColorimeterV2::class.java).apply {
            putExtra("route", "Concentrations")
            // setFlags replaces any existing flags. NEW_TASK allows starting from a non-Activity
            // context. CLEAR_TOP finishes the activities above an existing instance in the task.
            setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        })
    }
}
