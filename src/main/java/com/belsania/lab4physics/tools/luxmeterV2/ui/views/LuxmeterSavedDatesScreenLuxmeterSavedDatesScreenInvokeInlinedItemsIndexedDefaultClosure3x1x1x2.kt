/*
 * Draws one row of the saved luxmeter measurements list and hands each gesture to a separate
 * handler object built from the same shared Compose state. The row reads its measurement from
 * items at index and reads that index in the parallel snapshot lists nameTextFieldEnableList and
 * valueNameMeasurementList, so all three must stay the same length and order. When the row's edit
 * flag is true, it shows a text field for the name. Otherwise it shows the name, the date and the
 * share and delete icons. The top-level measurementItem builds a fresh instance with the screen's
 * state and invokes it at once for the current LazyItemScope and index.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterSavedMeasurementController
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Holds only references to state owned by the caller. A new instance is made on every call of
 * measurementItem, so nothing kept here outlives one composition of the row.
 */
class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x2(
    private val items: List<LuxmeterV2MeasurementModel>,
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val selectedMeasurement: MutableState<LuxmeterV2MeasurementModel>,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val luxmeterSavedMeasurementController: LuxmeterSavedMeasurementController,
    private val focusRequester: FocusRequester,
    private val openDialog: MutableState<Boolean>
) {
    /**
     * The index must be valid in items and in both snapshot lists, or the list reads below throw
     * IndexOutOfBoundsException.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This row's model is passed to the row's handlers directly, so the handlers can act on
        // the tapped row rather than only on whatever selectedMeasurement currently holds.
        val measurement = items[index]
        // Listado
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .combinedClickable(
                    onLongClick = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x1(
                        flagEditNameMeasurement,
                        selectedMeasurement,
                        measurement,
                        indexSelectedMeasurement,
                        index,
                        nameTextFieldEnableList
                    ),
                    onClick = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x2(
                        flagEditNameMeasurement,
                        nameTextFieldEnableList,
                        valueNameMeasurementList,
                        indexSelectedMeasurement,
                        luxmeterSavedMeasurementController,
                        selectedMeasurement,
                        measurement
                    )
                ),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
            content = {

                // Texto de nombre y fecha de medicion o TextField si se eligio editar el nombre
                Column(
                    content = {
                        if (nameTextFieldEnableList[index]) {
                            // The field receives the plain String from the stored TextFieldValue,
                            // so only its text is used here. The onDone handler receives the row's
                            // index and model together with the edit flag, both lists and the
                            // controller. The same focusRequester is handed to every row that is
                            // being edited.
                            OutlinedTextField(
                                value = valueNameMeasurementList[index].text,
                                keyboardOptions = KeyboardOptions.Default.copy(
                                    capitalization = KeyboardCapitalization.None,
                                    autoCorrectEnabled = false,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x1x1(
                                        flagEditNameMeasurement,
                                        nameTextFieldEnableList,
                                        index,
                                        valueNameMeasurementList,
                                        luxmeterSavedMeasurementController,
                                        measurement
                                    )
                                ),
                                shape = RoundedCornerShape(8.dp),
                                colors = TextFieldDefaults.textFieldColors(
                                    textColor = colorResource(id = R.color.cyan_background),
                                    backgroundColor = Color.White
                                ),
                                modifier = Modifier
                                    .focusRequester(focusRequester)
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                onValueChange = remember(valueNameMeasurementList, index) {
                                    // The handler is wrapped in remember keyed on the list and the
                                    // index. The same instance is therefore reused across
                                    // recompositions and rebuilt only when either key changes. For
                                    // example, if a deletion moves this row from index 3 to index
                                    // 2, a new handler bound to 2 is created instead of one that
                                    // would keep writing to slot 3.
                                    LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x1x2x1(
                                        valueNameMeasurementList,
                                        index
                                    )
                                }
                            )
                        } else {
                            // The name shown comes from valueNameMeasurementList, not from the
                            // model, so whatever text the edit path stores in that list is what
                            // appears here.
                            Text(
                                text = valueNameMeasurementList[index].text,
                                color = Color.Black,
                                fontWeight = FontWeight.W600,
                                fontFamily = robotoRegular
                            )
                            // The date is printed with its own toString, so the displayed format
                            // is whatever the date type's string form produces.
                            Text(
                                text = measurement.date.toString(),
                                color = Color.LightGray,
                                fontStyle = FontStyle.Italic,
                                fontWeight = FontWeight.W600,
                                fontFamily = robotoRegular
                            )
                        }
                    }
                )

                // Botones de la derecha
                if (!nameTextFieldEnableList[index]) {
                    // The icons are drawn only outside edit mode, so share and delete cannot be
                    // tapped while the name field is open. The share handler receives the
                    // controller and this row's model.
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = "Compartir",
                        tint = Color.Gray,
                        modifier = Modifier
                            .clickable(onClick = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x2(
                                luxmeterSavedMeasurementController,
                                measurement
                            ))
                            .size(40.dp)
                    )
                    // Tapping this icon passes the row's index, its model and openDialog to a
                    // handler. The later deletion removes entries by indexSelectedMeasurement and
                    // selectedMeasurement, so those two must end up pointing at this same row.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Eliminar",
                        tint = Color.Gray,
                        modifier = Modifier
                            .clickable(onClick = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenClosure3x1x1x1x3x3(
                                indexSelectedMeasurement,
                                index,
                                selectedMeasurement,
                                measurement,
                                openDialog
                            ))
                            .size(40.dp)
                    )
                }

            }
        )
    }

}

// The item of the saved measurements list, as LuxmeterSavedDatesScreen calls it
@Composable
fun LazyItemScope.measurementItem(
    flagEditNameMeasurement: MutableState<Boolean>,
    indexSelectedMeasurement: MutableState<Int>,
    index: Int,
    measurementsList: List<LuxmeterV2MeasurementModel>,
    nameTextFieldEnableList: SnapshotStateList<Boolean>,
    valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    mLuxmeterMeasurementController: LuxmeterSavedMeasurementController,
    selectedMeasurement: MutableState<LuxmeterV2MeasurementModel>,
    firstFocus: FocusRequester,
    openDialog: MutableState<Boolean>
) = LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x2(
    measurementsList, flagEditNameMeasurement, selectedMeasurement, indexSelectedMeasurement,
    nameTextFieldEnableList, valueNameMeasurementList, mLuxmeterMeasurementController, firstFocus, openDialog
)(this, index)
