/*
 * One-line helpers that read and write the exercise screens' Compose state holders, so callback
 * classes can change a state by having it passed in. Each write replaces the value, and
 * composables that read it recompose. The two read helpers use !! and throw NullPointerException
 * while their state is still null, so call them only after a value has been written.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseOptionQuestionModel

// Reads and writes of the exercise screens' state holders, as the decompiled callbacks beside them call them.

internal fun writeEnableBtnSkip(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun writeSelectedOption(state: MutableState<ExerciseOptionQuestionModel?>, value: ExerciseOptionQuestionModel) { state.value = value }
internal fun writeShowDialogQuit(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * The write… helpers take nullable Float holders, while the set… helpers below take non-null ones;
 * pick the helper that matches the holder's type.
 */
internal fun writePositionYImageTop(state: MutableState<Float?>, value: Float) { state.value = value }
internal fun writeHeightImageTop(state: MutableState<Float?>, value: Float) { state.value = value }
internal fun State<Int?>.readCurrentQuestion(): Int = value!!
internal fun MutableState<ExerciseOptionQuestionModel?>.readSelectedOption(): ExerciseOptionQuestionModel = value!!

/**
 * Used by the profile screen's callbacks for its status bar, image and traffic-light states.
 */
internal fun setHeightStatusBar(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setPositionYImageTop(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setHeightImageTop(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setShowTrafficLight(state: MutableState<Boolean>, value: Boolean) { state.value = value }
