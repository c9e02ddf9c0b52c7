/*
 * Draws one collapsible row of a quiz results list for the question at a given index, showing its
 * number and the chosen option's letter, with border and background colors picked by whether that
 * option is correct, wrong or absent. Tapping an answered row flips that index's flag in a shared
 * expanded-state list, and the recomposition that follows shows or hides the chosen option's
 * justification. Every size is a fraction of the screen dimensions from the passed Configuration,
 * so the layout scales with the device.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.nunitoMedium

/**
 * Declared on LazyItemScope so it can only be called inside a lazy list item; both lists must hold
 * an entry at index, or the reads below throw.
 */
@Composable
internal fun LazyItemScope.QuizFeedbackItemContent(
    index: Int,
    quizQuestionsWithAnswers: List<QuizQuestionModel>,
    configuration: Configuration,
    valueExpandedList: SnapshotStateList<Boolean>
) {
    // An empty id marks a question left unanswered, and every branch below tests this same value.
    val optionSelectedId = quizQuestionsWithAnswers[index].optionSelected.id
    // Bottom spacing is a fiftieth of screen height, so an 800dp screen leaves 16dp between rows.
    Column(
        modifier = Modifier
            .padding(bottom = configuration.screenHeightDp.dp / 50)
            .clickable(onClick = remember(optionSelectedId, valueExpandedList, index) {
                {
                    // Only answered questions can be expanded to show their feedback
                    if (optionSelectedId != "") {
                        // The lambda is remembered with the id, list and index as keys, so it is
                        // rebuilt only when one of them changes. Writing to the SnapshotStateList
                        // recomposes the readers of that entry, including the expanded check
                        // further down.
                        valueExpandedList[index] = !valueExpandedList[index]
                    }
                }
            })
            .fillMaxWidth()
            .border(
                2.dp,
                if (quizQuestionsWithAnswers[index].optionSelected.isCorrect) {
                    // isCorrect is tested before the empty id, so a correct option always takes
                    // this first color. An answered but incorrect option takes the second color,
                    // and an unanswered one falls through to gray.
                    Color(77, 217, 120)
                } else if (optionSelectedId != "") {
                    Color(255, 57, 57)
                } else {
                    Color.Gray
                },
                RoundedCornerShape(20.dp)
            )
            .clip(RoundedCornerShape(20.dp))
            .background(
                if (quizQuestionsWithAnswers[index].optionSelected.isCorrect) {
                    // The background follows the same three-way order as the border, and the clip
                    // above keeps it inside the rounded corners.
                    Color(209, 255, 236)
                } else if (optionSelectedId != "") {
                    Color(254, 216, 217)
                } else {
                    Color.LightGray
                }
            )
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = configuration.screenWidthDp.dp / 30,
                    vertical = configuration.screenWidthDp.dp / 25
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The index is zero-based, so index 0 shows as "Pregunta 1"; on a 360dp-wide screen
            // this text is 18sp.
            Text(
                text = "Pregunta ${index + 1}",
                color = Color.Black,
                fontSize = configuration.screenWidthDp.sp / 20,
                fontFamily = nunitoMedium
            )
            // Unanswered questions show a dash in place of an option letter.
            Text(
                text = if (optionSelectedId != "") {
                    quizQuestionsWithAnswers[index].optionSelected.letterId
                } else {
                    "-"
                },
                color = Color.Black,
                fontSize = configuration.screenWidthDp.sp / 18,
                fontFamily = nunitoBold
            )
        }
        // Reading the shared flag here means the feedback block appears or vanishes whenever the
        // click handler toggles it.
        if (valueExpandedList[index]) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 40,
                        vertical = configuration.screenWidthDp.dp / 60
                    )
                    .fillMaxWidth()
            ) {
                Text(
                    text = "FEEDBACK",
                    modifier = Modifier.padding(bottom = configuration.screenHeightDp.dp / 60),
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 25,
                    fontFamily = nunitoMedium
                )
                // The feedback is the selected option's own justification, so it explains the
                // chosen answer.
                Text(
                    text = quizQuestionsWithAnswers[index].optionSelected.justification,
                    modifier = Modifier.padding(bottom = configuration.screenHeightDp.dp / 60),
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 25,
                    fontFamily = nunitoMedium
                )
            }
        }
    }
}
