package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import kotlin.Pair

internal class UpdateImageBoundsAction(
    private val positionYImageTop: MutableState<Float?>,
    private val heightImageTop: MutableState<Float?>
) : Function1<Pair<Float, Float>, Unit> {
    override fun invoke(pair: Pair<Float, Float>) {
        writePositionYImageTop(positionYImageTop, pair.first)
        writeHeightImageTop(heightImageTop, pair.second)
    }
}
