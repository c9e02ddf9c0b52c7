/*
 * Draws one row of the saved-measurements list for a given index, switching between a read-only
 * view and an inline name editor. State is shared with the rest of the screen through the
 * constructor: the per-row edit flags and name values live in snapshot lists indexed in step with
 * items, and the selection, edit flag and dialog flag are mutable states. Gestures and key actions
 * are not handled here; each is wrapped in a handler object that receives the same shared states,
 * the row's model and, where needed, its index. Because the row reads the snapshot lists during
 * composition, changing an entry for this index recomposes the row into the other mode.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2SavedSamplesController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel
import com.belsania.lab4physics.ui.theme.robotoRegular

import java.util.concurrent.atomic.AtomicReference

/** Row of one saved measurement: its name (or a name editor) and date, plus share and delete icons. */
class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x2(
    private val items: List<InspectorV2MeasurementModel>,
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val selectedMeasurement: AtomicReference<MutableState<InspectorV2MeasurementModel>?>,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val inspectorV2SavedSamplesController: InspectorV2SavedSamplesController,
    private val focusRequester: FocusRequester,
    private val openDialog: MutableState<Boolean>
) {
    /**
     * Called once per list item with that item's index; items, nameTextFieldEnableList and
     * valueNameMeasurementList must each hold an entry at that index, or the lookups throw
     * IndexOutOfBoundsException.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Looked up once per composition so every handler below captures the same model object,
        // e.g. index 3 reads items[3] and each click handler gets that instance.
        val itemMeasurement = items[index]
        // The whole 100 dp row takes both tap and long-press; each handler is a new object built
        // on every composition from the shared states, so it sees the current item and index.
        val rowModifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .combinedClickable(
                onLongClick = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x1(
                    flagEditNameMeasurement,
                    selectedMeasurement,
                    itemMeasurement,
                    indexSelectedMeasurement,
                    index,
                    nameTextFieldEnableList
                ),
                onClick = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x2(
                    flagEditNameMeasurement,
                    nameTextFieldEnableList,
                    valueNameMeasurementList,
                    indexSelectedMeasurement,
                    inspectorV2SavedSamplesController,
                    selectedMeasurement,
                    itemMeasurement
                )
            )
        // SpaceAround spreads the text column and the two icons evenly across the full width,
        // centred vertically.
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The per-row flag chooses the mode; reading it from the snapshot list here ties
                // this row's recomposition to that entry.
                if (nameTextFieldEnableList[index]) {
                    val measurementName = valueNameMeasurementList[index]
                    // The field is given only the String text of the stored TextFieldValue, so the
                    // cursor and selection held in the list entry are not passed in; edits flow
                    // back through onValueChange, and the Done key runs the onDone handler with
                    // the index, lists, controller and model.
                    OutlinedTextField(
                        value = measurementName.text,
                        onValueChange = remember(valueNameMeasurementList, index) {
                            // remember keyed on the list and index keeps one change handler per
                            // row across recompositions and builds a new one only when either key
                            // changes.
                            InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x3x1x2x1(
                                valueNameMeasurementList,
                                index
                            )
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        shape = RoundedCornerShape(8.dp),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.None,
                            autoCorrectEnabled = false,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x3x1x1(
                                flagEditNameMeasurement,
                                nameTextFieldEnableList,
                                index,
                                valueNameMeasurementList,
                                inspectorV2SavedSamplesController,
                                itemMeasurement
                            )
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.Black,
                            backgroundColor = Color.White
                        )
                    )
                } else {
                    // Outside edit mode the name comes from valueNameMeasurementList rather than
                    // the model, so text typed in the editor is what the row shows once editing
                    // ends.
                    Text(
                        text = valueNameMeasurementList[index].text,
                        fontWeight = FontWeight.W600,
                        color = Color.Black,
                        fontFamily = robotoRegular
                    )
                    // The date is printed in its plain toString form, in light grey italics under
                    // the name.
                    Text(
                        text = itemMeasurement.date.toString(),
                        color = Color.LightGray,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.W600,
                        fontFamily = robotoRegular
                    )
                }
            }
            // The share and delete icons appear only when this row is not being edited, so while
            // editing the field has the row to itself and neither icon can be tapped.
            if (!nameTextFieldEnableList[index]) {
                // The share handler gets the same states and model as the row tap handler, but not
                // the index.
                Icon(
                    imageVector = Icons.Filled.Share,
                    contentDescription = "Cover",
                    modifier = Modifier
                        .clickable(
                            onClick = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x3x2(
                                flagEditNameMeasurement,
                                nameTextFieldEnableList,
                                valueNameMeasurementList,
                                indexSelectedMeasurement,
                                inspectorV2SavedSamplesController,
                                selectedMeasurement,
                                itemMeasurement
                            )
                        )
                        .size(40.dp),
                    tint = Color.Gray
                )
                // Unlike share, the delete handler also gets the row index and the openDialog
                // state.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Cover",
                    modifier = Modifier
                        .clickable(
                            onClick = InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenClosure3x1x1x1x3x3(
                                flagEditNameMeasurement,
                                nameTextFieldEnableList,
                                valueNameMeasurementList,
                                indexSelectedMeasurement,
                                inspectorV2SavedSamplesController,
                                selectedMeasurement,
                                index,
                                itemMeasurement,
                                openDialog
                            )
                        )
                        .size(40.dp),
                    tint = Color.Gray
                )
            }
        }
    }
}
