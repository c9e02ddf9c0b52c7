package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp

// Named pieces of the concentrations test screen; they wrap the decompiled lambdas kept beside them.

// Italic "0.0" hint of an empty sample field.
@Composable
internal fun SamplePlaceholder() {
    Text(text = "0.0", fontSize = 12.sp, fontStyle = FontStyle.Italic)
}

@Composable
internal fun SampleTrailingIcon(
    valueStateListSamples: SnapshotStateList<String>, index: Int, valueStateValidations: SnapshotStateList<Boolean>
) = ConcentrationsScreenConcentrationsScreenClosure3x1x2x1x1x1x1x2(valueStateListSamples, index, valueStateValidations)()

internal fun SampleValueChange(
    valueStateListSamples: SnapshotStateList<String>, index: Int, valueStateValidations: SnapshotStateList<Boolean>
): (String) -> Unit =
    ConcentrationsScreenConcentrationsScreenClosure3x1x2x1x1x1x1x1x1(valueStateListSamples, index, valueStateValidations)
