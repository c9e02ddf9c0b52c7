/*
 * Creates a new observable Boolean state set to false each time it is invoked; calls share
 * nothing.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InfoUserStateInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(value = false)
}
