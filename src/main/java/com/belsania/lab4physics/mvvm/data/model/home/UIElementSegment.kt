/*
 * Describes one navigation item: label and icon resource ids, route, the composable that draws it,
 * its tracking event and flags.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import androidx.compose.runtime.Composable
import com.belsania.event.tracker.enumerations.TrackerEvents

/**
 * Only eventMixpanel lacks a default; ids default to 0 and route to empty, and the first four
 * fields are var, so edits reach every holder.
 */
class UIElementSegment(
    var nameStringId: Int = 0,
    var icon: Int = 0,
    var route: String = "",
    var composable: @Composable ((isSelected: Boolean, nameStringId: Int, icon: Int, notDashboard: Boolean, onClick: () -> Unit) -> Unit) = ComposableSingletons.lambda_1,
    val availableParams: Combination = Combination(),
    val eventMixpanel: TrackerEvents,
    val enableOffline: Boolean = false,
    val isTest: Boolean = false
)
