/*
 * Supplies the overlays and option styling for an exercise question screen: a dimmed loading
 * overlay, a quit dialog that reports the user's choice through one Boolean callback, and four
 * colour functions for an option's border, fill, check mark and text. All four colour functions
 * take the same three inputs and follow the same decision tree, so passing identical arguments
 * keeps each part of an option consistent.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel

@Composable
fun LoadingEachQuestionExercise(){
    // Black at half alpha dims the content beneath while the spinner shows, and fillMaxSize makes
    // the overlay cover all the space it is given.
    Surface(
        color = Color.Black.copy(alpha = 0.5f),
        modifier = Modifier.fillMaxSize()
    ){
        CircularProgressIndicator()
    }
}

@Composable
fun DialogQuitExercise(onClick: (Boolean) -> Unit){
    // The empty onDismissRequest means tapping outside or pressing back does not close the dialog.
    // Only the buttons respond, calling onClick with true to quit and false to cancel, so the
    // caller must hide the dialog itself.
    AlertDialog(
        onDismissRequest =  {
        } ,
        confirmButton = {
            TextButton(
                onClick = {
                    onClick(true)
                },
                content = {
                    Text(
                        text = "Salir",
                        style = MaterialTheme.typography.h2,
                        color = Color(0xFFFF7A00)
                    )
                }
            )
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onClick(false)
                },
                content = {
                    Text(
                        text = "Cancelar",
                        style = MaterialTheme.typography.h2,
                        color = Color(0xFF3062CD)
                    )
                }
            )
        },
        modifier = Modifier.size(350.dp, 200.dp),
        title = {
            Text(
                text = "Salir",
                style = MaterialTheme.typography.h1,
                color = Color(0xFF313131)
            )
        },
        text = {
            Text(
                text = "Estas seguro que deseas salir de este ejercicio?",
                style = MaterialTheme.typography.h3,
                color = Color(0xFF313131),
                modifier = Modifier.width(300.dp)
            )
        },
        backgroundColor = Color.White,
        contentColor = Color.White
    )
}

// Option colours depend on whether the option is checked and, once feedback
// is shown, on whether the selected option is correct.
fun getColorBorderOption(
    feedbackSectionEnable: Boolean,
    exerciseQuestionModel: ExerciseQuestionModel,
    isCheck: Boolean
): Color{
    // Correctness is read from optionSelected, not from the option being coloured. Example:
    // checked with feedback on and isCorrect false gives the error colour, while an unchecked
    // option gets the neutral border whatever the feedback state.
    return if (isCheck){
        if (feedbackSectionEnable){
            if (exerciseQuestionModel.optionSelected.isCorrect) Color(0xFF30BD00) else Color(0xFFFF4040)
        } else {
            Color(0xFF1885F5)
        }
    } else Color(0xFF909090)
}

fun getColorFillOption(
    feedbackSectionEnable: Boolean,
    exerciseQuestionModel: ExerciseQuestionModel,
    isCheck: Boolean
): Color{
    // The fill changes only when the option is checked and feedback is shown, so selecting an
    // option alone changes just its border, check mark and text.
    return if (isCheck){
        if (feedbackSectionEnable){
            if (exerciseQuestionModel.optionSelected.isCorrect) Color(0xFFDAFFCE) else Color(0xFFFFBEBE)
        } else {
            Color.White
        }
    } else Color.White
}

fun getColorCheckOption(
    feedbackSectionEnable: Boolean,
    exerciseQuestionModel: ExerciseQuestionModel,
    isCheck: Boolean
): Color{
    // Unlike the border, an unchecked check mark is white rather than the neutral colour.
    return if (isCheck){
        if (feedbackSectionEnable){
            if (exerciseQuestionModel.optionSelected.isCorrect) Color(0xFF30BD00) else Color(0xFFFF4040)
        } else {
            Color(0xFF1885F5)
        }
    } else Color.White
}

fun getColorTextOption(
    feedbackSectionEnable: Boolean,
    exerciseQuestionModel: ExerciseQuestionModel,
    isCheck: Boolean
): Color{
    // Text uses its own pair of result colours, and an unchecked option keeps the same text colour
    // as a checked one shown before feedback.
    return if (isCheck){
        if (feedbackSectionEnable){
            if (exerciseQuestionModel.optionSelected.isCorrect) Color(0xFF248D01) else Color(0xFFF40000)
        } else {
            Color(0xFF4B3C3C)
        }
    } else Color(0xFF4B3C3C)
}
