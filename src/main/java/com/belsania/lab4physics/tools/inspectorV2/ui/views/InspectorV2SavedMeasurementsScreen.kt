/*
 * Shows the saved measurements as a scrollable list, with inline renaming and a rename dialog. On
 * each composition it reloads every measurement from InspectorV2SavedSamplesController into a
 * remembered snapshot list. It also builds per-row state: an edit-enabled flag and a
 * TextFieldValue holding each name. The list rows and the dialog buttons are built by the helper
 * functions called below, which receive these shared state objects. While edit mode is on, a
 * transparent overlay catches taps outside the row and commits or reverts the typed name.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2SavedSamplesController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel
import com.belsania.lab4physics.ui.theme.nunitoBlack
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.concurrent.atomic.AtomicReference

@Composable
fun InspectorV2SavedSamplesScreen() {

    val context = LocalContext.current

    // The AtomicReference is recreated on every composition, but it always wraps the same
    // remembered list, so rows and dialog callbacks read one shared list.
    val measurementsList = AtomicReference<SnapshotStateList<InspectorV2MeasurementModel>?>(
        remember { mutableStateListOf<InspectorV2MeasurementModel>() }
    )
    // The list is cleared and refilled from the controller on each recomposition, so it mirrors
    // stored data rather than accumulating duplicates.
    measurementsList.get()!!.clear()

    // A new controller is built and the measurements are queried again every time this function
    // recomposes.
    val controller= InspectorV2SavedSamplesController(LocalContext.current)
    val allMeasurements = controller.getAllMeasurements()
    allMeasurements.forEach {
        measurementsList.get()!!.add(it)
    }

    // This plain list only seeds the remembered state list below; remember ignores it on later
    // recompositions, so the flag count stays fixed at the first load's size.
    var listNameTextFieldEnable: MutableList<Boolean> = MutableList(allMeasurements.size) { false }

    var nameTextFieldEnableList = remember {
        mutableStateListOf<Boolean>().apply { addAll(listNameTextFieldEnable) }
    }

    // Each name becomes a TextFieldValue with the cursor placed after the last character; for
    // example, a name of length 9 gets TextRange(9).
    var textFieldListTemp: MutableList<TextFieldValue> = ArrayList()
    allMeasurements.forEach {
        val valueText= TextFieldValue(
            text=it.name,
            selection = TextRange(it.name.length)
        )
        textFieldListTemp.add(valueText)
    }

    // This index points into valueNameMeasurementList and starts at the first row; the overlay
    // below uses it to find which text field to commit or restore.
    val indexSelectedMeasurement = remember { mutableStateOf(0) }
    var valueNameMeasurementList = remember {
        mutableStateListOf<TextFieldValue>().apply { addAll(textFieldListTemp) }
    }

    val openDialog =  remember { mutableStateOf(false) }
    val flagEditNameMeasurement =  remember { mutableStateOf(false) }
    // Index 0 is read here, so at least one saved measurement must exist on first composition;
    // after that, remember keeps whichever measurement was last selected.
    val selectedMeasurement = AtomicReference<MutableState<InspectorV2MeasurementModel>?>(
        remember { mutableStateOf(measurementsList.get()!![0]) }
    )

    // One FocusRequester is shared by all rows and is triggered by the LaunchedEffect below when
    // edit mode starts.
    val focusRequester = remember { FocusRequester() }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)){
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            //btn back
            BtnBackSavedSample()
            Text(
                stringResource(R.string.icv2_saved_samples_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                fontFamily = nunitoBlack,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF6200EE),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // Items are given no keys (null), so rows are identified by position and row state
            // lines up with the parallel index-based lists.
            LazyColumn {
                val measurements = measurementsList.get()!!
                items(
                    measurements.size,
                    null,
                    itemContent = { index -> InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x2(
                        measurements,
                        flagEditNameMeasurement,
                        selectedMeasurement,
                        indexSelectedMeasurement,
                        nameTextFieldEnableList,
                        valueNameMeasurementList,
                        controller,
                        focusRequester,
                        openDialog
                    )(this, index) }
                )
            }
            Divider()
            // The overlay exists only in edit mode and fills the space under the divider, so a tap
            // outside the list ends the edit.
            if (flagEditNameMeasurement.value)
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable {
                        // To end editing, every row's edit flag is cleared, not just the selected
                        // one. A non-empty name is then saved through the controller using the
                        // selected measurement's id. An empty name is not saved; the field is
                        // reset to the stored name with the cursor at its end.
                        if (flagEditNameMeasurement.value){
                            flagEditNameMeasurement.value=false
                            for (i in nameTextFieldEnableList.indices){
                                nameTextFieldEnableList[i]=false
                            }
                            if (valueNameMeasurementList[indexSelectedMeasurement.value].text!="")
                                controller.renamedMeasurement(
                                    selectedMeasurement.get()!!.value.idMeasurement,
                                    valueNameMeasurementList[indexSelectedMeasurement.value].text
                                )
                            else
                                valueNameMeasurementList[indexSelectedMeasurement.value]=TextFieldValue(
                                    text=selectedMeasurement.get()!!.value.name,
                                    selection = TextRange(selectedMeasurement.get()!!.value.name.length)
                                )
                        }
                    }
                )
        }
    }

    if(flagEditNameMeasurement.value){
        // With the Unit key, the effect runs once each time edit mode enters composition, so focus
        // is requested at the start of every edit rather than on every recomposition.
        LaunchedEffect(Unit){
            focusRequester.requestFocus()
        }
    }

    //OPEN DIALOG
    if (openDialog.value) {
        // The dialog shows while openDialog is true; the button callbacks come from helper
        // functions given the shared state, the controller and the context.
        AlertDialog(
            onDismissRequest = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure5,
            confirmButton = {
                TextButton(onClick = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure6x1(
                    nameTextFieldEnableList,
                    indexSelectedMeasurement,
                    valueNameMeasurementList,
                    controller,
                    selectedMeasurement,
                    measurementsList,
                    openDialog,
                    context
                )) {
                    Text(
                        color=Color.Black,
                        text = "Renombrar"
                    )
                }
            },
            modifier = Modifier
                .size(
                    width = 350.dp,
                    height = 200.dp
                ),
            dismissButton = {
                TextButton(
                    onClick = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure7x1x1(openDialog)
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            color=Color.Black,
                            textAlign = TextAlign.Center,
                            text = "Cerrar"
                        )
                    }
                }
            },
            title = {
                Text(
                    color=Color.Black,
                    text = "Editar",
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            },
            text = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start)
                {
                    // The dialog body reads the selected measurement's state, so it shows the name
                    // of the row that opened it.
                    Text(
                        text = "${selectedMeasurement.get()!!.value.name}",
                        color= Color.Black,
                        fontFamily = robotoRegular,
                        style= TextStyle(
                            fontSize= 16.sp
                        )
                    )
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.White
        )
    }
}

/**
 * Draws the back arrow; a tap restarts MainInspectorV2 instead of popping the back stack.
 */
@Composable
fun BtnBackSavedSample() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "Cover",
            modifier = Modifier
                .padding(8.dp)
                .clickable {
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above MainInspectorV2 if it
                    // is already in the task. FLAG_ACTIVITY_NEW_TASK lets startActivity work even
                    // when the composition context is not an Activity.
                    context.startActivity(
                        Intent(
                            context, MainInspectorV2::class.java
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    )
                }
                .width(50.dp)
                .height(50.dp),
            tint = Color.Black
        )
    }
}
