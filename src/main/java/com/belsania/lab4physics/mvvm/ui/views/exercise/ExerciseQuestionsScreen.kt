/*
 * Builds the exercise question screen from an ExerciseViewModel. The view model's LiveData and
 * StateFlow values are read as Compose state, and callbacks send option choices, skips and answer
 * checks back to it. Remembered local state holds the measured window position and height of the
 * question's top image. Each recomposition uses those measurements to decide whether the image top
 * bar collapses and how tall it is. The screen also navigates once to the results route when the
 * exercise finishes, and to the profile route after a confirmed quit that resets the exercise and
 * chronometer.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import kotlin.math.abs
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.belsania.lab4physics.tools.journal.toDP
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseProfileModel



/**
 * isRefreshing comes from a flow through collectAsState. The other view-model values come from
 * LiveData through observeAsState, whose fallback arguments are used only until the LiveData holds
 * a value.
 */
@Composable
fun ExerciseQuestionsScreen(
    navHostController: NavHostController,
    exerciseViewModel: ExerciseViewModel
) {
    val screenConfig = LocalConfiguration.current
    val isRefreshing by exerciseViewModel.isRefreshing.collectAsState()
    // exerciseProfile has no fallback, so it is null until the LiveData emits. The exercise
    // profile must already be set before this screen composes, because its title is read with !!
    // further down.
    val exerciseProfile by exerciseViewModel.exerciseProfile.observeAsState()
    val isExerciseFinish by exerciseViewModel.exerciseFinish.observeAsState(false)
    // dataQuestions is read directly rather than observed. It is indexed with questionPosition
    // below, so it must hold at least questionPosition + 1 items whenever this composes.
    val dataQuestion = exerciseViewModel.dataQuestions
    val apiResponse by exerciseViewModel.apiResponse.observeAsState(ApiResponseModel())
    val questionPosition by exerciseViewModel.exerciseCurrentQuestion.observeAsState(0)
    val randomOptionIndex by exerciseViewModel.randomIndexOptions.observeAsState(listOf(0, 1, 2, 3).shuffled())
    val enableLazyRestart by exerciseViewModel.restartScrollPosition.observeAsState(false)
    // The list starts at its first item. It is scrolled back there by the effect that runs when
    // restartScrollPosition is true.
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = 0,
        initialFirstVisibleItemScrollOffset = 0
    )
    val chronometer by exerciseViewModel.chronometerFormat.observeAsState("00:00")
    val feedbackEnable by exerciseViewModel.feedbackSectionEnable.observeAsState(false)
    val optionSelected = remember { mutableStateOf(ExerciseOptionQuestionModel()) }
    val isNavigate = remember { mutableStateOf(false) }
    val isShowDialogQuit = remember { mutableStateOf(false) }
    // first is the content height while feedback is hidden and second is the height while it is
    // shown. For a screen 800dp tall they are about 727.3dp and 533.3dp. remember has no key, so
    // both values are fixed at first composition.
    val contentHeightPermission = remember {
        mutableStateOf(
            Pair(
                (screenConfig.screenHeightDp.dp.value / 1.1).dp,
                (screenConfig.screenHeightDp.dp.value / 1.5).dp
            )
        )
    }
    val isEnableSkip = remember { mutableStateOf(true) }
    // This is the starting height of the image box only. The collapse logic at the end of this
    // function overwrites it on each recomposition while the bar is not collapsed.
    val topBarHeightAnimated =
        remember { mutableStateOf(screenConfig.screenHeightDp.dp / 3) }
    val isEnableHideMenuTop = remember { mutableStateOf(false) }
    // This is the divisor for the collapse threshold. The bar collapses once the image has moved
    // more than its height divided by 4.4.
    val ratioImageResize = remember { mutableStateOf(4.4) }
    // This is the fixed vertical offset used for the top bar once it is collapsed. For an 800dp
    // screen it is -(800 / 9.2), about -86.96dp.
    val offsetYTopImage =
        remember { mutableStateOf(-((screenConfig.screenHeightDp.dp.value / 9.2).dp)) }
    // These three values are window positions and sizes in pixels. Subtracting the Scaffold's own
    // y from the image's y gives the image position relative to the Scaffold.
    val positionYImageTop = remember { mutableStateOf(0f) }
    val heightImageTop = remember { mutableStateOf(0f) }
    val heightStatusBarTop = remember { mutableStateOf(0f) }

    Scaffold(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                heightStatusBarTop.value = coordinates.positionInWindow().y
            }
    ) {
        // The content height switches to the smaller value while feedback is shown. The validate
        // callback passes the current position, the remembered selected-option state and the
        // current question to the view model. The last callback reports the top image's (y,
        // height), which drives the collapse logic below.
        DataExerciseQuestion(
            lazyListState,
            if (feedbackEnable) contentHeightPermission.value.second else contentHeightPermission.value.first,
            isEnableSkip.value,
            feedbackEnable,
            exerciseViewModel,
            dataQuestion,
            questionPosition,
            randomOptionIndex,
            { optionSelected.value = it },
            SkipQuestionAction(exerciseViewModel),
            { exerciseViewModel.validateExerciseQuestionAnswer(questionPosition, optionSelected, dataQuestion[questionPosition]) },
            { isEnableSkip.value = it },
            { pair ->
                positionYImageTop.value = pair.first
                heightImageTop.value = pair.second
            }
        )
        // It is drawn after the question content so that it sits on top. It gets the image y
        // relative to the Scaffold, the current collapse flag and the animated height computed at
        // the end of this function.
        CollapsedTopBarExerciseQuestions(
            feedbackEnable,
            exerciseViewModel,
            offsetYTopImage.value,
            questionPosition,
            dataQuestion.size,
            positionYImageTop.value - heightStatusBarTop.value,
            dataQuestion[questionPosition],
            isEnableHideMenuTop.value,
            topBarHeightAnimated.value,
            chronometer,
            exerciseProfile!!.title,
            { isShowDialogQuit.value = true }
        )
    }


    // The isNavigate guard ensures that repeated recompositions while isExerciseFinish stays true
    // call navigate only once. The guard is remembered, so it starts false again when this screen
    // re-enters composition.
    if (isExerciseFinish){
        if (!isNavigate.value){
            isNavigate.value = true
            navHostController.navigate("results-exercise")
        }
    }

    // It is composed after the Scaffold, so the loading content is drawn above the questions.
    if (isRefreshing){
        LoadingEachQuestionExercise()
    }
    // LaunchedEffect(Unit) starts once when this branch enters composition. It does not restart
    // while the flag stays true, and it runs again only after the flag goes false and then true.
    if (enableLazyRestart){
        LaunchedEffect(Unit){
            lazyListState.animateScrollToItem(0, 0)
        }
    }
    // Either answer closes the dialog. Only acceptance resets the exercise and the chronometer,
    // and it does so before navigating to the profile route.
    if (isShowDialogQuit.value){
        DialogQuitExercise {isAccept->
            isShowDialogQuit.value = false
            if (isAccept){
                exerciseViewModel.restartExercise()
                exerciseViewModel.restartChronometer()
                navHostController.navigate("profile-exercise")
            }

        }
    }
    // The top bar collapses once the top image has scrolled past a fraction of its height
    val resultPosition = abs(positionYImageTop.value)
    // The threshold is image height / 4.4, and abs means movement in either direction counts.
    // Example: for a height of 880px the threshold is 200px, so y = -250 collapses the bar and y =
    // -150 does not.
    val resultHeight = abs(heightImageTop.value/ratioImageResize.value)
    isEnableHideMenuTop.value = resultPosition > resultHeight
    // While not collapsed, the image box shrinks linearly from 2/3 of the screen height by the
    // fraction |y| / height. Example: with an 800dp screen, y = -100 and height = 880, that is
    // 533.33dp × (1 - 0.1136), about 472.7dp.
    if (!isEnableHideMenuTop.value){
        val differenceResult =
            abs(positionYImageTop.value)/abs(heightImageTop.value)
        topBarHeightAnimated.value = (screenConfig.screenHeightDp.dp.value / 1.5).dp -
                ((screenConfig.screenHeightDp.dp.value / 1.5).dp*differenceResult)
    }
    // The latest API response, or an empty ApiResponseModel before any arrives, is passed on every
    // recomposition.
    SnackBarApiResponse(apiResponse)
}

// This part holds small read and write helpers for Compose state values used by the exercise questions screen.
private val MutableState<ExerciseOptionQuestionModel>.question: ExerciseOptionQuestionModel
    get() = this.value

/**
 * Each property reads value and, when declared var, writes value, so assigning through it marks
 * the snapshot state changed exactly as assigning value does.
 */
private var MutableState<Boolean>.showCorrectAnswer: Boolean
    get() = this.value
    set(value) { this.value = value }

private var MutableState<Boolean>.showIncorrectAnswer: Boolean
    get() = this.value
    set(value) { this.value = value }

private val MutableState<Pair<Dp, Dp>>.imageSize: Pair<Dp, Dp>
    get() = this.value

private var MutableState<Boolean>.isComplete: Boolean
    get() = this.value
    set(value) { this.value = value }

private var MutableState<Dp>.sizeDp: Dp
    get() = this.value
    set(value) { this.value = value }

private var MutableState<Boolean>.hasAppeared: Boolean
    get() = this.value
    set(value) { this.value = value }

private val MutableState<Double>.money: Double
    get() = this.value

private var MutableState<Dp>.offsetY: Dp
    get() = this.value
    set(value) { this.value = value }

private var MutableState<Float>.scale: Float
    get() = this.value
    set(value) { this.value = value }

private var MutableState<Float>.alpha: Float
    get() = this.value
    set(value) { this.value = value }

private var MutableState<Float>.alphaRatio: Float
    get() = this.value
    set(value) { this.value = value }

/** Question with feedback and justification of the answer. **/
@Composable
fun FeedbackQuestionExercise(
    isLastQuestion: Boolean,
    exerciseQuestionModel: ExerciseQuestionModel,
    onClickNext: () -> Unit
) {
    // Every size here is a fraction of the screen's dp width or height. The background colours,
    // title and button colour all follow optionSelected.isCorrect.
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
            // The box is 1/3 of the screen height, and this column is screen height / 4.3, about
            // 186dp on an 800dp screen. A justification longer than that scrolls inside it.
            Column(
                modifier = Modifier.fillMaxWidth().height((configuration.screenHeightDp / 4.3).dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title resource is chosen by whether the selected option is correct. Its font
                // size is screen width / 20, which is 20sp on a 400dp-wide screen.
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
                // The justification shown is the one stored on the selected option. It uses the
                // same green or red as the title.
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
            // The button is always enabled, and its click goes straight to the caller's
            // onClickNext.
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
                // The label uses the feedback2 string on the last question and the feedback1
                // string otherwise.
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

// Collapsed top bar of the exercise questions screen: the question image, the back button,
// title and timer, followed by the progress bar.
@Composable
fun CollapsedTopBarExerciseQuestions(
    feedbackSectionEnable: Boolean,
    exerciseViewModel: ExerciseViewModel,
    offsetYTopImage: Dp,
    currentQuestion: Int,
    exerciseQuestions: Int,
    positionYImageTop: Float,
    exerciseCurrentQuestion: ExerciseQuestionModel,
    enableTopBar: Boolean,
    topBarHeightAnimated: Dp,
    chronometer: String,
    title: String,
    onClick: () -> Unit
) {

    val context = LocalContext.current
    val configuration = LocalConfiguration.current


    // topBarHeight is used as a vertical offset, not a height. The same value also moves the
    // progress bar so that both stay aligned.
    var topBarHeight by remember { mutableStateOf(0.dp) }

    // While expanded, the offset follows the image's pixel y converted through toDP, so the bar
    // tracks the scrolling image. Once collapsed it is pinned to offsetYTopImage.
    if (!enableTopBar){
        topBarHeight = Dp(positionYImageTop.toDP(context).toFloat())
    }else{
        topBarHeight = offsetYTopImage
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = topBarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        // The column has a fixed height of 1/3 of the screen with bottom arrangement. The image
        // box is therefore anchored to the bottom edge and shrinks from the top as
        // topBarHeightAnimated falls.
        Column(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 3)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {


            Box(
                modifier = Modifier
                    .height(topBarHeightAnimated)
                    .fillMaxWidth()
            ){


                // Any "http:" in the question's profileUrl is rewritten to "https:" before the
                // request is built. The painter loads asynchronously, and its state changes
                // recompose this block.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(data = exerciseCurrentQuestion.profileUrl.replace("http:","https:"))
                        .build()
                )


                // Shimmering placeholder while the image can't be shown
                if (painter.state is AsyncImagePainter.State.Error){
                    // Only the Error state shows the shimmer. Every other painter state, including
                    // loading, draws the Image with crop scaling.
                    Box(
                        modifier = Modifier
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.2f),
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.LightGray
                                ))
                            .fillMaxSize()
                    )
                }else{
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                    )
                }


            }

        }


    }


    // This overlay of 1/10 of the screen height has no offset. The close button, title and
    // chronometer therefore stay fixed while the image column above moves.
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .height(configuration.screenHeightDp.dp / 10)
            .fillMaxWidth()
    ){

        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Row(modifier = Modifier
                .padding(horizontal = configuration.screenWidthDp.dp / 35)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {

                // The click is the caller's callback, which ExerciseQuestionsScreen uses to open
                // the quit dialog.
                IconButton(
                    onClick = onClick
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Ir hacia atras",
                        modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
                        tint = Color.White
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .width(configuration.screenWidthDp.dp/1.5f),
                    color = Color.White,
                    fontSize = (configuration.screenWidthDp / 20f).sp,
                    fontFamily = robotoRegular
                )
                // The chronometer text is drawn on a rounded pill in the app colour, with 5dp
                // horizontal padding.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(colorResource(id = R.color.color_lab4biology))
                ){
                    Text(text = chronometer,
                        modifier = Modifier.padding(horizontal = 5.dp),
                        color = Color.White,
                        fontSize = (configuration.screenWidthDp / 30f).sp,
                        fontFamily = robotoRegular
                    )
                }
            }

        }
    }


    // It gets the same offset as the image column so that the progress bar moves with the top bar.
    ProgressBarExerciseQuestion(
        feedbackSectionEnable,
        exerciseViewModel,
        exerciseQuestions,
        topBarHeight
    )

}

/**
 * Every entry in the list is cleared first, and then the inverse of value goes to the callback.
 * The caller's own flag therefore toggles while all others are cleared. Because clearing happens
 * first, a write the callback makes into the same list is kept. An empty list only triggers the
 * callback.
 */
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
    // The top padding of 1/3 of the screen height places the bar just under the image column, and
    // the shared offset then shifts it with that column.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = configuration.screenHeightDp.dp / 3)
            .offset(y = offsetPositionY),
        Arrangement.Top,
        Alignment.End
    ) {

        // This is the fraction of the bar per question. For 10 questions each step is 0.1.
        val progress = 1f / exerciseQuestions

        // While feedback is hidden, the question in progress counts as one more than those
        // answered. While feedback is shown, only the answered count is used. Example: with 10
        // questions and 3 answered and no feedback, progress is 4 × 0.1 = 0.4.
        LinearProgressIndicator(
            progress = (exerciseViewModel.countQuestionsAnswered + if (!feedbackSectionEnable) 1 else 0) * progress,
            Modifier
                .fillMaxWidth()
                .height(12.dp),
            color = colorResource(R.color.color_lab4biology),
            backgroundColor = Color.LightGray
        )

        // The label uses the same count as the bar, for example "4/10" in the case above,
        // right-aligned on a white strip.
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

// Top bar of the exercise questions screen: a close button,
// the exercise title and the chronometer text.

@Composable
fun TopBarExerciseQuestions(chronometer: String, exerciseProfile: ExerciseProfileModel, onClick: () -> Unit){

    // This uses the same row layout as the overlay in CollapsedTopBarExerciseQuestions, but the
    // title is read from the given ExerciseProfileModel instead of a plain string.
    val configuration = LocalConfiguration.current

    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth()
            .height((configuration.screenHeightDp.dp / 10))
        ,
        contentAlignment = Alignment.TopStart
    ){

        Column(
            modifier=Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {
            Row(
                modifier= Modifier
                    .padding(horizontal = (configuration.screenWidthDp.dp / 35))
                    .fillMaxWidth(),
                horizontalArrangement= Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onClick
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Ir hacia atras",
                        modifier= Modifier.size((configuration.screenWidthDp.dp / 13)),
                        tint = Color.White

                    )
                }
                Text(
                    text = exerciseProfile.title,
                    modifier= Modifier.width((configuration.screenWidthDp.dp / 1.5f)),
                    color = Color.White,
                    fontSize = ((configuration.screenWidthDp.sp.value / 20).sp),
                    fontFamily = robotoRegular
                )

                Box(
                    modifier=Modifier.clip(RoundedCornerShape(20.dp))
                        .background(colorResource(id = R.color.color_lab4biology))
                ) {
                    Text(
                        text = chronometer,
                        modifier=Modifier.padding(horizontal = 5.dp),
                        color = Color.White,
                        fontSize = ((configuration.screenWidthDp.sp.value / 30).sp),
                        fontFamily = robotoRegular
                    )
                }
            }
        }
    }
}
