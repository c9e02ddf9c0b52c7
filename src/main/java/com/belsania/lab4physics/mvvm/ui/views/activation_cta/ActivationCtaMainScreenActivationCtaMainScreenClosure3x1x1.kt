/*
 * Closure that switches the premium screen from the options view to the join-class view, then
 * reports the choice to the injected tracker under the event's enum name.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.ifaces.ITracker
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel

internal class ActivationCtaMainScreenActivationCtaMainScreenClosure3x1x1(private val tracker: ITracker) : () -> Unit {
    override operator fun invoke() {
        PremiumViewModel.setViewOptionsEnable(false)
        PremiumViewModel.setViewJoinClassEnable(true)

        // The flags are set before tracking, so a throwing tracker still leaves the join-class
        // view shown.
        this.tracker.track(TrackerEvents.JOIN_TO_JOIN_CLASSROOM_SELECTED.name)
    }
}
