/*
 * Acts as a no-argument click callback that passes the themes key to the supplied handler and then
 * logs a themes selection.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents

internal class HomeSegmentBComposableThemesCardClosure1x1x1x1(
    private val onClickItem: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The tracker is fetched before the handler runs, and the event is sent without
        // properties.
        val mix = TrackerFactory.getCurrentMix()

        onClickItem("thematics-hide-tabbar")
        mix.track(TrackerEvents.HOME_THEMES_SELECTED.name)
    }
}
