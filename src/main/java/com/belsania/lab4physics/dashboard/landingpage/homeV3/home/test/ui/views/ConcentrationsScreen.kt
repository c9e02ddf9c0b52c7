/*
 * Lets the user pick a concentration unit and holds per-sample input state for a concentration
 * entry screen. ConcentrationsScreen keeps the chosen unit and a dialog-visibility flag in
 * remembered state. Tapping the unit card sets the flag; the five-argument Dialog then opens a
 * window dialog whose content receives the setters, and choosing a unit writes it back and clears
 * the flag. Sample rows receive two snapshot lists, one text value and one Boolean per sample. The
 * confirm button is enabled by comparing the count of true flags with the number of samples marked
 * as required. Two Dialog overloads are told apart by argument count and names.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shows the two-argument unit picker only while showDialog is true; of its parameters only the two
 * setters reach the dialog, and setConcUnit receives the chosen unit string.
 */
@Composable
fun atConcentrationsDialog(
    showDialog: Boolean,
    setShowDialog:(Boolean)->Unit,
    exp:ModelExperiment,
    value: String,
    text: String,
    options: List<String?>?,
    setConcUnit: (String) -> Unit
) {
    if (showDialog) {
        // Two positional arguments resolve to the AlertDialog overload below, not to the Compose
        // window Dialog.
        Dialog(
            setShowDialog,
            setConcUnit
        )
    }
}

/**
 * Unit picker built as an AlertDialog with no title or text, with its whole body placed in the
 * buttons slot. Its onDismissRequest does nothing, so back presses and outside taps leave it open.
 * The only way out is picking an option, which calls setValueUnit with that option and then
 * setShowDialog(false).
 */
@Composable
fun Dialog(
    setShowDialog:(Boolean)->Unit,
    setValueUnit: (String) -> Unit,
) = AlertDialog(
    onDismissRequest = {},
    title = null,
    text = null,
    buttons = {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp)
                .width(200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The nine labels are passed through unchanged as the unit value, so the text shown is
            // exactly the string the caller stores.
            listOf(
                "mg/L",
                "mg/mL",
                "g/L",
                "g/mL",
                "% m/v",
                "mM",
                "M",
                "mg/dL",
                "% v/v"
            ).forEach { option ->
                TextButton(
                    onClick = {
                        setValueUnit(option)
                        setShowDialog(false)
                    },
                    modifier = Modifier
                        .width(width = 200.dp)
                ) {
                    Text(
                        text = option,
                        color = Color.Black,
                        fontSize = 15.sp
                    )
                }
                // A divider follows every option, the last one included.
                Divider()
            }
        }
    }
)

/**
 * The opt-in is required by the clickable Card overload used for the unit selector.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConcentrationsScreen() {
    // Destructuring a MutableState yields its current value and a setter. remember keeps the unit
    // across recompositions, and it starts as mg/L, the first option in the picker.
    val (valueUnit, setValueUnit) = remember { mutableStateOf("mg/L") }
    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }

    // Each entry is a name, a value and a required flag separated by commas; the flag is the third
    // field.
    val samples = listOf(
        "Blanco (BL),0.0,0", "Muestra 1,0.0,1", "Muestra 2,0.0,1", "Muestra 3,0.0,1",
        "Muestra 4,0.0,1", "Muestra 5,0.0,1", "Muestra Problema,x,0"
    )

    val emptySamples = List(samples.size) { "" }
    // Snapshot lists make element writes trigger recomposition. Both lists are sized to samples,
    // so an index in one refers to the same sample in the others.
    val valueStateListSamples = remember { mutableStateListOf<String>().apply { addAll(emptySamples) } }

    // Every sample starts as not validated, so the confirm button starts disabled whenever at
    // least one sample is required.
    val initialValidations = List(samples.size) { false }
    val valueStateValidations = remember { mutableStateListOf<Boolean>().apply { addAll(initialValidations) } }

    // Counts samples whose third field is 1. With the list above, Muestra 1 to 5 count and Blanco
    // and Muestra Problema do not, giving 5. Every entry needs at least three fields, or
    // split()[2] throws.
    val requiredValidations = samples.count{
        it.split(',')[2] == "1"
    }

    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ){
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Outlined.ArrowBack,
                            contentDescription = "",
                            modifier = Modifier.padding(horizontal = 10.dp)
                        )
                        Text(
                            text = "Ingresa concentraciones",
                            color = Color.Magenta,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Unidades de\nconcentración",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.subtitle2
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            // Tapping the card only raises the flag; the picker reads it on the
                            // next recomposition.
                            Card(
                                onClick = {
                                    setShowDialog(true)
                                },
                                shape = RoundedCornerShape(18.dp),
                                border = BorderStroke(2.dp, Color.Black)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 10.dp,
                                            vertical = 8.dp
                                        ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Shows the currently selected unit, so it updates as soon as
                                    // the picker calls setValueUnit.
                                    Text(
                                        text = valueUnit,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Icon(
                                        Icons.Outlined.ArrowDropDown,
                                        contentDescription = ""
                                    )
                                }
                            }
                        }
                    }

                    // Five positional arguments select the window-dialog overload at the end of
                    // this file, which draws nothing while showDialog is false.
                    Dialog(
                        showDialog,
                        setShowDialog,
                        setValueUnit,
                        {},
                        {}
                    )
                }
            }

            // The list takes three quarters of the height offered here, leaving the space below
            // for the confirm button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.75f),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // One row per sample. The row index is discarded, and each call gets the whole
                    // samples list, both state lists and the current unit.
                    items(samples.count()) { _ ->
                        sampleItem(samples, valueStateListSamples, valueStateValidations, valueUnit)
                    }
                }
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Enabled only when the number of true validation flags equals the required count,
                // for example exactly 5 with the sample list above; any other count leaves it
                // gray.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 0.dp)
                        .height(60.dp)
                        .fillMaxSize(),
                    enabled = valueStateValidations.count{ it == true } == requiredValidations,
                    shape = RoundedCornerShape(40.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Green,
                        disabledBackgroundColor = Color.Gray
                    )
                ) {
                    Text(
                        text = "Confirmar",
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Window-based unit picker. While showDialog is true, it opens a platform dialog that a back press
 * or an outside tap closes by calling setShowDialog(false). It draws dialogContent on a themed
 * medium-shape Surface and passes it the same two setters.
 */
@Composable
fun Dialog(
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    setValueUnit: (String) -> Unit,
    onConfirmClicked : () -> Unit,
    onDismiss : () -> Unit
){
    if (showDialog) {
        // Named arguments make this call resolve to the Compose window Dialog rather than to
        // either overload in this file.
        Dialog(
            onDismissRequest = { setShowDialog(false) },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            // Draw a rectangle shape with rounded corners inside the dialog
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.surface
            ) {
                dialogContent(
                    setShowDialog,
                    setValueUnit
                )
            }
        }
    }
}
