package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ConcentrationsScreenConcentrationsScreenClosure3x1x2x1x1x1x1x1x1(
    private val valueStateListSamples: SnapshotStateList<String>,
    private val index: Int,
    private val valueStateValidations: SnapshotStateList<Boolean>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Accept up to 5 integer digits and up to 4 decimals; a trailing dot is allowed while typing.
        if (Regex("^([0-9]{1,5})(\\.[0-9]{0,4})?$").containsMatchIn(it)) {
            valueStateListSamples[index] = it
        } else if (it == "") {
            valueStateListSamples[index] = ""
        }
        // A value is only valid when a dot is followed by at least one decimal digit.
        valueStateValidations[index] =
            Regex("^([0-9]{1,5})(\\.[0-9]{1,4})?$").containsMatchIn(valueStateListSamples[index])
    }
}
