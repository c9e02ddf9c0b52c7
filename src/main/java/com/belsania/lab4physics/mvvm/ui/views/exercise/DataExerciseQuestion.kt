/*
 * Renders one question of an exercise. A fixed-height LazyColumn holds the image slot and then the
 * statement with its options. Below it comes either the feedback section or the Skip/Confirm
 * button row. Which options are checked is kept in a list remembered per question index, so moving
 * to another question starts with nothing checked. The options item reads that list through an
 * AtomicReference, the skip action through a Ref, and Confirm is enabled only while some entry is
 * true. Callbacks from the parent carry option taps, skips, validation and the image position
 * upward.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/** Current exercise question: image slot, statement and options, then skip/confirm buttons or the feedback. */
@Composable
fun DataExerciseQuestion(
    lazyListState: LazyListState,
    contentHeight: Dp,
    enableBtnSkip: Boolean,
    feedbackSectionEnable: Boolean,
    exerciseViewModel: ExerciseViewModel,
    exerciseQuestions: List<ExerciseQuestionModel>,
    currentQuestion: Int,
    randomIndexOptions: List<Int>,
    onClickOption: (ExerciseOptionQuestionModel) -> Unit,
    onClickSkip: (() -> Unit) -> Unit,
    onClickValidate: () -> Unit,
    onEnableSkip: (Boolean) -> Unit,
    onGetPositionImageTop: (Pair<Float, Float>) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Keyed on currentQuestion, the list holds one false per option of that question; four options
    // give [false, false, false, false]. It is rebuilt when the index changes, and the index must
    // be valid for exerciseQuestions or the lookup throws.
    val checkedList = remember(currentQuestion) {
        mutableStateListOf<Boolean>().apply { addAll(List(exerciseQuestions[currentQuestion].options.size) { false }) }
    }
    // A new wrapper is made on each recomposition, but it always points at the remembered list, so
    // the options item and this screen read the same entries.
    val valueIsCheckedList = AtomicReference<SnapshotStateList<Boolean>?>(checkedList)
    LazyColumn(
        modifier = Modifier.fillMaxWidth().height(contentHeight).background(Color.White),
        state = lazyListState
    ) {
        // First item: the image slot, which reports its top position through
        // onGetPositionImageTop.
        item { ExerciseQuestionsScreenDataExerciseQuestionClosure1x1(configuration, onGetPositionImageTop, 0)(this) }
        // Second item: statement and options. It gets the question list, the index, the option
        // order, the feedback flag, the view model and the checked list, and passes taps to
        // onClickOption.
        item {
            ExerciseQuestionsScreenDataExerciseQuestionClosure1x2(
                configuration, exerciseQuestions, currentQuestion, randomIndexOptions,
                feedbackSectionEnable, exerciseViewModel, valueIsCheckedList, onClickOption
            )(this)
        }
    }
    // The first argument is true once the answered count equals the number of questions. Finishing
    // the feedback goes through the view model with onEnableSkip passed on.
    if (feedbackSectionEnable) {
        FeedbackQuestionExercise(
            exerciseViewModel.countQuestionsAnswered == exerciseQuestions.size,
            exerciseViewModel.exerciseQuestionWithAnswers[currentQuestion]
        ) { exerciseViewModel.finishFeedbackQuestion(currentQuestion, FinishFeedbackForwarder(onEnableSkip)) }
        // With feedback showing, this return skips the button row, so Skip and Confirm are never
        // drawn under the feedback.
        return
    }
    // Holds the checked list for the skip action, which receives it together with the question
    // list and the index.
    val resetChecked = Ref.ObjectRef<SnapshotStateList<Boolean>>().apply { element = checkedList }
    // Side padding is one twentieth of the screen width; a 400dp-wide screen gives 20dp, and the
    // button text gets 400/20 = 20sp.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = configuration.screenWidthDp.dp / 20),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Bottom padding is screen height / 50 and button height is screen height / 15; an
        // 800dp-high screen gives 16dp and about 53.3dp.
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = configuration.screenHeightDp.dp / 50),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Skip is drawn only when enableBtnSkip is true. The parent's onClickSkip receives the
            // reset action and decides when to run it.
            if (enableBtnSkip) OutlinedButton(
                onClick = { onClickSkip(ResetCheckedOptionsAction(exerciseQuestions, currentQuestion, resetChecked)) },
                modifier = Modifier.weight(1f).height(configuration.screenHeightDp.dp / 15),
                shape = RoundedCornerShape(30.dp)
            ) { Text("Omitir", color = Color(0xFF1885F5), fontSize = configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular) }
            // Confirm calls onClickValidate only when online, and otherwise asks the view model to
            // check the connection. Because checkedList is snapshot state, checking the first
            // option recomposes and enables the button.
            Button(
                onClick = { if (exerciseViewModel.isOnline()) onClickValidate() else exerciseViewModel.checkOnline() },
                modifier = Modifier.weight(1f).height(configuration.screenHeightDp.dp / 15),
                enabled = checkedList.any { it },
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(8, 189, 0), disabledBackgroundColor = Color.LightGray)
            ) { Text("Confirmar", color = Color.White, fontSize = configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular) }
        }
    }
}
