/*
 * Empty callback object for places that require a no-argument action.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

/** Action that does nothing. */
internal object InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure5 : () -> Unit {
    override fun invoke() = Unit
}
