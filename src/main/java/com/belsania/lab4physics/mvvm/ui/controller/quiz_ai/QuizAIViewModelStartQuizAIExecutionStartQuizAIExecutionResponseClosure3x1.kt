package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai

/**
 * Class responsible for handling the callback for the quiz execution ID following the initialization
 * of the quiz.
 *
 * @property viewModel The instance of the QuizAIViewModel used to interact with the view model.
 */
internal class QuizAIViewModelStartQuizAIExecutionStartQuizAIExecutionResponseClosure3x1(private val viewModel: QuizAIViewModel) : (String) -> Unit {
    /**
     * Invoked when the quiz is initialized and an execution ID is obtained.
     *
     * Receives the [quizAIExecutionId] as a parameter, which is then set in the view model.
     *
     * @param quizAIExecutionId The ID generated for the quiz execution.
     */
    override fun invoke(quizAIExecutionId: String) {
        // Set the quiz execution ID in the view model
        viewModel.quizAIExecutionId = quizAIExecutionId
    }
}
