package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel

// This part holds small read and write helpers for Compose state values used by the exercise questions screen.
private val MutableState<ExerciseOptionQuestionModel>.question: ExerciseOptionQuestionModel
    get() = this.value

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
