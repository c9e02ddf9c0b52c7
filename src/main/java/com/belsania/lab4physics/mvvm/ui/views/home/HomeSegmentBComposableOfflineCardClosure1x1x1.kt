/*
 * Acts as a no-argument click callback that records the offline science on the shared singleton
 * and then opens the main menu.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.Context
import android.content.Intent
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mainmenu.view.MainMenuActivity

internal class HomeSegmentBComposableOfflineCardClosure1x1x1(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        Lab4BCv2.getInstance().setNameCurrentScience("offline")
        // The activity starts from the held context with no extras attached.
        val intent = Intent(context, MainMenuActivity::class.java)
        context.startActivity(intent)
    }
}
