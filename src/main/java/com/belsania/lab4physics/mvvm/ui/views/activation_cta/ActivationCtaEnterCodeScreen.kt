/*
 * Shows a screen for entering a six-character code, with one single-character box per character
 * and a button that is enabled once all six boxes are filled. All text and focus state lives in
 * remembered Compose state inside one composable. Each edit replaces the whole list of box texts,
 * which triggers recomposition. Recomposition then rebuilds the joined code and the button's
 * enabled flag from that list. When the button is pressed with a full code, the soft keyboard is
 * hidden and the code is passed to the caller's callback.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBold

/**
 * Renders the title, six uppercase alphanumeric boxes that move focus forward as characters are
 * typed and backward on delete, and a validate button that calls onClickBtn with the joined code
 * only when all boxes are filled.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ActivationCtaEnterCodeScreen(
    title: String,
    onClickBtn: (String) -> Unit
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // One entry per box, each either empty or a single uppercase letter or digit. The list is
    // replaced, never mutated in place, so Compose notices every change.
    val textFieldsState = remember { mutableStateOf(List(6) { "" }) }
    // Indexed like textFieldsState, so box i is focused through focusRequesters[i]. remember keeps
    // the same requesters across recompositions.
    val focusRequesters = remember { List(6) { FocusRequester() } }
    // Index of the box that most recently gained focus. It is -1 until any box is focused.
    val focusedIndex = remember { mutableStateOf(-1) }
    val resultCode = remember { mutableStateOf("") }
    // Derived on every composition from resultCode rather than set by the input handlers.
    val enableButtonValidate = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current


    // Padding scales with the screen. On a 360dp-wide, 800dp-tall screen this gives 12dp on each
    // side and 80dp at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = configuration.screenWidthDp.dp.div(30)
            )
            .padding(top = configuration.screenHeightDp.dp.div(10)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // Title size is a sixteenth of the screen width in sp, so it is 22.5sp on a 360dp-wide
        // screen.
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 5.dp),
            color = Color.Black,
            fontSize = configuration.screenWidthDp.sp.div(16),
            fontWeight = FontWeight.W900,
            fontFamily = nunitoBold,
            textAlign = TextAlign.Center
        )

        // Each box is screenWidth/7 wide. At 360dp that is six boxes of about 51.4dp (308.6dp in
        // total) inside a 336dp row. SpaceBetween shares the remaining 27.4dp as five gaps of
        // about 5.5dp.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    top = configuration.screenHeightDp.dp.div(18),
                    bottom = configuration.screenHeightDp.dp.div(14)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {


            // One OutlinedTextField is built per list entry, so the box count follows the list
            // size of six.
            textFieldsState.value.forEachIndexed { index, text ->


                OutlinedTextField(
                    value = text,
                    onValueChange = { newText ->

                        val pattern = Regex("^[a-zA-Z0-9]+\$")

                        if(pattern.matches(newText)){
                            // The regex needs at least one letter or digit, so only non-empty
                            // alphanumeric input reaches here. A single character replaces the box
                            // content. Longer matching input, such as a pasted "AB12", falls
                            // through to the length checks, and anything longer than two
                            // characters is ignored.
                            if (newText.length <= 1 && newText != " ") {

                                // Copies the list, sets this slot and stores the new list.
                                // Lowercase input such as "k" is stored as "K".
                                textFieldsState.value = textFieldsState.value.toMutableList().apply {
                                    this[index] = newText.uppercase()
                                }

                                // Focus moves to the next box after a character is entered. The
                                // last box (index 5) keeps focus.
                                if (newText.isNotEmpty() && index < textFieldsState.value.lastIndex) {
                                    focusRequesters[index + 1].requestFocus()
                                }

                                if (newText.isEmpty()) {
                                    if (index > 0) {
                                        focusRequesters[index - 1].requestFocus()
                                    }
                                }

                            } else if (newText.length == 2) {
                                // The field already held a character: keep only the newly typed one
                                val caracter = newText.substring(1, 2)

                                // The box already held a character and one more was typed, so the
                                // second character is kept. For example, a box holding "A" that
                                // receives "Ab" becomes "B". If the new character lands before the
                                // old one, as in "bA", the old "A" is kept.
                                if (caracter != " ") {
                                    textFieldsState.value =
                                        textFieldsState.value.toMutableList().apply {
                                            this[index] = caracter.uppercase()
                                        }

                                    if (newText.isNotEmpty() && index < textFieldsState.value.lastIndex) {

                                        focusRequesters[index + 1].requestFocus()
                                    }

                                    if (newText.isEmpty()) {
                                        if (index > 0) {
                                            focusRequesters[index - 1].requestFocus()
                                        }
                                    }
                                }
                            }
                        } else{
                            // Non-matching text only changes state when it is empty, which clears
                            // the box without moving focus. Other input such as "-" is dropped and
                            // the box keeps its old value.
                            if(newText.isEmpty()){
                                textFieldsState.value =
                                    textFieldsState.value.toMutableList().apply {
                                        this[index] = ""
                                    }
                            }
                        }


                    },

                    modifier = Modifier
                        .width(configuration.screenWidthDp.dp.div(7))
                        .height(configuration.screenWidthDp.dp.div(6))
                        .focusRequester(focusRequesters[index])
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // Only focus gain is recorded. The index is not reset when the box
                                // loses focus.
                                focusedIndex.value = index
                            }
                        }
                        .onKeyEvent { keyEvent ->
                            if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DEL && text.isEmpty()) {
                                // text is the box value from the last composition. Delete in an
                                // already empty box moves focus back one box, and deleting in box
                                // 0 does nothing.
                                if (index > 0) {
                                    focusRequesters[index - 1].requestFocus()
                                }
                            }
                            false // Don't consume the event so the text field still handles it

                        },
                    enabled = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = configuration.screenWidthDp.sp.div(20),
                        fontWeight = FontWeight.Bold,
                        fontFamily = nunitoBold,
                        textAlign = TextAlign.Center
                    ),
                    shape = RoundedCornerShape(15.dp),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text
                    ),
                    singleLine = true,
                    maxLines = 1,
                    colors = if (text.isNotEmpty()) {
                        // Filled boxes always have a white background and differ only in border
                        // colour between focused and unfocused.
                        TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = Color.White,
                            focusedBorderColor = Color(64, 131, 250),
                            unfocusedBorderColor = Color(152, 152, 152)
                        )
                    } else {
                        // An empty box is white only when it was the last box to gain focus.
                        // Otherwise its background and border share the same light grey.
                        TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = if (focusedIndex.value == index) {
                                Color.White
                            } else {
                                Color(0xFFDBDBDB)
                            },
                            focusedBorderColor = Color(64, 131, 250),
                            unfocusedBorderColor = Color(0xFFDBDBDB)
                        )
                    }
                )

                // Rebuilt from the full list on each pass of the loop, so after the sixth box it
                // holds all six characters joined, for example "AB3".
                resultCode.value = textFieldsState.value.joinToString("")


            }
        }

        // Every box holds at most one character, so a length of 6 means no box is empty. "AB3"
        // with three empty boxes has length 3 and leaves the button disabled.
        enableButtonValidate.value = resultCode.value.length == 6

        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .clip(RoundedCornerShape(50))
                .background(
                    if (enableButtonValidate.value) {
                        colorResource(id = R.color.green_button)
                    } else {
                        Color(0xFF989898)
                    }
                )
                .height(configuration.screenHeightDp.dp.div(14))
                .fillMaxWidth()
                .clickable {
                    // The Box stays clickable in both states, and this check is what ignores taps
                    // while the code is incomplete.
                    if (enableButtonValidate.value) {
                        keyboardController?.hide()
                        onClickBtn(resultCode.value)
                    }

                },
            contentAlignment = Alignment.Center
        ) {
            // The label stays white but drops to half opacity while the button is disabled.
            androidx.compose.material.Text(
                text = stringResource(id =R.string.new_loginRegister_JoinClassroom_entercode_button) ,
                color = if(enableButtonValidate.value) Color.White else Color.White.copy(alpha = 0.5f),
                fontSize = configuration.screenWidthDp.sp.div(22),
                fontFamily = nunitoBold,
            )

        }

    }

}
