/*
 * Function object that forwards each call to a back-press dispatcher, if one is present.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import androidx.activity.OnBackPressedDispatcher

internal class PremiumBlockedViewToolbarPremiumClosure1x1(
    private val onBackPressedDispatcher: OnBackPressedDispatcher?
) : () -> Unit {
    override operator fun invoke() {
        // A null dispatcher makes this call a no-op.
        onBackPressedDispatcher?.onBackPressed()
    }
}
