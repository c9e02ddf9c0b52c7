/*
 * Creates a new observable Int state that starts at zero each time it is invoked, so no two
 * callers share a counter.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CountOnClickInitializer : Function0<MutableState<Int>> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
