package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.content.Context
import android.content.Intent

import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3

/**
 * Class that implements the method to open the home view
 * @param context Activity context of the screen where the action is called
 */
internal class LuxmeterScreenV2ToolbarClosure1x1(private val context: Context) : () -> Unit {
    /**
     * Override needed to be able to call an instance of this class as a function
     */
    override fun invoke() {
        openHome()
    }

    /**
     * Start a new activity with the Home view
     */
    fun openHome() {
        val intent = Intent(context, MainHomeV3::class.java)
        context.startActivity(intent)
    }
}
