package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel

internal class QuizAIStartExecutionCallback(private val quizAIViewModel: QuizAIViewModel, private val showTrafficLight: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Start quiz AI execution.
        quizAIViewModel.startQuizAIExecution()
        // Check if there is internet to quiz AI work.
        if (quizAIViewModel.isOnline()) {
            // Verify if questions list was obtained correct successful.
            if (quizAIViewModel.questionsObtained.value!!) {
                // Set traffic light.
                showTrafficLight.value = true
            }
        }
    }
}
