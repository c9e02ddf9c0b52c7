package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import com.belsania.lab4physics.ui.theme.robotoRegular

fun checkClickOption(
    valueIsCheckedList: SnapshotStateList<Boolean>,
    value: Boolean,
    onChangeValue: (Boolean) -> Unit
) {
    for (i in 0..<valueIsCheckedList.size) {
        valueIsCheckedList[i] = false
    }
    onChangeValue(!value)
}

@Composable
fun ProgressBarExerciseQuestion(
    feedbackSectionEnable: Boolean,
    exerciseViewModel: ExerciseViewModel,
    exerciseQuestions: Int,
    offsetPositionY: Dp
) {
    val configuration = LocalConfiguration.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = configuration.screenHeightDp.dp / 3)
            .offset(y = offsetPositionY),
        Arrangement.Top,
        Alignment.End
    ) {

        val progress = 1f / exerciseQuestions

        LinearProgressIndicator(
            progress = (exerciseViewModel.countQuestionsAnswered + if (!feedbackSectionEnable) 1 else 0) * progress,
            Modifier
                .fillMaxWidth()
                .height(12.dp),
            color = colorResource(R.color.color_lab4biology),
            backgroundColor = Color.LightGray
        )

        Text(
            text = "${
                exerciseViewModel.countQuestionsAnswered + if (!feedbackSectionEnable) 1 else 0
            }/$exerciseQuestions",
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = 0.dp,
                    end = configuration.screenWidthDp.dp / 20,
                    top = configuration.screenWidthDp.dp / 60,
                    bottom = 0.dp
                ),
            color = Color.Black,
            fontSize = configuration.screenWidthDp.sp / 22,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Right
        )
    }
}
