/*
 * Renders one row of a lazy list that shows or edits a sample's concentration in the colorimeter
 * tool. The sample's nickName picks the row's label, and its getEditConcentration flag chooses
 * between an editable numeric field bound to valueStateListSamples[index] and read-only text. In
 * read-only mode the value is copied from the shared model's sample text into that same state
 * list, so both modes leave the current value in one place. Callers must keep listSamples,
 * valueStateListSamples and the model's listSamplesText indexable at index, and most sizes scale
 * with the screen width.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Turns off the lint check for mutableStateOf created outside remember for this composable.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun LazyItemScope.ConcentrationsSampleItem(
    configuration : Configuration,
    index : Int,
    listSamples : ArrayList<ColorimeterV2SampleModel>,
    valueStateListSamples : SnapshotStateList<String>,
    valueStateValidations : SnapshotStateList<Boolean>,
    currentFocus : FocusManager,
    valueUnit : String,
) {

    // The row holds two columns: the label and value on the left, and the unit on the right.
    Row (
        modifier = Modifier
            .padding(
                horizontal = 30.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            val textEdit = remember {
                mutableStateOf("")
            }
            val textState = remember {
                val name = when(listSamples[index].nickName){
                    "BL" -> R.string.cv2_concentrations_blankName
                    "MP" -> R.string.cv2_concentrations_mPName
                    else -> R.string.cv2_concentrations_sampleName
                }
                mutableStateOf(name)
            }
            // The label is chosen by nickName: "BL" and "MP" get their own name and nick strings,
            // and any other sample is numbered by its list position, so index 3 reads as the
            // sample name, then 3, then the sample nick with 3 in brackets.
            val text = when(listSamples[index].nickName){
                "BL" -> "${stringResource(id = R.string.cv2_concentrations_blankName)} (" +
                        "${stringResource(id = R.string.cv2_concentrations_blankNick)})"

                "MP" -> "${stringResource(id = R.string.cv2_concentrations_mPName)} (" +
                        "${stringResource(id = R.string.cv2_concentrations_mPNick)})"
                else -> "${stringResource(id = R.string.cv2_concentrations_sampleName)} $index (" +
                        "${stringResource(id = R.string.cv2_concentrations_sampleNick)}$index)"
            }

            // The font scales with the screen, so a 400dp-wide screen gives 400.sp / 20 = 20sp.
            Text(
                modifier = Modifier
                    .padding(vertical = 5.dp),
                text = text,
                color = Color.Black,
                fontSize = configuration.screenWidthDp.sp / 20,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoRegular
            )
            // Only the text colour and the focused and unfocused border colours are overridden;
            // the rest keep the outlined field defaults.
            val colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = Color.Black,
                focusedBorderColor = Color(0xFF7A2AF7),
                unfocusedBorderColor = Color(0xFFBEBEBE),
            )
            // The sample's flag decides whether the concentration can be typed or is only
            // displayed.
            if(listSamples[index].getEditConcentration()){
                // The field reads and writes the shared state list at this row's index, and its
                // change handler and trailing icon get that list, the index and the validation
                // list. On a 400dp screen it is 200dp wide and about 61.5dp tall.
                OutlinedTextField(
                    value = valueStateListSamples[index],
                    onValueChange = SampleValueChange(valueStateListSamples,index,valueStateValidations),
                    modifier = Modifier
                        .width(configuration.screenWidthDp.dp / 2)
                        .height((configuration.screenWidthDp.dp.value / 6.5).dp),
                    enabled = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = (configuration.screenWidthDp).sp / 22,
                        fontFamily = robotoRegular,
                    ),
                    shape = RoundedCornerShape(10.dp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                    keyboardActions = KeyboardActions(onDone = FocusClearAction(currentFocus)),
                    placeholder = SamplePlaceholder(configuration),
                    trailingIcon = SampleTrailingIcon(valueStateListSamples,index,valueStateValidations),
                    singleLine = true,
                    colors = colors,
                )
            } else {
                // The stored sample text is "name,value"; show only the value part
                val storedValue = MainColorimeterV2.colorimeterV2Model
                    .listSamplesText[index]
                    .split(",")[1]
                // The copy into the state list runs as an effect after composition, not while
                // composing. It runs again only when the index or the stored value changes, so
                // later recompositions do not write the same value again.
                LaunchedEffect(index, storedValue) {
                    valueStateListSamples[index] = storedValue
                }
                // This reads the state list, not storedValue. On the first frame it can show the
                // list's earlier entry, and it updates once the effect above has written the
                // stored value.
                Text(
                    modifier = Modifier
                        .width(150.dp)
                        .height(50.dp)
                        .padding(start = 16.dp, top = 15.dp),
                    text = valueStateListSamples[index],
                    color = Color.Black,
                    fontSize = (configuration.screenWidthDp).sp / 22,
                    fontFamily = robotoRegular,
                )
            }
        }

        // This column fills the rest of the row's width and aligns to the end and bottom, so the
        // unit sits at the right edge. On a 400dp screen its height is about 57dp.
        Column(
            modifier = Modifier
                .height(configuration.screenWidthDp.dp / 7)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Bottom
        ) {
            // The unit is the same for every row, because the caller passes it in and it is not
            // read from the sample.
            Text(
                text = valueUnit,
                color = Color.Black,
                fontSize = configuration.screenWidthDp.sp / 20,
                fontStyle = FontStyle.Italic,
                fontFamily = robotoRegular
            )
        }
    }
}
