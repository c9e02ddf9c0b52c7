/*
 * Gives readable names to pieces of the colorimeter V2 composables. Most functions only pass their
 * arguments to a builder named ColorimeterV2ConcentrationsScreen…Closure or similar, then either
 * return the lambda it builds or invoke it at once. The two screen boxes and the confirm button
 * text are drawn here directly. The concentration list passes two snapshot lists, sample texts and
 * validation flags, together with an index, so the item, trailing icon and value-change callbacks
 * of one sample work on the same positions.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import com.belsania.lab4physics.ui.theme.nunitoBlack
import java.text.DecimalFormat

// Named pieces of the colorimeter V2 screens; most wrap the decompiled lambdas kept beside them.

@Composable
fun ColorimeterV2GraphicsScreen_Background() {
    // A full-size white box with no content, painting a blank background behind the screen.
    Box(modifier = Modifier.fillMaxSize().background(Color.White), content = {})
}

@Composable
fun ColorimeterV2GraphicsScreen_ImageAux() {
    // The same full-size box with no background, so it takes up the space while staying
    // transparent.
    Box(modifier = Modifier.fillMaxSize(), content = {})
}

@Composable
fun ColorimeterV2GraphicsScreen_DataTable() = ColorimeterV2DataTable()

@Composable
internal fun LazyItemScope.ColorimeterV2SampleItem(
    samples: ArrayList<ColorimeterV2SampleModel>, width: Int, format: DecimalFormat, index: Int
) = with(ColorimeterV2DataTableItem(samples, width, format)) { invoke(index) }

internal fun ConcentrationsListItemContent(
    configuration: Configuration,
    listSamples: ArrayList<ColorimeterV2SampleModel>,
    valueStateListSamples: SnapshotStateList<String>,
    valueStateValidations: SnapshotStateList<Boolean>,
    currentFocus: FocusManager,
    valueUnit: String
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ConcentrationsSampleItem(
        configuration, index, listSamples, valueStateListSamples, valueStateValidations, currentFocus, valueUnit
    )
}

@Composable
internal fun ConcentrationsTitle(configuration: Configuration) =
    ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure3x1(configuration)()

@Composable
internal fun ConcentrationsNavigationIcon(navController: NavHostController) =
    ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure3x2(navController)()

@Composable
internal fun ConcentrationsUnitContent(valueUnit: String) =
    ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x1x1x2(valueUnit)()

@Composable
internal fun ConfirmButtonContent(configuration: Configuration) {
    Text(
        text = stringResource(R.string.cv2_concentrations_btn),
        color = Color.White,
        fontSize = configuration.screenWidthDp.sp / 20,
        fontFamily = nunitoBlack
    )
}

internal fun FocusClearAction(focusManager: FocusManager): KeyboardActionScope.() -> Unit =
    ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x1(focusManager)

internal fun SamplePlaceholder(configuration: Configuration): @Composable () -> Unit =
    ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x3(configuration)

internal fun SampleTrailingIcon(
    valueStateListSamples: SnapshotStateList<String>, index: Int, valueStateValidations: SnapshotStateList<Boolean>
): @Composable () -> Unit =
    ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x4(valueStateListSamples, index, valueStateValidations)

internal fun SampleValueChange(
    valueStateListSamples: SnapshotStateList<String>, index: Int, valueStateValidations: SnapshotStateList<Boolean>
): (String) -> Unit =
    ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure4x2x1x4x1x1x1x1x2x1(valueStateListSamples, index, valueStateValidations)

internal fun LazyListScope.samplesList(
    list: ArrayList<ColorimeterV2SampleModel>,
    configuration: Configuration,
    valueStateListSamples: SnapshotStateList<String>,
    valueStateValidations: SnapshotStateList<Boolean>,
    focusManager: FocusManager,
    valueUnit: String
) = concentrationsListItemsBuilder(list, configuration, valueStateListSamples, valueStateValidations, focusManager, valueUnit)(this)

internal fun confirmSamples(
    valueStateListSamples: SnapshotStateList<String>,
    valueUnit: String,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>
) = concentrationsCameraPermissionAction(valueStateListSamples, valueUnit, context, launcher)()

// Callbacks handed to DialogColorimeterV2Units; the dialog applies the unit through setValueUnit itself.
internal fun onConfirmUnitsClicked() {}

internal fun onDismissUnitsClicked() {}
