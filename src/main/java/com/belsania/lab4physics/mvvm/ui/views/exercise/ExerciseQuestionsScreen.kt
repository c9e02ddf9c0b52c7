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



@Composable
fun ExerciseQuestionsScreen(
    navHostController: NavHostController,
    exerciseViewModel: ExerciseViewModel
) {
    val screenConfig = LocalConfiguration.current
    val isRefreshing by exerciseViewModel.isRefreshing.collectAsState()
    val exerciseProfile by exerciseViewModel.exerciseProfile.observeAsState()
    val isExerciseFinish by exerciseViewModel.exerciseFinish.observeAsState(false)
    val dataQuestion = exerciseViewModel.dataQuestions
    val apiResponse by exerciseViewModel.apiResponse.observeAsState(ApiResponseModel())
    val questionPosition by exerciseViewModel.exerciseCurrentQuestion.observeAsState(0)
    val randomOptionIndex by exerciseViewModel.randomIndexOptions.observeAsState(listOf(0, 1, 2, 3).shuffled())
    val enableLazyRestart by exerciseViewModel.restartScrollPosition.observeAsState(false)
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = 0,
        initialFirstVisibleItemScrollOffset = 0
    )
    val chronometer by exerciseViewModel.chronometerFormat.observeAsState("00:00")
    val feedbackEnable by exerciseViewModel.feedbackSectionEnable.observeAsState(false)
    val optionSelected = remember { mutableStateOf(ExerciseOptionQuestionModel()) }
    val isNavigate = remember { mutableStateOf(false) }
    val isShowDialogQuit = remember { mutableStateOf(false) }
    val contentHeightPermission = remember {
        mutableStateOf(
            Pair(
                (screenConfig.screenHeightDp.dp.value / 1.1).dp,
                (screenConfig.screenHeightDp.dp.value / 1.5).dp
            )
        )
    }
    val isEnableSkip = remember { mutableStateOf(true) }
    val topBarHeightAnimated =
        remember { mutableStateOf(screenConfig.screenHeightDp.dp / 3) }
    val isEnableHideMenuTop = remember { mutableStateOf(false) }
    val ratioImageResize = remember { mutableStateOf(4.4) }
    val offsetYTopImage =
        remember { mutableStateOf(-((screenConfig.screenHeightDp.dp.value / 9.2).dp)) }
    val positionYImageTop = remember { mutableStateOf(0f) }
    val heightImageTop = remember { mutableStateOf(0f) }
    val heightStatusBarTop = remember { mutableStateOf(0f) }

    Scaffold(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                heightStatusBarTop.value = coordinates.positionInWindow().y
            }
    ) {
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


    if (isExerciseFinish){
        if (!isNavigate.value){
            isNavigate.value = true
            navHostController.navigate("results-exercise")
        }
    }

    if (isRefreshing){
        LoadingEachQuestionExercise()
    }
    if (enableLazyRestart){
        LaunchedEffect(Unit){
            lazyListState.animateScrollToItem(0, 0)
        }
    }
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
    val resultHeight = abs(heightImageTop.value/ratioImageResize.value)
    isEnableHideMenuTop.value = resultPosition > resultHeight
    if (!isEnableHideMenuTop.value){
        val differenceResult =
            abs(positionYImageTop.value)/abs(heightImageTop.value)
        topBarHeightAnimated.value = (screenConfig.screenHeightDp.dp.value / 1.5).dp -
                ((screenConfig.screenHeightDp.dp.value / 1.5).dp*differenceResult)
    }
    SnackBarApiResponse(apiResponse)
}
