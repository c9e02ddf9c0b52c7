/*
 * Share action for one saved measurement row. Each call passes the measurement captured at
 * construction to the controller's shareImage, so the row itself holds no sharing logic.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterSavedMeasurementController
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel

internal class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x2(
    private val luxmeterSavedMeasurementController: LuxmeterSavedMeasurementController,
    private val measurement: LuxmeterV2MeasurementModel
) : () -> Unit {
    override fun invoke() {
        luxmeterSavedMeasurementController.shareImage(measurement)
    }
}
