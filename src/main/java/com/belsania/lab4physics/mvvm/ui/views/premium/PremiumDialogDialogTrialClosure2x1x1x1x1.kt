/*
 * Click callback that, when invoked, starts the MainHomeV3 activity through the context captured
 * at construction.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import android.content.Context
import android.content.Intent
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3

internal class PremiumDialogDialogTrialClosure2x1x1x1x1(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, MainHomeV3::class.java))
    }
}
