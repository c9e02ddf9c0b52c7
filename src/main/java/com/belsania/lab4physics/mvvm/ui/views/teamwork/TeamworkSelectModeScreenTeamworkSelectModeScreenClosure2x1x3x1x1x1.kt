/*
 * Callback that, when invoked, hands off to the captured TeamworkMain's openSteppersActivity and
 * adds no logic of its own.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkMain

internal class TeamworkSelectModeScreenTeamworkSelectModeScreenClosure2x1x3x1x1x1(private val teamworkMain: TeamworkMain) : () -> Unit {
    override fun invoke() {
        this.teamworkMain.openSteppersActivity()
    }
}
