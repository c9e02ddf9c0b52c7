/*
 * No-argument callback that triggers the back-pressed dispatcher, and does nothing when no
 * dispatcher was supplied.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.activity.OnBackPressedDispatcher

internal class WebViewTutorIAWebViewTopBarIAClosure1x1(private val dispatcher: OnBackPressedDispatcher?) : () -> Unit {
    override fun invoke() {
        dispatcher?.onBackPressed()
    }
}
