/*
 * Renders one quiz AI question at a time from the view model's question list: a cropped image from
 * the question's profile URL, the statement and the options in a scrolling list, and a bottom bar.
 * The bottom bar shows skip and confirm buttons, then a coloured continue button once feedback is
 * on. QuizAIViewModel holds all progress: current index, option order, feedback flag, chronometer
 * and finish flag. The screen observes these values and sends clicks back through
 * validateQuizAIQuestionAnswer, finishFeedbackQuestion and skipNextQuestion. Local state keeps the
 * chosen option, whether skip is enabled, the quit dialog and a one-shot navigation guard. The
 * colour helpers at the end pick option colours from the checked state, the feedback state and
 * whether the selected option was correct.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIQuestionModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.concurrent.atomic.AtomicReference

/** Quiz AI questions: question image, statement and options, skip/confirm, feedback, quit dialog. */
@Composable
fun QuizAIQuestionsScreen(navHostController: NavHostController, quizAIViewModel: QuizAIViewModel) {
    val configuration = LocalConfiguration.current
    val isRefreshing by quizAIViewModel.isRefreshing.collectAsState()
    val apiResponse by quizAIViewModel.apiResponse.observeAsState(ApiResponseModel())
    val isFinish by quizAIViewModel.quizAIFinish.observeAsState(false)
    val currentQuestion by quizAIViewModel.quizAICurrentQuestion.observeAsState(0)
    // Until the view model supplies an order, a local shuffle of the four indices 0 to 3 is used,
    // for example [2, 0, 3, 1].
    val randomIndexOptions by quizAIViewModel.randomIndexOptions.observeAsState(listOf(0, 1, 2, 3).shuffled())
    val feedbackEnable by quizAIViewModel.feedbackSectionEnable.observeAsState(false)
    val restartScroll by quizAIViewModel.restartScrollPosition.observeAsState(false)
    val chronometer by quizAIViewModel.chronometerFormat.observeAsState("00:00")
    // When this list is empty, the image and the question area are not drawn at all; only the top
    // bar, the overlays and the snackbar remain.
    val questions = quizAIViewModel.getDataQuestions()
    // Holds the last option clicked. validateQuizAIQuestionAnswer receives this MutableState
    // itself rather than its current value.
    val optionSelected = remember { mutableStateOf(QuizAIOptionQuestionModel()) }
    val enableSkip = remember { mutableStateOf(true) }
    val showDialogQuit = remember { mutableStateOf(false) }
    // isFinish stays true across recompositions. Without this flag, navigate would be called again
    // on every recomposition while the quiz is finished.
    val isNavigate = remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()

    if (questions.isNotEmpty()) {
        // Every occurrence of http: in the profile URL becomes https: before the image loads. The
        // image fills the width and a third of the screen height, cropped to fit.
        SubcomposeAsyncImage(
            model = questions[currentQuestion].profileUrl.replace("http:", "https:"),
            contentDescription = null,
            loading = ComposableSingletonsQuizAIQuestionsScreen1,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(configuration.screenHeightDp.dp / 3)
        )
        DataQuizAIQuestion(
            quizAIViewModel, questions, currentQuestion, randomIndexOptions, feedbackEnable, enableSkip.value,
            lazyListState, { optionSelected.value = it }, QuizAIQuestionsScreenDataQuizAIQuestionClosure3x2 { enableSkip.value = it }
        ) {
            // Confirm validates the chosen option for the current question. The trailing lambda is
            // handed to the view model, which can call it to end that question's feedback and to
            // pass the new skip-enable flag into enableSkip.
            quizAIViewModel.validateQuizAIQuestionAnswer(currentQuestion, optionSelected, questions[currentQuestion]) {
                quizAIViewModel.finishFeedbackQuestion(currentQuestion) { enableSkip.value = it }
            }
        }
    }
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        TopBarPlaceHolderQuizAI { showDialogQuit.value = true }
        Text(chronometer, Modifier.padding(configuration.screenWidthDp.dp / 25), Color.White,
            configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular)
    }
    if (isFinish && !isNavigate.value) {
        isNavigate.value = true
        navHostController.navigate("results-quiz-ai")
    }
    // A translucent black layer with a spinner covers the whole screen while the view model
    // refreshes.
    if (isRefreshing) {
        Surface(color = Color.Black.copy(alpha = 0.5f), modifier = Modifier.fillMaxSize()) {
            Box(contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
    // LaunchedEffect(Unit) runs when it enters composition. The if removes it while restartScroll
    // is false, so the jump back to the first item repeats only after the flag goes false and then
    // true again.
    if (restartScroll) LaunchedEffect(Unit) { lazyListState.animateScrollToItem(0, 0) }
    if (showDialogQuit.value) {
        // The dialog closes on either answer. Only an accept resets the quiz and the chronometer,
        // then goes to the profile route.
        DialogQuitQuizAI { isAccept ->
            showDialogQuit.value = false
            if (isAccept) {
                quizAIViewModel.restartQuizAI()
                quizAIViewModel.restartChronometer()
                navHostController.navigate("profile-quiz-ai")
            }
        }
    }
    SnackBarApiResponse(apiResponse)
}

@Composable
fun DataQuizAIQuestion(
    quizAIViewModel: QuizAIViewModel,
    quizAIQuestions: List<QuizAIQuestionModel>,
    currentQuestion: Int,
    randomIndexOptions: List<Int>,
    feedbackSectionEnable: Boolean,
    enableBtnSkip: Boolean,
    lazyListState: androidx.compose.foundation.lazy.LazyListState,
    onClickOption: (QuizAIOptionQuestionModel) -> Unit,
    onFinishFeedback: (Boolean) -> Unit,
    onClickValidate: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // One checked flag per option of the current question, all false at first; four options give
    // [false, false, false, false]. The list is keyed on currentQuestion, so moving to another
    // question rebuilds it.
    val checkedList = remember(currentQuestion) {
        mutableStateListOf<Boolean>().apply { addAll(List(quizAIQuestions[currentQuestion].options.size) { false }) }
    }
    // A new AtomicReference is made on each recomposition, but it always points at the remembered
    // list. The option content and the skip handler share it.
    val valueIsCheckedList = AtomicReference<SnapshotStateList<Boolean>?>(checkedList)
    // The list takes the screen height divided by 1.2, for example about 666 dp on an 800 dp
    // screen.
    LazyColumn(Modifier.fillMaxWidth().height((configuration.screenHeightDp / 1.2).dp), lazyListState) {
        item { QuizAIQuestionsScreenDataQuizAIQuestionClosure1x1(configuration, {})(this) }
        item {
            QuizAIQuestionsScreenDataQuizAIQuestionClosure1x2(
                configuration, currentQuestion, quizAIQuestions, randomIndexOptions,
                feedbackSectionEnable, quizAIViewModel, valueIsCheckedList, onClickOption
            )(this)
        }
    }
    Column(
        Modifier.fillMaxSize().padding(horizontal = configuration.screenWidthDp.dp / 20),
        verticalArrangement = Arrangement.Bottom
    ) {
        Row(
            Modifier.fillMaxWidth().background(Color.White).padding(vertical = configuration.screenHeightDp.dp / 50),
            Arrangement.spacedBy(10.dp)
        ) {
            // During feedback, Continuar is the only button. It is green when the stored selected
            // option for this question is correct and red otherwise. This branch reads
            // quizAIQuestionWithAnswers at currentQuestion, so that entry must exist once feedback
            // is enabled.
            if (feedbackSectionEnable) {
                val correct = quizAIViewModel.quizAIQuestionWithAnswers[currentQuestion].optionSelected.isCorrect
                Button(
                    onClick = { quizAIViewModel.finishFeedbackQuestion(currentQuestion, onFinishFeedback) },
                    modifier = Modifier.weight(1f).height(configuration.screenHeightDp.dp / 15),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = if (correct) Color(0xFF30BD00) else Color(0xFFFF4040))
                ) { Text("Continuar", color = Color.White, fontSize = configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular) }
            } else {
                // Omitir shows only while skipping is enabled. It first runs the helper built from
                // the questions, the index and the checked list, then asks the view model for the
                // next question.
                if (enableBtnSkip) OutlinedButton(
                    onClick = {
                        QuizAIQuestionsScreenDataQuizAIQuestionClosure2x1x1x1(quizAIQuestions, currentQuestion, valueIsCheckedList)()
                        quizAIViewModel.skipNextQuestion()
                    },
                    modifier = Modifier.weight(1f).height(configuration.screenHeightDp.dp / 15),
                    shape = RoundedCornerShape(30.dp)
                ) { Text("Omitir", color = Color(0xFF1885F5), fontSize = configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular) }
                // Confirmar becomes enabled as soon as any option is checked. When offline, a tap
                // only asks the view model to check connectivity and does not validate the answer.
                Button(
                    onClick = { if (quizAIViewModel.isOnline()) onClickValidate() else quizAIViewModel.checkOnline() },
                    modifier = Modifier.weight(1f).height(configuration.screenHeightDp.dp / 15),
                    enabled = checkedList.any { it },
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(8, 189, 0), disabledBackgroundColor = Color.LightGray)
                ) { Text("Confirmar", color = Color.White, fontSize = configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular) }
            }
        }
    }
}

@Composable
fun DialogQuitQuizAI(onClick: (Boolean) -> Unit) {
    val configuration = LocalConfiguration.current
    // Asks whether to leave the quiz. The confirm and dismiss buttons each wrap the caller's
    // onClick in their own handler.
    AlertDialog(
        onDismissRequest = QuizAIQuestionsScreenDialogQuitQuizAIClosure,
        confirmButton = {
            TextButton(onClick = QuizAIQuestionsScreenDialogQuitQuizAIClosure3x1x1(onClick)) {
                QuizAIQuestionsScreenDialogQuitQuizAIClosure3x2(configuration)(this)
            }
        },
        dismissButton = {
            TextButton(onClick = QuizAIQuestionsScreenDialogQuitQuizAIClosure2x1x1(onClick)) {
                QuizAIQuestionsScreenDialogQuitQuizAIClosure2x2(configuration)(this)
            }
        },
        text = { Text("Estas seguro que deseas salir de este quiz?", color = Color(0xFF313131), fontFamily = robotoRegular) },
        backgroundColor = Color.White
    )
}

/** One option checked at a time: clears the list, then reports the clicked option's new value. */
fun SnapshotStateList<Boolean>.checkClickOption(value: Boolean, onCheckerOption: (Boolean) -> Unit) {
    // Every flag is cleared first, so at most one option stays checked. The callback gets the
    // negated old value: clicking an unchecked option (false) reports true, and clicking the
    // checked one reports false, which leaves all options unchecked.
    for (i in indices) this[i] = false
    onCheckerOption(!value)
}

// Option colours: checked options are blue, or green/red once feedback shows whether the answer was right.
fun getColorBorderOption(feedbackSectionEnable: Boolean, question: QuizAIQuestionModel, isCheck: Boolean): Color =
    if (!isCheck) Color(0xFF909090) else if (!feedbackSectionEnable) Color(0xFF1885F5)
    else if (question.optionSelected.isCorrect) Color(0xFF30BD00) else Color(0xFFFF4040)

/**
 * The fill stays white until feedback shows. Then the checked option gets a light green or light
 * red tint, depending on correctness.
 */
fun getColorFillOption(feedbackSectionEnable: Boolean, question: QuizAIQuestionModel, isCheck: Boolean): Color =
    if (!isCheck || !feedbackSectionEnable) Color.White
    else if (question.optionSelected.isCorrect) Color(0xFFDAFFCE) else Color(0xFFFFBEBE)

/**
 * The check mark follows the same rules as the border, except that an unchecked option is white
 * instead of grey.
 */
fun getColorCheckOption(feedbackSectionEnable: Boolean, question: QuizAIQuestionModel, isCheck: Boolean): Color =
    if (!isCheck) Color.White else if (!feedbackSectionEnable) Color(0xFF1885F5)
    else if (question.optionSelected.isCorrect) Color(0xFF30BD00) else Color(0xFFFF4040)

/**
 * Text is dark grey in every case except a checked option during feedback, which turns dark green
 * or dark red.
 */
fun getColorTextOption(feedbackSectionEnable: Boolean, question: QuizAIQuestionModel, isCheck: Boolean): Color =
    if (!isCheck || !feedbackSectionEnable) Color(0xFF4B3C3C)
    else if (question.optionSelected.isCorrect) Color(0xFF248D01) else Color(0xFFF40000)

// Loading slot of the question image, and an empty slot.
internal val ComposableSingletonsQuizAIQuestionsScreen1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(Modifier.fillMaxSize().background(Color.Gray.copy(alpha = 0.2f)))
}
internal val ComposableSingletonsQuizAIQuestionsScreen2: @Composable () -> Unit = {}
