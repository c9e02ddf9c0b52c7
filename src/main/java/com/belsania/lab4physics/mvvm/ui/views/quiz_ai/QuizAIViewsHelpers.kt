package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.belsania.lab4physics.mvvm.domain.quiz_ai.model.QuizAIProfileModel

// Names the quiz AI profile screen uses for the decompiled callbacks kept beside them.

internal typealias StartProfileAction = QuizAIStartExecutionCallback

internal typealias CollapsedTopBarAction = QuizAINavigateBackAction

internal typealias DescriptionOffsetLambda = QuizAIImageTopPositionCallback

// Reads of the profile screen's state holders, as the decompiled content calls them.
internal fun readTopBarHeight(state: State<Dp>) = state.value
internal fun readTopBarHeightAnimated(state: State<Dp>) = state.value
internal fun readOffsetYTopImage(state: State<Dp>) = state.value
internal fun readQuizAIProfile(state: State<QuizAIProfileModel>) = state.value
internal fun readEnableTopBar(state: State<Boolean>) = state.value
internal fun readQuestionObtained(state: State<Boolean>) = state.value
internal fun readPositionYImageTop(state: State<Float>) = state.value
internal fun readHeightStatusBar(state: State<Float>) = state.value
