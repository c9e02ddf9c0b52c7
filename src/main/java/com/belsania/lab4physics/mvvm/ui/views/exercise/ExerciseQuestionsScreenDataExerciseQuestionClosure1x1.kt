/*
 * Draws an empty, full-width box in a lazy list item and reports where it sits on screen. Whenever
 * layout places the box, the callback gets its top offset in the window and its height in pixels.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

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

class ExerciseQuestionsScreenDataExerciseQuestionClosure1x1(
    private val configuration: Configuration,
    private val onGetPositionImageTop: (Pair<Float, Float>) -> Unit,
    private val dirty1: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .height((configuration.screenHeightDp.toFloat() / 3f).dp)
                .fillMaxWidth()
                .onGloballyPositioned(
                    remember(onGetPositionImageTop) {
                        // Reports the box's top position in the window and its height
                        { coordinates: LayoutCoordinates ->
                            onGetPositionImageTop.invoke(
                                Pair(
                                    coordinates.positionInWindow().y,
                                    coordinates.size.height.toFloat()
                                )
                            )
                        }
                    }
                )
        ) {}
    }
}
