/*
 * Renders one row of a lazy list: a label and then either a fixed value or a numeric text field,
 * with the unit text aligned to the right. Each entry in listSamples is a comma-separated string
 * read by position, and its third field decides whether the row is read-only. The row reads and
 * writes the caller-owned valueStateListSamples at the same index, so the caller sees both typed
 * and fixed values there. The validations list for that index goes to the change handler and to
 * the trailing icon.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.test.ui.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One instance can serve every row, since the row is chosen by the index passed to invoke. That
 * index must be valid for listSamples and for both state lists, because the state list is written
 * with set rather than add.
 */
class ConcentrationSampleItem(
    private val listSamples: List<String>,
    private val valueStateListSamples: SnapshotStateList<String>,
    private val valueStateValidations: SnapshotStateList<Boolean>,
    private val valueUnit: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Row(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                val localState = remember {
                    mutableStateOf("")
                }

                // Field 0 is the label, so for "Mass,5,0" this shows "Mass". Every entry needs at
                // least three comma-separated fields, or the field-2 lookup below throws.
                Text(
                    text = listSamples[index].split(',')[0],
                    fontSize = 15.sp,
                    modifier = Modifier.padding(vertical = 5.dp)
                )
                val textFieldColors = TextFieldDefaults.outlinedTextFieldColors()
                // A third field of "0" marks a fixed value that is shown instead of edited
                if (listSamples[index].split(",")[2] == "0") {
                    // Field 1 is copied into the shared state on every composition. For "Mass,5,0"
                    // the state at this index becomes "5", replacing any earlier value, so the
                    // caller reads fixed rows the same way as edited ones.
                    valueStateListSamples[index] = listSamples[index].split(",")[1]
                    Text(
                        text = valueStateListSamples[index],
                        modifier = Modifier
                            .width(150.dp)
                            .height(50.dp)
                            .padding(start = 16.dp, top = 15.dp),
                        fontSize = 12.sp
                    )
                } else {
                    OutlinedTextField(
                        value = valueStateListSamples[index],
                        onValueChange = remember(valueStateListSamples, index, valueStateValidations) {
                            SampleValueChange(
                                valueStateListSamples,
                                index,
                                valueStateValidations
                            )
                        },
                        modifier = Modifier
                            .width(150.dp)
                            .height(50.dp),
                        textStyle = TextStyle(fontSize = 12.sp),
                        enabled = true,
                        placeholder = { SamplePlaceholder() },
                        trailingIcon = {
                            SampleTrailingIcon(
                                valueStateListSamples,
                                index,
                                valueStateValidations
                            )
                        },
                        shape = RoundedCornerShape(10.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        singleLine = true,
                        colors = textFieldColors,
                    )
                }
            }

            // fillMaxWidth together with End alignment pushes the unit text to the right edge of
            // the row, after the value column.
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                Text(text = valueUnit, fontSize = 15.sp)
            }
        }
    }
}
