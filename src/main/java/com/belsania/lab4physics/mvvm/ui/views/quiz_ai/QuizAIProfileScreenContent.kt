/*
 * Builds the quiz profile screen. A white, full-size column holds a scrollable description area
 * with a capped height, and a start button sits below it. A collapsed top bar is emitted after
 * that column. The caller passes in hoisted state holders. The description gets a callback built
 * around the image position and height holders. The top bar reads the same position holder, minus
 * the status bar height. The enableTopBar holder feeds both the description's isCollapsed flag and
 * the top bar's enableTopBar flag.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIProfileModel
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel

@Composable
fun QuizAIProfileScreenContent(
    paddingValues: PaddingValues,
    configuration: Configuration,
    scrollState: ScrollState,
    quizAIViewModel: QuizAIViewModel,
    positionYImageTop: MutableState<Float>,
    heightImageTop: MutableState<Float>,
    topBarHeight: MutableState<Dp>,
    quizAIProfile: State<QuizAIProfileModel>,
    enableTopBar: MutableState<Boolean>,
    questionObtained: State<Boolean>,
    showTrafficLight: MutableState<Boolean>,
    offsetYTopImage: MutableState<Dp>,
    heightStatusBar: MutableState<Float>,
    topBarHeightAnimated: MutableState<Dp>,
    navHostController: NavHostController,
){
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // The height is the screen height divided by 1.1, so the button below keeps some room on
        // screen. For example, 800 dp becomes about 727 dp. Scrolling is applied inside that fixed
        // height, using the caller's scrollState.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((configuration.screenHeightDp/1.1).dp)
                .verticalScroll(state = scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Descrizione del quiz
                DescriptionProfileQuizAI(
                    quizAIViewModel = quizAIViewModel,
                    topBarHeight = readTopBarHeight(topBarHeight),
                    quizAIProfile = readQuizAIProfile(quizAIProfile),
                    isCollapsed = readEnableTopBar(enableTopBar),
                    questionObtained = readQuestionObtained(questionObtained),
                    onGetPositionImageTop = remember(positionYImageTop, heightImageTop) {
                        // Keyed on both holders, this keeps the same callback object across
                        // recompositions. A new one is built only when a different
                        // positionYImageTop or heightImageTop instance is passed in.
                        DescriptionOffsetLambda(positionYImageTop,heightImageTop)
                    }
                )
            }
        }

        // The click action is built from the view model and the showTrafficLight holder. It is
        // rebuilt on every recomposition of this function, because it is not remembered.
        ButtonStartProfileQuizAI(
            onClickStart = StartProfileAction(
                quizAIViewModel = quizAIViewModel,
                showTrafficLight = showTrafficLight
            )
        )

    }


    // This bar is emitted as a sibling of the column in the caller's layout scope, not inside the
    // scrolling box. Its position is the image's Y position minus the status bar height. For
    // example, 300 minus 24 gives 276.
    CollapsedTopBarQuizAI(
        offsetYTopImage = readOffsetYTopImage(offsetYTopImage),
        positionYImageTop = readPositionYImageTop(positionYImageTop) - readHeightStatusBar(heightStatusBar),
        quizAIProfile = readQuizAIProfile(quizAIProfile),
        enableTopBar = readEnableTopBar(enableTopBar),
        topBarHeightAnimated = readTopBarHeightAnimated(topBarHeightAnimated),
        onClick = CollapsedTopBarAction(navHostController)
    )
}
