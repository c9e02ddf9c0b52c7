/*
 * Draws one row of a lazy list of saved measurements, picked by index, as a fixed-height Row whose
 * content depends on nameTextFieldEnableList[index]. When that flag is true, the row shows an
 * editable name field bound to valueNameMeasurementList[index]. Otherwise it shows the name, the
 * measurement date, and share and close icons. Each click, long-click, keyboard Done and
 * text-change handler is a separate callback object built from the shared state lists,
 * MutableState holders and the controller, so the row mostly reads state and hands it on. items,
 * nameTextFieldEnableList and valueNameMeasurementList must each hold at least index + 1 entries,
 * or the indexed reads throw.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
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

import com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesController
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import com.belsania.lab4physics.ui.theme.RobotoRegular

/**
 * Every field is a reference supplied by the caller and shared with the rest of the screen. The
 * snapshot lists and MutableState holders are read here so Compose recomposes the row when they
 * change, and they are passed on to the handlers.
 */
class ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x2(
    private val items: List<ColorimeterV2MeasurementModel>,
    private val nameTextFieldEnableList: SnapshotStateList<Boolean>,
    private val flagEditNameMeasurement: MutableState<Boolean>,
    private val selectedMeasurement: MutableState<ColorimeterV2MeasurementModel>,
    private val indexSelectedMeasurement: MutableState<Int>,
    private val valueNameMeasurementList: SnapshotStateList<TextFieldValue>,
    private val colorimeterV2SavedSamplesController: ColorimeterV2SavedSamplesController,
    private val focusRequester: FocusRequester,
    private val openDialog: MutableState<Boolean>
) {
    /**
     * The opt-in is required because combinedClickable, which provides the long-press handler, is
     * an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Both gesture handlers are built with items[index]. The long-press handler also receives
        // the index. The tap handler receives the controller and the name list instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .combinedClickable(
                    onLongClick = ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x1(
                        items[index],
                        index,
                        nameTextFieldEnableList,
                        flagEditNameMeasurement,
                        selectedMeasurement,
                        indexSelectedMeasurement,
                    ),
                    onClick = ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x2(
                        nameTextFieldEnableList,
                        valueNameMeasurementList,
                        colorimeterV2SavedSamplesController,
                        items[index],
                        flagEditNameMeasurement,
                        indexSelectedMeasurement,
                        selectedMeasurement
                    )
                ),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reading this snapshot list entry ties the branch to that list, so when the flag
                // for this index flips, the row recomposes into edit or display mode. For example,
                // with nameTextFieldEnableList = [false, true], row 1 shows the text field and row
                // 0 shows the plain name.
                if (nameTextFieldEnableList[index]) {
                    // The String overload of OutlinedTextField is fed from the stored
                    // TextFieldValue's text. ImeAction.Done puts a done key on the keyboard, and
                    // pressing it runs the onDone callback. The shared focusRequester is attached
                    // only while this field is shown, so focus can be requested for it only in
                    // edit mode.
                    OutlinedTextField(
                        value = valueNameMeasurementList[index].text,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.None,
                            autoCorrectEnabled = false,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone =
                            ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x3x1x1(
                                nameTextFieldEnableList,
                                index,
                                valueNameMeasurementList,
                                colorimeterV2SavedSamplesController,
                                items[index],
                                flagEditNameMeasurement
                            )
                        ),
                        shape = RoundedCornerShape(8.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.Black,
                            backgroundColor = Color.White
                        ),
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        onValueChange = remember(valueNameMeasurementList, index) {
                            // remember, keyed on the list and the index, keeps the same change
                            // handler across recompositions. A new handler is created only when
                            // either key changes, such as when this composable is shown for a
                            // different index.
                            ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x3x1x2x1(
                                valueNameMeasurementList,
                                index
                            )
                        }
                    )
                } else {
                    // In display mode the name comes from valueNameMeasurementList rather than
                    // items[index], so the text shown is whatever that list holds for this index.
                    Text(
                        text = valueNameMeasurementList[index].text,
                        color = Color.Black,
                        fontWeight = FontWeight.W600,
                        fontFamily = RobotoRegular
                    )
                    // The date is shown through its toString(), so its format depends on the date
                    // type inside ColorimeterV2MeasurementModel.
                    Text(
                        text = items[index].date.toString(),
                        color = Color.LightGray,
                        fontWeight = FontWeight.W600,
                        fontFamily = RobotoRegular,
                        fontStyle = FontStyle.Italic
                    )
                }
            }
            // This is the same flag as above, negated. The share and close icons appear only in
            // display mode, so neither can be tapped while the name field is open.
            if (nameTextFieldEnableList[index].not()) {
                // The share handler gets the same arguments as the row's tap handler, in the same
                // order.
                Icon(
                    imageVector = Icons.Filled.Share,
                    contentDescription = "Cover",
                    modifier = Modifier
                        .clickable(
                            onClick = ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x3x2(
                                nameTextFieldEnableList,
                                valueNameMeasurementList,
                                colorimeterV2SavedSamplesController,
                                items[index],
                                flagEditNameMeasurement,
                                indexSelectedMeasurement,
                                selectedMeasurement
                            )
                        )
                        .size(40.dp),
                    tint = Color.Gray
                )
                // The close handler is the only one given openDialog, and it also receives the
                // index alongside the item and the shared edit state.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Cover",
                    modifier = Modifier
                        .clickable(
                            onClick = ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenClosure3x1x1x1x3x3(
                                nameTextFieldEnableList,
                                valueNameMeasurementList,
                                colorimeterV2SavedSamplesController,
                                index,
                                items[index],
                                flagEditNameMeasurement,
                                indexSelectedMeasurement,
                                selectedMeasurement,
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
