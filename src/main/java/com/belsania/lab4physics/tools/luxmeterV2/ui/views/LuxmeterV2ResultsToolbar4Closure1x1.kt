package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.content.Context
import android.content.Intent

import com.belsania.lab4physics.tools.luxmeterV2.MainLuxmeterV2

/**
 * Contract that implements a function (instantiates a method) to open a new luxmeter view
 */
internal class LuxmeterV2ResultsToolbar4Closure1x1(private val context: Context) : () -> Unit {
    override fun invoke() {
        openLuxmeter()
    }

    fun openLuxmeter() {
        context.startActivity(Intent(context, MainLuxmeterV2::class.java))
    }
}
