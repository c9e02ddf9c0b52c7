/*
 * Shows a review screen after a quiz. The quiz title and the API response come from
 * QuizzesViewModel as observed LiveData state, and each question with its answers is listed in a
 * scrolling column of items that can open and close. One remembered state list holds a Boolean
 * flag per question and is shared with every QuizFeedbackItemContent. A second full-screen column
 * draws two buttons at the bottom: "Reintentar" resets the quiz and goes to "profile-quiz", and
 * "Finalizar" goes to "back". Padding, heights and font sizes all scale from the screen size in
 * dp.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold

@Composable
fun QuizFeedbackScreen(
    navController: NavHostController,
    quizzesViewModel: QuizzesViewModel
) {
    val configuration = LocalConfiguration.current
    // Starts as an empty ApiResponseModel, so SnackBarApiResponse gets a value even before the
    // LiveData first emits.
    val apiResponse by quizzesViewModel.apiResponse.observeAsState(initial = ApiResponseModel())
    // Has no initial value, so quizProfile is null until the LiveData holds a profile.
    val quizProfile by quizzesViewModel.quizProfile.observeAsState()
    // This is read directly rather than observed, and its size at first composition sets how many
    // expand flags are created.
    val quizQuestionWithAnswers = quizzesViewModel.quizQuestionWithAnswers

    // remember has no keys, so the list is built only once; if the question count changes later,
    // the flags are not resized. With 5 questions it starts as [false, false, false, false,
    // false], so every item is closed. A snapshot state list makes a flip by one item recompose
    // whatever reads that flag.
    val valueExpandedList = remember {
        val list = mutableStateListOf<Boolean>()
        list.addAll(List(quizQuestionWithAnswers.size) { false })
        list
    }

    // Each side is padded by a tenth of the screen width: on a 400dp-wide screen that is 40dp per
    // side, leaving 320dp for content.
    Column(
        modifier = Modifier
            .padding(horizontal = (configuration.screenWidthDp.dp / 10))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On an 800dp-tall screen the header is 80dp tall with about 53dp of padding above and
        // below. SpaceBetween places the title at the top and the score line at the bottom.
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
        ) {
            Text(
                text = "${quizProfile!!.title}",
                color = Color.Black,
                fontSize = (configuration.screenWidthDp / 20f).sp,
                fontFamily = nunitoBold,
            )
            Text(
                text = "OBTUVISTE: 810 PUNTOS",
                color = Color.Black,
                fontSize = (configuration.screenWidthDp / 20f).sp,
                fontFamily = nunitoBold,
            )
        }
        // On an 800dp-tall screen, 800 / 1.48 gives about 540dp for the list. With the roughly
        // 187dp header, that totals about 727dp, leaving space at the bottom for the buttons.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((configuration.screenHeightDp / 1.48).dp)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each item gets its index and the shared flag list, so it can read and flip only
                // its own entry.
                items(count = quizQuestionWithAnswers.size) {
                    QuizFeedbackItemContent(
                        index = it,
                        quizQuestionsWithAnswers = quizQuestionWithAnswers,
                        configuration = configuration,
                        valueExpandedList = valueExpandedList
                    )
                }
            }
        }
    }
    // This column is a sibling of the first one and fills the whole screen. Arrangement.Bottom
    // places the button row at the bottom edge, drawn over the same area. On an 800dp-tall screen
    // the padding is about 10.7dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = configuration.screenHeightDp.dp / 75,
                end = configuration.screenHeightDp.dp / 75,
                bottom = configuration.screenHeightDp.dp / 75
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each button is screen width / 2.15 wide: on a 400dp screen that is about 186dp, so
            // both buttons together take about 372dp.
            TextButton(
                onClick = {
                    quizzesViewModel.restartQuiz()
                    navController.navigate("profile-quiz")
                },
                modifier = Modifier
                    .width((configuration.screenWidthDp / 2.15).dp)
                    .height(configuration.screenHeightDp.dp / 15)
            ) {
                Text(
                    text = "Reintentar",
                    color = Color(64, 131, 250),
                    fontSize = (configuration.screenWidthDp / 20f).sp,
                    fontFamily = nunitoBold,
                    textAlign = TextAlign.Center
                )
            }
            Button(
                onClick = {
                    navController.navigate("back")
                },
                modifier = Modifier
                    .width((configuration.screenWidthDp / 2.15).dp)
                    .height(configuration.screenHeightDp.dp / 15),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(8, 189, 0),
                    disabledBackgroundColor = Color.LightGray
                )
            ) {
                Text(
                    text = "Finalizar",
                    color = Color.White,
                    fontSize = (configuration.screenWidthDp / 20f).sp,
                    fontFamily = nunitoBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
    // Placed last, so it composes after the columns and is drawn above them.
    SnackBarApiResponse(
        apiResponse = apiResponse
    )
}
