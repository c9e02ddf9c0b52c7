/*
 * Each invocation creates a new observable Compose boolean state that starts as false.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TeamworkSelectTeamScreenTeamworkSelectTeamScreenButtonNextFlagClosure : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
