/*
 * Shows a screen listing the luxmeter measurements returned by LuxmeterSavedMeasurementController,
 * one row per measurement drawn by measurementItem, under a top bar from Toolbar3. On every
 * composition the measurement list is cleared and refilled from the controller. Per-row edit
 * flags, name field values, the selected index and measurement, a focus requester and a dialog
 * flag are held in remembered state that all rows share. While openDialog is true, an alert dialog
 * about deleting a measurement's data shows the selected measurement's name, and its accept button
 * receives that same shared state.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterSavedMeasurementController
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.concurrent.atomic.AtomicReference

/**
 * Takes no parameters; all state is created here and handed down to the rows and the dialog, so it
 * lasts only while this composable stays in composition.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
fun LuxmeterSavedDatesScreen() {
    val mContext = LocalContext.current

    // A new AtomicReference is built on each composition, but it wraps the same remembered
    // snapshot list, so clearing and refilling it changes the list the LazyColumn below reads.
    val measurementsList = AtomicReference<SnapshotStateList<LuxmeterV2MeasurementModel>?>(
        remember { mutableStateListOf<LuxmeterV2MeasurementModel>() }
    )
    // Recargar las mediciones guardadas en cada composición
    measurementsList.get()!!.clear()
    // The controller is rebuilt on each composition from the current context; that one instance
    // goes to every row and to the confirm button.
    val mLuxmeterMeasurementController = LuxmeterSavedMeasurementController(LocalContext.current)
    // Runs on every composition, not only the first; the per-row flag and name lists below are
    // remembered, so they keep the size taken from the first composition's result.
    val getAllMeasurements = mLuxmeterMeasurementController.getAllMeasurements()
    getAllMeasurements.forEach {
        measurementsList.get()!!.add(it)
    }

    // Preparar campos de texto nombre personalizado de cada medicion
    val nameTextFieldEnableList =
        remember { mutableStateListOf<Boolean>().apply { addAll(List(getAllMeasurements.size) { index -> false }) } }

    // Preparar campos de texto nombre personalizado de cada medicion
    val valueNameMeasurementList =
        remember { mutableStateListOf<TextFieldValue>().apply { addAll(getAllMeasurements.map { mLuxmeterMeasurementModel ->
            TextFieldValue(mLuxmeterMeasurementModel.name, selection = TextRange(mLuxmeterMeasurementModel.name.count()))
        }) } }

    // One flag shared by all rows, passed to measurementItem together with the selected index.
    val flagEditNameMeasurement = remember { mutableStateOf(false) }

    // An index shared by the rows and the confirm button; it starts at 0, the first row.
    val indexSelectedMeasurement = remember { mutableStateOf(0) }

    val openDialog = remember { mutableStateOf(false) }

    // Because of remember, this runs only once: it starts as the first saved measurement or, when
    // there are none, as a default-constructed model, so the dialog text has a name to read.
    val selectedMeasurement = remember { mutableStateOf(measurementsList.get()!!.firstOrNull() ?: LuxmeterV2MeasurementModel()) }

    // A single requester shared by all rows.
    val firstFocus = remember { FocusRequester() }

    Box(
        Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Toolbar3()

            LazyColumn {
                // The item value is ignored; each row gets its index plus the whole list and reads
                // its data by position from the shared lists.
                itemsIndexed(measurementsList.get()!!) { index, _ ->
                    measurementItem(
                        flagEditNameMeasurement = flagEditNameMeasurement,
                        indexSelectedMeasurement = indexSelectedMeasurement,
                        index = index,
                        measurementsList = measurementsList.get()!!,
                        nameTextFieldEnableList = nameTextFieldEnableList,
                        valueNameMeasurementList = valueNameMeasurementList,
                        mLuxmeterMeasurementController = mLuxmeterMeasurementController,
                        selectedMeasurement = selectedMeasurement,
                        firstFocus = firstFocus,
                        openDialog = openDialog
                    )
                }
            }
            Divider()
        }
    }

    // The dialog is composed only while openDialog is true; the rows and both dialog buttons
    // receive this same state object.
    if (openDialog.value)
        AlertDialog(
            onDismissRequest = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure4,
            confirmButton = {
                TextButton(
                    onClick = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure5x1(
                        nameTextFieldEnableList,
                        indexSelectedMeasurement,
                        valueNameMeasurementList,
                        mLuxmeterMeasurementController,
                        selectedMeasurement,
                        measurementsList,
                        openDialog,
                        mContext
                    )
                ) {
                    Text("Aceptar")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = remember(openDialog) { LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure6x1x1(openDialog) }
                ) {
                    Text("Cancelar")
                }
            },
            title = {
                Text("Borrar datos de la medición.")
            },
            text = {
                Column {
                    // The string template turns the selected measurement's name into the dialog
                    // body text.
                    Text(
                        text = "${selectedMeasurement.value.name}",
                        color = Color.Black,
                        fontFamily = robotoRegular,
                        style = TextStyle(fontSize = 16.sp)
                    )
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
}


/**
 * Top bar with a fixed title and a back icon; it reads only the context, which it passes to the
 * back button's handler.
 */
@Composable
fun Toolbar3() {

    val mContext = LocalContext.current

    TopAppBar(
        title = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, end = (8).dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title column take the row width left over after the 8 dp end
                // padding.
                Column(Modifier.weight(1f)) {
                    Text(
                        text = "Datos Guardados",
                        color = Color.White,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 18.sp
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = LuxmeterSavedDatesScreenToolbar3Closure1x1(mContext)) {
                // contentDescription is null, so accessibility services get no label for this back
                // icon.
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(2.dp)
                )
            }
        },
        backgroundColor = colorResource(id = R.color.color_lab4biology)
    )
}
