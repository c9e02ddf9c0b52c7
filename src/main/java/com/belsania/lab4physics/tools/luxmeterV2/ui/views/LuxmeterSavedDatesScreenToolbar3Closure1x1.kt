package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.content.Context
import android.content.Intent

import com.belsania.lab4physics.tools.luxmeterV2.MainLuxmeterV2

/**
 * Instance of a [openLuxmeter] that opens the Luxmeter main screen from saved dates screen
 * @param context of the calling function, necessary to open the Luxmeter view
 */
internal class LuxmeterSavedDatesScreenToolbar3Closure1x1(private val context: Context): (() -> Unit) {
    override fun invoke() {
        openLuxmeter()
    }

    /**
     * Opens the Luxmeter main screen from the screen of the saved data
     */
    fun openLuxmeter() {
        context.startActivity(Intent(context, MainLuxmeterV2::class.java))
    }
}
