/*
 * A lazy list item that lays out an empty, full-width box one third of the screen height tall and
 * reports where it sits: whenever its global position may have changed, the callback gets a pair
 * of the box's top y in window coordinates and its height in pixels.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.dp
import kotlin.Pair

class QuizAIQuestionsScreenDataQuizAIQuestionClosure1x1(
    private val configuration: Configuration,
    private val onGetPositionImageTop: (Pair<Float, Float>) -> Unit,
) {

    /**
     * The lambda is remembered with the callback as its key, so recompositions reuse it until a
     * different callback is passed. For example, a screenHeightDp of 900 gives a 300.dp box, which
     * is reported as 600f on a density-2 screen.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // Reports the top y position in the window and the height of this placeholder
        Box(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp
                    .div(3))
                .fillMaxWidth()
                .onGloballyPositioned(
                    remember(onGetPositionImageTop) {
                        { coordinates: LayoutCoordinates ->
                            onGetPositionImageTop.invoke(
                                coordinates.positionInWindow().y to coordinates.size.height.toFloat()
                            )
                        }
                    }
                )
        ) {

        }
    }

}
