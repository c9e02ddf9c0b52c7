/*
 * Shows the saved colorimeter measurements as a scrollable list with rename and delete handling,
 * plus a back button to the colorimeter's main activity. The screen observes the view model's
 * list, copies it into a state list on every recomposition and builds per-row edit flags and text
 * values that are remembered against that list. Each row is handed the shared mutable states for
 * edit flags, selection, text values and the dialog flag, so it can write to them. This composable
 * then ends a rename when the overlay is tapped and passes a confirmed deletion to the view model,
 * while renames are sent through the controller.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesController
import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesViewModel
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import com.belsania.lab4physics.ui.theme.NunitoBlack
import com.belsania.lab4physics.ui.theme.RobotoRegular

/**
 * Draws nothing unless the observed list is non-empty and its first element is not named "empty";
 * the view model comes from Hilt by default.
 */
@Composable
fun ColorimeterV2SavedSamplesScreen(
    model: ColorimeterV2SavedSamplesViewModel = hiltViewModel()
) {

    val context = LocalContext.current

    // Until the LiveData emits, the state holds a one-element list with a default model, so the
    // checks below run on that placeholder first.
    val listMeasurements = model.listMeasurements.observeAsState(
        listOf(
            ColorimeterV2MeasurementModel()
        )
    )

    // The list is remembered but cleared and refilled from the observed value on every
    // recomposition, so it always mirrors the latest emission.
    val measurementsList = remember{mutableStateListOf<ColorimeterV2MeasurementModel>()}

    measurementsList.clear()

    val context2 = LocalContext.current

    // Built anew on each recomposition, from the same context that the earlier LocalContext read
    // returns.
    val controller = ColorimeterV2SavedSamplesController(context2)

    if(listMeasurements.value.isNotEmpty()){
        // The isNotEmpty check above guarantees that index 0 exists here and that
        // measurementsList[0] below can be read.
        if(listMeasurements.value[0].name != "empty"){

            for(measurements in listMeasurements.value){
                measurementsList.add(measurements)
            }

            val isEnableList = ArrayList<Boolean>()
            for (m in listMeasurements.value){
                isEnableList.add(false)
            }

            // Keyed on the observed list, so a new emission resets every row to not editable, with
            // one false per measurement.
            val nameTextFieldEnableList = remember(listMeasurements.value){ mutableStateListOf<Boolean>().apply { addAll(isEnableList) } }

            val valueNameMeasurementList = ArrayList<TextFieldValue>()
            for(m in listMeasurements.value){
                // Places the cursor after the last character; for a name "Sample1" the range is
                // TextRange(7).
                valueNameMeasurementList.add(TextFieldValue(text = m.name, TextRange(m.name.length)))
            }

            // Not keyed on the list, so the selected index survives list changes and must still be
            // within valueList's bounds when the overlay reads it.
            val indexSelectedMeasurementState = remember{mutableStateOf(0)}
            var indexSelectedMeasurement by indexSelectedMeasurementState

            // Remembered against the same key as the edit flags, so both lists keep one entry per
            // measurement in the same order.
            val valueList = remember(listMeasurements.value){ mutableStateListOf<TextFieldValue>().apply { addAll(valueNameMeasurementList) } }

            val openDialogState = remember { mutableStateOf(false) }
            var openDialog by openDialogState
            val flagEditNameMeasurementState = remember { mutableStateOf(false) }
            var flagEditNameMeasurement by flagEditNameMeasurementState
            // The initial value is taken only once; later changes come from the writes the row
            // content makes through this state.
            val selectedMeasurementState = remember {mutableStateOf(measurementsList[0])}
            var selectedMeasurement by selectedMeasurementState
            val focusRequester = remember { FocusRequester() }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ){
                Column(modifier = Modifier) {

                    //Btn back
                    BtnBackSavedSample()

                    //Title
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp),
                        text = stringResource(id = R.string.icv2_saved_samples_title),
                        textAlign = TextAlign.Center,
                        fontFamily = NunitoBlack,
                        style = TextStyle(
                            color = Color(0xFF6200EE),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )

                    LazyColumn(){

                        // Each item gets the MutableState objects themselves rather than their
                        // values, so writes made inside a row recompose this screen.
                        items(
                            measurementsList.size,
                            null,
                            itemContent = { index -> ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x2(
                                measurementsList,
                                nameTextFieldEnableList,
                                flagEditNameMeasurementState,
                                selectedMeasurementState,
                                indexSelectedMeasurementState,
                                valueList,
                                controller,
                                focusRequester,
                                openDialogState
                            )(this, index) }
                        )
                    }



                    Divider()

                    // While a name is being edited, a transparent full-size box covers the rest of
                    // the column, so a tap outside the row ends the edit.
                    if(flagEditNameMeasurement){

                        //Overlay that ends name editing when tapped
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Transparent)
                                .clickable {
                                    // Ends editing first and disables every row's text field
                                    // before it decides whether the new name is saved.
                                    if(flagEditNameMeasurement){
                                        flagEditNameMeasurement = false
                                        for(index in 0  until nameTextFieldEnableList.size)
                                            nameTextFieldEnableList[index] = false

                                        // A non-blank entry is saved under the selected
                                        // measurement's id, and the index selects the text value
                                        // of the same row.
                                        if(valueList[indexSelectedMeasurement].text != ""){
                                            controller.renamedMeasurement(
                                                selectedMeasurement.idMeasurement,
                                                valueList[indexSelectedMeasurement].text
                                            )
                                        }else{
                                            // An empty entry is not saved; the field gets back the
                                            // stored name, with the cursor placed at its end.
                                            valueList[indexSelectedMeasurement] =
                                                TextFieldValue(selectedMeasurement.name,
                                                    TextRange( selectedMeasurement.name.length))
                                        }
                                    }
                                }
                        )

                    }

                }

            }

            // The Unit key runs the focus request once each time editing starts; when the flag
            // turns false the effect leaves composition, so the next edit launches it again.
            if(flagEditNameMeasurement){
                LaunchedEffect(key1 = Unit, block = {
                    focusRequester.requestFocus()
                })
            }

            // Confirming closes the dialog before asking the view model to delete the measurement
            // that is selected at that moment.
            if(openDialog){
                ColorimeterV2SaveSAmpleDialog(
                    measurementName = selectedMeasurement.name,
                    onClickDismiss = {
                        openDialog = false
                    },
                    onClickConfirm = {
                        openDialog = false
                        model.deleteMeasurement(
                            selectedMeasurement,
                            ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure6x1(context)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Shows the measurement name in a fixed 350 by 200 dp box; the buttons call the given callbacks
 * through wrapper functions.
 */
@Composable
fun ColorimeterV2SaveSAmpleDialog(
    measurementName: String,
    onClickDismiss: () -> Unit,
    onClickConfirm: () -> Unit
){
    // The button labels use the material3 Text, while the body text uses the material Text with
    // the screen's own font.
    AlertDialog(
        onDismissRequest = ColorimeterV2SavedMeasurementsScreenColorimeterV2SaveSAmpleDialogClosure,
        confirmButton = {
            TextButton(
                onClick = ColorimeterV2SavedMeasurementsScreenColorimeterV2SaveSAmpleDialogClosure2x1x1(onClickConfirm)
            ) {
                androidx.compose.material3.Text(
                    text =  stringResource(id = R.string.yes_label,),
                )
            }
        },
        modifier = Modifier.size(350.dp,200.dp),
        dismissButton = {
            TextButton(
                onClick = ColorimeterV2SavedMeasurementsScreenColorimeterV2SaveSAmpleDialogClosure3x1x1(onClickDismiss)
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.cancelButtonDLabel),
                )
            }
        },
        title = {
            androidx.compose.material3.Text(
                text = stringResource(id = R.string.saved_sample_title_label),
            )
        },
        text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = measurementName,
                    color = Color.Black,
                    fontFamily = RobotoRegular,
                    style = TextStyle(fontSize = 16.sp)
                )

            }
        },
        backgroundColor = Color.White,
        contentColor = Color.White
    )
}

/**
 * Draws a 50 dp high row holding a back arrow that restarts the main colorimeter activity.
 */
@Composable
fun BtnBackSavedSample(){

    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "Cover",
            modifier = Modifier
                .padding(8.dp)
                .clickable {
                    var intent = Intent(context, MainColorimeterV2::class.java)
                    // CLEAR_TOP finishes any activities stacked above an existing
                    // MainColorimeterV2 and brings it forward, and NEW_TASK allows the start from
                    // any Context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                }
                .width(50.dp)
                .height(50.dp),
            tint = Color.Black
        )

    }
}
