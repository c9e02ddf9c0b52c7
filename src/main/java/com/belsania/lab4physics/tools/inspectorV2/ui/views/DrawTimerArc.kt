/*
 * Draws a translucent white pie wedge that shows how much of the current sample period is left. It
 * reads ticksAnimation on every draw, so the wedge shrinks as the chronometer loop advances the
 * counter. The wedge fills again after the loop resets the counter at each sample.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class DrawTimerArc(
    private val timeTakeSample: Float,
    private val paddingXRowContent: Dp,
    private val ticksAnimation: MutableState<Int>
) : Function1<DrawScope, Unit> {
    override fun invoke(Canvas: DrawScope) {
        with(Canvas) {
            // The sweep runs from -360 (full circle) towards 0. With timeTakeSample 0.5 and 125
            // ticks, it is -360 + 360 × 0.25 = -270. The square size is paddingXRowContent minus
            // 10 dp.
            drawArc(
                color = Color.White.copy(alpha = 0.4f),
                startAngle = 270f,
                // Remaining part of the sample period, drawn counter-clockwise
                sweepAngle = (-360f + 360 * ((ticksAnimation.value) / (timeTakeSample * 1000))),
                useCenter = true,
                size = Size(
                    paddingXRowContent.toPx() - 10.dp.toPx(),
                    paddingXRowContent.toPx() - 10.dp.toPx()
                ),
                style = Fill
            )
        }
    }
}
