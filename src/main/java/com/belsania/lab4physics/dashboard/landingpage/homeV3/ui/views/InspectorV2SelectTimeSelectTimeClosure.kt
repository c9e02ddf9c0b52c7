/*
 * Provides a no-argument callback that does nothing, for use where a Unit action is required.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views

@Suppress("NOTHING_TO_INLINE", "EXTENSION_SHADOWED_BY_MEMBER")
internal object InspectorV2SelectTimeSelectTimeClosure : () -> Unit {
    override inline fun invoke() {
        // do nothing
    }
}
