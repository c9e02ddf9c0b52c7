/*
 * Renders a quiz's answer summary screen from state held by a QuizzesViewModel and moves to the
 * feedback route once the view model reports evaluated questions. A refresh flow, an
 * ApiResponseModel LiveData, the quiz profile and the evaluatedQuestions flag are each observed as
 * Compose state, so any change recomposes the screen. The list body, the button's click action and
 * the button's content come from builder functions that receive the question data, the
 * configuration or the view model. Navigation happens at most once per composition lifetime, and
 * API results are handed on to a snackbar.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold

/**
 * Sizes every section as a fraction of the current screen width or height in dp, so the layout
 * scales with the device rather than using fixed sizes.
 */
@Composable
fun QuizResumeScreen(navController: NavHostController, quizzesViewModel: QuizzesViewModel) {
    val configuration = LocalConfiguration.current
    val isRefreshing by quizzesViewModel.isRefreshing.collectAsState()
    // The swipe indicator state is rebuilt from isRefreshing on each recomposition, so the spinner
    // follows the view model's flag rather than the gesture alone.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing)
    // Until the LiveData emits, an empty ApiResponseModel stands in, which keeps apiResponse
    // non-null for the snackbar call at the end.
    val apiResponse by quizzesViewModel.apiResponse
        .observeAsState(ApiResponseModel())
    val quizProfile by quizzesViewModel.quizProfile.observeAsState()
    // Read directly, not observed, so changes to it alone do not trigger a recomposition here.
    val questionsWithAnswers = quizzesViewModel.quizQuestionWithAnswers
    val enabledEvaluatedQuestions by quizzesViewModel.evaluatedQuestions
        .observeAsState(initial = false)
    // Kept with remember so it survives recompositions but resets if the screen leaves composition
    // and returns.
    var alreadyExecuted by remember { mutableStateOf(false) }
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { quizzesViewModel.checkOnline() },
        modifier = Modifier,
        indicator = { refreshState, trigger ->
            SwipeRefreshIndicator(state = refreshState, refreshTriggerDistance = trigger)
        }) {
        // The horizontal padding is a tenth of the screen width on each side, so 400dp wide leaves
        // 320dp for the content.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = configuration.screenWidthDp.dp / 10
                )
                .fillMaxSize()
        )
        {
            // Title
            Column(
                modifier = Modifier
                    .padding(
                        top = configuration.screenHeightDp.dp / 15,
                        bottom = configuration.screenHeightDp.dp / 15
                    )
                    .fillMaxWidth()
                    .height(configuration.screenHeightDp.dp / 10),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                val title = quizProfile!!.title
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = nunitoBold
                )
                // Sub-title
                Text(
                    text = "RESUMEN DE RESPUESTAS",
                    color = Color.Black,
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = nunitoBold
                )
            }
            // Answers list
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((configuration.screenHeightDp / 1.48).dp)
            )
            {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = QuizResumeScreenQuizResumeScreenClosure2x1x2x1(
                        questionsWithAnswers, configuration
                    )
                )
            }
            // Button on bottom menu
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((configuration.screenHeightDp / 1.1).dp)
                    .padding(
                        bottom = configuration.screenHeightDp.dp / 75
                    ),
                verticalArrangement = Arrangement.Bottom
            ) {
                Button(
                    onClick = QuizResumeScreenQuizResumeScreenClosure2x1x3x1(quizzesViewModel),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(configuration.screenHeightDp.dp / 15),
                    enabled = true
                    ,
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(8, 189, 0),
                        disabledBackgroundColor = Color.LightGray
                    ),
                    content = QuizResumeScreenQuizResumeScreenClosure2x1x3x2(configuration)
                )

            }
        }
    }
    // Navigation needs all three conditions, and isOnline is queried at composition time rather
    // than observed.
    if (enabledEvaluatedQuestions && !alreadyExecuted && quizzesViewModel.isOnline()) {
        // The flag is set before navigating, so later recompositions with the same true state do
        // not push the feedback route again.
        alreadyExecuted = true
        navController.navigate("feedback-quiz")
    }

    // Snack bar for be able to show the response from the error or not
    SnackBarApiResponse(apiResponse)
}
