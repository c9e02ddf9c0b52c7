/*
 * Renders one quiz question at a time in Jetpack Compose, driven by QuizzesViewModel state
 * observed from LiveData and a StateFlow. QuizQuestionsScreen collects the question list, current
 * index, option order, chronometer and quiz profile. It shows a placeholder until real questions
 * arrive, then stacks DataQuizQuestion, the top bar and the progress bar inside a SwipeRefresh
 * whose pull calls checkOnline. DataQuizQuestion keeps a list of checked flags that enables the
 * confirm button, and hands a built action to the caller's onClickNext. After the content come the
 * side effects: one navigation to the resume route when the quiz finishes, a dimmed overlay while
 * refreshing, a quit dialog that resets view model state before going to the profile route, and a
 * snackbar for API responses.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.material.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizOptionQuestionModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizProfileModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizQuestionModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.placeHolder.QuizQuestionsPlaceHolder
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.nunitoLight
import com.belsania.lab4physics.ui.theme.nunitoRegular
import java.util.concurrent.atomic.AtomicReference

@Composable
fun QuizQuestionsScreen(
    navHostController: NavHostController,
    quizzesViewModel: QuizzesViewModel
) {

    //States of view model
    val isRefreshing = quizzesViewModel.isRefreshing.collectAsState().value
    // Built from the view model's refreshing flag, so both the pull indicator and the loading
    // overlay further down follow the same value.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)

    val quizProfile by quizzesViewModel.quizProfile.observeAsState()
    val quizFinish by quizzesViewModel.quizFinish.observeAsState(false)

    // The initial one-element list with id "data_init" acts as a marker that the content block
    // checks to choose the placeholder. It also lets quizQuestions[0] be read before the view
    // model emits.
    val quizQuestionsState = quizzesViewModel.quizQuestions.observeAsState(
        listOf(
            QuizQuestionModel("data_init")
        )
    )
    // The State object is kept apart from the delegated value because it is passed to the
    // next-question callback, which can then read the latest list instead of a copy captured at
    // composition time.
    val quizQuestions by quizQuestionsState
    val apiResponse by quizzesViewModel.apiResponse.observeAsState(
        ApiResponseModel()
    )
    // As with the question list, the State holder is what the next-question callback receives,
    // while currentQuestion is the plain index used for rendering.
    val currentQuestionState = quizzesViewModel.quizCurrentQuestion.observeAsState(0)
    val currentQuestion by currentQuestionState
    // Until the view model emits an order, a shuffled permutation of the four option indices 0 to
    // 3 is used to arrange the answers.
    val randomIndexOptions by quizzesViewModel.randomIndexOptions.observeAsState(
        listOf(0, 1, 2, 3).shuffled()
    )
    // "00:00" is shown until the chronometer emits its first formatted value.
    val chronometer by quizzesViewModel.chronometerFormat.observeAsState("00:00")

    //Options question selected
    val optionQuestionSeleted = remember {
        // Holds the option the user last picked. The same state object is given to both the
        // option-click callback and the next-question callback, so the two share the selection.
        mutableStateOf(QuizOptionQuestionModel())
    }

    //Resume navigate executed
    var resumeNavigated by remember { mutableStateOf(false) }

    //Show/hide dialog
    val showDialogQuitState = remember { mutableStateOf(false) }
    // Delegated over the same state object that the top-bar callback receives, so a write there
    // opens the dialog read further down.
    var showDialogQuit by showDialogQuitState

    // The content is emitted in order: question body first, then top bar, then progress bar, so
    // the later ones are drawn over the question image area.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            quizzesViewModel.checkOnline()
        },
        modifier = Modifier,
        indicator = { state, refreshTrigger ->
            SwipeRefreshIndicator(state, refreshTrigger)
        },
        content = {
            if(quizQuestions[0].id=="data_init")
                QuizQuestionsPlaceHolder()
            else {
                // For example, on a screen 800dp high the image box is about 266.7dp tall, and
                // ProgressBarQuizQuestion pads its top by the same screenHeightDp / 3, so the bar
                // sits on the lower edge of the image.
                DataQuizQuestion(
                    quizzesViewModel, quizQuestions, currentQuestion,
                    randomIndexOptions,
                    remember(optionQuestionSeleted) {
                        // Keyed on the selection state holder, so the same callback instance is
                        // reused across recompositions unless that holder changes.
                        QuizQuestionsScreenQuizQuestionsScreenClosure2x1x1(optionQuestionSeleted)
                    },
                    QuizQuestionsScreenQuizQuestionsScreenClosure2x2(
                        quizzesViewModel, currentQuestionState, optionQuestionSeleted,
                        quizQuestionsState
                    )
                )
                //TopBar with chronometer
                TopBarQuizQuestions(
                    chronometer, quizProfile!!,
                    remember(showDialogQuitState) {
                        // Remembered against the dialog state holder, so the close button keeps
                        // one callback instance between recompositions.
                        QuizQuestionsScreenQuizQuestionsScreenClosure2x3x1(showDialogQuitState)
                    }
                )

                //Progress linear quiz question
                ProgressBarQuizQuestion(currentQuestion, quizQuestions)

            }
        }
    )

    /********************************* OBSERVER *****************************************/
    //Show resume quiz screen
    if(quizFinish && !resumeNavigated){
        // The flag is set before navigating because quizFinish stays true on later recompositions.
        // Without it, every recomposition would push "resume-quiz" again.
        resumeNavigated = true
        navHostController.navigate("resume-quiz")
    }

    /********************** REFRESH LOADING *************************************/
    if(swipeRefreshState.isRefreshing)
        // Emitted after the SwipeRefresh, so the semi-transparent overlay covers the question
        // while isRefreshing is true.
        LoadingEachQuestionQuiz()

    /******************************** DIALOG TO QUIT QUIZ ************************************/
    if(showDialogQuit){
        // The dialog is hidden for either answer. Only a true argument resets the current question
        // and the chronometer, and those resets run before navigating to "profile-quiz".
        DialogQuitQuiz(){
            showDialogQuit = false
            if(it){
                quizzesViewModel.restartCurrentQuestion()
                quizzesViewModel.restartChronometer()
                navHostController.navigate(
                    "profile-quiz"
                )
            }
        }
    }

    //Only run an return api response
    SnackBarApiResponse(apiResponse = apiResponse)
}

/**
 * Lays out the question image with a loading shimmer and an error fallback, then a scrollable
 * column with header, image item and shuffled options. A confirm button sits on top, enabled only
 * while at least one entry of the checked-flag list is true. Option items receive the checked list
 * and onClickOption. The button passes onClickNext an action built from the questions, the index
 * and the checked list, but only when the view model reports online.
 */
@Composable
fun DataQuizQuestion(
    quizzesViewModel: QuizzesViewModel,
    quizQuestions: List<QuizQuestionModel>,
    currentQuestion: Int,
    randomIndexOptions: List<Int>,
    onClickOption: (QuizOptionQuestionModel) -> Unit,
    onClickNext: (() -> Unit) -> Unit
){
    //Configuration
    val configuration = LocalConfiguration.current

    //List with is checked state
    val initialCheckedList = List(quizQuestions[currentQuestion].options.size){false}
    // The remember has no key, so the list is filled from initialCheckedList only on first
    // composition, and later changes of currentQuestion reuse the same list object. A new
    // AtomicReference wraps that same list on each recomposition.
    val valueIsCheckedList = AtomicReference<SnapshotStateList<Boolean>?>(
        remember {
            mutableStateListOf<Boolean>().apply {
                addAll(initialCheckedList)
            }
        }
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        /******************************* QUESTION IMAGE ****************************************/
        Box(
            modifier = Modifier
                .height((configuration.screenHeightDp / 3f).dp)
                .fillMaxWidth()
        ) {
            val context = LocalContext.current
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(
                        quizQuestions[currentQuestion].profileUrl.replace(
                            "http:", "https:"
                        )
                    )
                    .build()
            )
            // Once Coil reports an Error state, the bundled nonews_img drawable is shown in place
            // of the remote image.
            if (painter.state is AsyncImagePainter.State.Error) {
                Image(
                    painter = painterResource(R.drawable.nonews_img),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // This empty box is drawn over the image and shows a grey shimmer only while the
            // painter is in the Loading state.
            Box(
                modifier = Modifier
                    .placeholder(
                        visible = painter.state is AsyncImagePainter.State.Loading,
                        color = Color.Gray.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray
                        )
                    )
                    .fillMaxSize()
            )
        }

        // The body takes screenHeightDp / 1.65 plus a top padding of screenHeightDp / 30, applied
        // inside that height. On an 800dp screen that is about 484.8dp with 26.7dp of it as
        // padding, under the 266.7dp image.
        Box(
            modifier = Modifier
                .height((configuration.screenHeightDp / 1.65).dp)
                .padding(top = (configuration.screenHeightDp / 30f).dp)
                .fillMaxWidth()
        ) {
            // The list holds three items: header text, question image and options. The options
            // item also receives the view model, the checked list and onClickOption, so a tap can
            // update both the flags and the shared selection.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = (configuration.screenWidthDp / 20f).dp,
                        vertical = (configuration.screenHeightDp / 30f).dp
                    ),
                horizontalAlignment = Alignment.Start
            ) {

                //Question Header text
                item(
                    content = QuizQuestionsScreenDataQuizQuestionClosure1x2x1x1(
                        currentQuestion, configuration
                    )
                )
                //Question Image
                item(
                    content = QuizQuestionsScreenDataQuizQuestionClosure1x2x1x2(
                        configuration, quizQuestions, currentQuestion
                    )
                )
                //Question options
                item(
                    content = { QuizQuestionsScreenDataQuizQuestionClosure1x2x1x3(
                        quizQuestions, currentQuestion, randomIndexOptions, configuration, quizzesViewModel,
                        valueIsCheckedList, onClickOption
                    )(this) }
                )
            }
        }
    }
    /***************************** BUTTON NEXT ************************************/
    val isEnabled = valueIsCheckedList.get()!!.any { it }
    // This second full-size column is emitted after the body, and Arrangement.Bottom pins the
    // button to the bottom edge over the content.
    Column(
        modifier = Modifier
            .padding(horizontal = (configuration.screenHeightDp / 40f).dp)
            .fillMaxSize()
            .padding(bottom = (configuration.screenHeightDp / 60f).dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        //Button to go next
        Button(
            onClick = {
                //Only execute if is online
                if(quizzesViewModel.isOnline()){
                    // onClickNext here is the caller's next-question callback. It receives an
                    // action built from the question list, the current index and the checked list.
                    onClickNext.invoke(
                        QuizQuestionsScreenDataQuizQuestionClosure2x1x1(
                            quizQuestions, currentQuestion, valueIsCheckedList
                        )
                    )
                }else {
                    // When offline, the tap only triggers an online check, which can start the
                    // refresh overlay, and the question does not advance.
                    quizzesViewModel.checkOnline()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height((configuration.screenHeightDp / 15f).dp),
            enabled = isEnabled,
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(8,189,0),
                disabledBackgroundColor = Color.LightGray
            )
        ){
            // The label size scales with width: screenWidthDp / 20, so 18sp on a 360dp-wide
            // screen.
            Text(
                text = "Confirmar",
                color = Color.White,
                fontSize = (configuration.screenWidthDp / 20f).sp,
                fontFamily = nunitoBold,
                textAlign = TextAlign.Center
            )
        }
        //End button to go next
    }
}

/**
 * Sets every flag in the list to false, then calls onChangeValue with the negation of value.
 * Because the clear runs first, any flag the callback writes is the only one left set. For
 * example, with [false, true, false] and value false, the list becomes all false and the callback
 * gets true. With value true, the callback gets false.
 */
fun checkClickOption(valueIsCheckedList: SnapshotStateList<Boolean>,
                     value: Boolean,
                     onChangeValue:(Boolean) -> Unit
){
    for (g in 0 until valueIsCheckedList.size){
        valueIsCheckedList[g] = false
    }
    onChangeValue.invoke(!value)
}

@Composable
fun ProgressBarQuizQuestion(
    currentQuestion: Int,
    quizQuestions: List<QuizQuestionModel>
){
    //Configuration
    val configuration = LocalConfiguration.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = (configuration.screenHeightDp / 3f).dp),
        horizontalAlignment = Alignment.End
    ) {
        // The index is zero-based, so it is shifted by one for both the bar and the counter text.
        val current = currentQuestion + 1

        // Progress is current / size. On question index 2 of 10 that is 3 × 0.1 = 0.3 with the
        // text "3/10", so the first question already shows 0.1 rather than an empty bar.
        LinearProgressIndicator(
            progress = (current * (1f / quizQuestions.size)),
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp),
            color = colorResource(R.color.color_lab4biology),
            backgroundColor = Color.LightGray.copy(alpha = 0.5f)
        )
        //Currently question
        Text(
            text = "$current/${quizQuestions.size}",
            modifier = Modifier
                .padding(
                    top = (configuration.screenWidthDp / 60f).dp,
                    end = (configuration.screenWidthDp / 20f).dp
                ),
            color = Color.Black,
            fontSize = (configuration.screenWidthDp / 22f).sp,
            fontFamily = nunitoBold
        )
    }
}

/**
 * Draws a transparent strip screenHeightDp / 10 tall with its row pushed to the bottom. The row
 * spaces out a close icon that calls onClick, the quiz title, and the chronometer text in a
 * rounded coloured badge.
 */
@Composable
fun TopBarQuizQuestions(
    chronometer: String,
    quizProfile: QuizProfileModel,
    onClick: () -> Unit
){
    //Configuration
    val configuration = LocalConfiguration.current

    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .height((configuration.screenHeightDp / 10f).dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = (configuration.screenWidthDp / 35f).dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onClick) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Ir hacia atras",
                        modifier = Modifier.size((configuration.screenWidthDp / 13f).dp),
                        tint = Color.White
                    )
                }
                // The title gets a fixed width of screenWidthDp / 1.5, for example 240dp on a
                // 360dp-wide screen, leaving the rest of the row for the icon and the badge.
                Text(
                    text = quizProfile.title,
                    modifier = Modifier.width((configuration.screenWidthDp / 1.5).dp),
                    color = Color.White,
                    fontSize = (configuration.screenWidthDp / 20f).sp,
                    fontFamily = nunitoBold
                )

                //chronometer
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(colorResource(id = R.color.color_lab4biology))
                ) {
                    Text(
                        text = chronometer,
                        modifier = Modifier.padding(horizontal = 5.dp),
                        color = Color.White,
                        fontSize = (configuration.screenWidthDp / 30f).sp,
                        fontFamily = nunitoBold
                    )
                }
            }
        }
    }
}

/**
 * Dims the full screen with black at 50% alpha and hosts Loading() on top while the refresh runs.
 */
@Composable
fun LoadingEachQuestionQuiz(){
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black.copy(alpha = 0.5f),
        content = {
            Loading()
        }
    )
}


/**
 * Shows a confirm dialog with OK and Cancel buttons. Each button's click handler is built from
 * onClick and remembered against it, so a new onClick produces new handlers. The outside-dismiss
 * request uses QuizQuestionsScreenDialogQuitQuizClosure.
 */
@Composable
fun DialogQuitQuiz(
    onClick: (Boolean) -> Unit
){
    // The dialog has a fixed size of 350 by 200 dp, whatever the screen configuration.
    val modifier = Modifier.size(350.dp, 200.dp)

    AlertDialog(
        onDismissRequest = QuizQuestionsScreenDialogQuitQuizClosure,
        confirmButton = {
            TextButton(
                onClick = remember(onClick) {
                    QuizQuestionsScreenDialogQuitQuizClosure2x1x1(onClick)
                },
                content = {
                    Text(
                        text = "OK",
                        fontSize = 18.sp,
                        fontFamily = nunitoLight,
                        color = Black
                    )
                }
            )
        },
        modifier = modifier,
        title = {
            Text(
                text = "Atención",
                color = Black,
                fontSize = 20.sp,
                fontFamily = nunitoBold
            )
        },
        dismissButton = {
            TextButton(
                onClick = remember(onClick) {
                    QuizQuestionsScreenDialogQuitQuizClosure3x1x1(onClick)
                },
                content = {
                    Text(
                        text = "Cancelar",
                        fontSize = 18.sp,
                        fontFamily = nunitoLight,
                        color = Black
                    )
                }
            )
        },
        text = {
            Text(
                text = "El quiz será cerrado. ¿Deseas continuar?",
                color = Black,
                fontSize = 18.sp,
                fontFamily = nunitoRegular
            )
        },
        backgroundColor = Color.White,
        contentColor = Color.White
    )
}
