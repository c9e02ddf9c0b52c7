/*
 * Shows the outcome of a finished quiz AI run: the profile title, correct answers over the total,
 * and a percentage when stored answers exist. Repetir resets the quiz and the chronometer in the
 * shared QuizAIViewModel before returning to the profile route. Salir hands navigation to
 * QuizAINavigateBackAction. While the view model refreshes, a spinner sits over the content, and
 * API responses appear in a snackbar.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIProfileModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoRegular

/** Quiz AI results: title, correct answers and percentage, buttons to repeat the quiz or leave. */
@Composable
fun QuizAIResultsScreen(navHostController: NavHostController, quizAIViewModel: QuizAIViewModel) {
    val configuration = LocalConfiguration.current
    val quizAIProfile by quizAIViewModel.quizAIProfile.observeAsState(QuizAIProfileModel())
    val isRefreshing by quizAIViewModel.isRefreshing.collectAsState()
    val apiResponse by quizAIViewModel.apiResponse.observeAsState(ApiResponseModel())
    // The pair is destructured as correct, then total, and shown below as, for example, 7/10.
    val (correct, total) = quizAIViewModel.getRateQuestionsCorrectAnswers()
    Column(
        Modifier.fillMaxSize().background(Color.White).padding(configuration.screenWidthDp.dp / 10),
        Arrangement.SpaceEvenly, Alignment.CenterHorizontally
    ) {
        // Font sizes use integer division of the screen width before converting to sp. On a 360 dp
        // screen, /15 gives 24 sp for the title and /8 gives 45 sp for the score.
        Text(quizAIProfile.title, color = Color.Black, fontSize = (configuration.screenWidthDp / 15).sp, fontFamily = nunitoBold)
        Text("$correct/$total", color = Color.Black, fontSize = (configuration.screenWidthDp / 8).sp, fontFamily = nunitoBold)
        // The percentage is shown only when there are stored answers; with none, only the
        // correct/total line appears.
        if (quizAIViewModel.quizAIQuestionWithAnswers.isNotEmpty())
            Text("${quizAIViewModel.getPercentageQuestionsCorrectAnswers()}%", color = Color(0xFF30BD00),
                fontSize = (configuration.screenWidthDp / 12).sp, fontFamily = robotoRegular)
        // The quiz and chronometer are reset in the shared view model before navigating, so the
        // profile route starts from the reset state.
        Button(
            onClick = {
                quizAIViewModel.restartQuizAI()
                quizAIViewModel.restartChronometer()
                navHostController.navigate("profile-quiz-ai")
            },
            modifier = Modifier.fillMaxWidth().height(configuration.screenHeightDp.dp / 15),
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(8, 189, 0))
        ) { Text("Repetir", color = Color.White, fontSize = configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular) }
        OutlinedButton(
            onClick = QuizAINavigateBackAction(navHostController),
            modifier = Modifier.fillMaxWidth().height(configuration.screenHeightDp.dp / 15),
            shape = RoundedCornerShape(30.dp)
        ) { Text("Salir", color = Color(0xFF1885F5), fontSize = configuration.screenWidthDp.sp / 20, fontFamily = robotoRegular) }
    }
    // The spinner is drawn over the results rather than replacing them.
    if (isRefreshing) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    SnackBarApiResponse(apiResponse)
}
