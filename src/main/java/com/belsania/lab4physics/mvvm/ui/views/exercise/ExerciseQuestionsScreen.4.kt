package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

/** Question with feedback and justification of the answer. **/
@Composable
fun FeedbackQuestionExercise(
    isLastQuestion: Boolean,
    exerciseQuestionModel: ExerciseQuestionModel,
    onClickNext: () -> Unit
) {
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        //Spacer
        Spacer(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent, Color.LightGray.copy(1 / 2.toFloat())
                        )
                    )
                )
                .fillMaxWidth()
                .height(8.dp)
        )
        //Feedback Box
        Box(
            modifier = Modifier
                .background(
                    if (exerciseQuestionModel.optionSelected.isCorrect)
                        Color(0xFFDAFFCE)
                    else
                        Color(0xFFFFBEBE)
                )
                .height(configuration.screenHeightDp.dp / 3)
                .fillMaxWidth()
                .padding(horizontal = configuration.screenWidthDp.dp / 25),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().height((configuration.screenHeightDp / 4.3).dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(
                        if (exerciseQuestionModel.optionSelected.isCorrect)
                            R.string.training_quizzes_questions_title_feedback_true
                        else
                            R.string.training_quizzes_questions_title_feedback_false
                    ),
                    modifier = Modifier.padding(vertical = configuration.screenHeightDp.dp / 55),
                    color = if (exerciseQuestionModel.optionSelected.isCorrect)
                        Color(0xFF248D01)
                    else
                        Color(0xFFF40000),
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = exerciseQuestionModel.optionSelected.justification,
                    color = if (exerciseQuestionModel.optionSelected.isCorrect)
                        Color(0xFF248D01)
                    else
                        Color(0xFFF40000),
                    fontSize = configuration.screenWidthDp.sp / 25,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Start
                )
            }
        }
        //Button next
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(
                onClick = onClickNext,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = configuration.screenHeightDp.dp / 50)
                    .height(configuration.screenHeightDp.dp / 15),
                enabled = true,
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (exerciseQuestionModel.optionSelected.isCorrect)
                        Color(0xFF30BD00) else Color(0xFFFF4040),
                    disabledBackgroundColor = Color.LightGray
                )
            ) {
                Text(
                    text = stringResource(
                        if (isLastQuestion) R.string.training_quizzes_questions_btn_feedback2
                        else R.string.training_quizzes_questions_btn_feedback1
                    ),
                    color = Color.White,
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
