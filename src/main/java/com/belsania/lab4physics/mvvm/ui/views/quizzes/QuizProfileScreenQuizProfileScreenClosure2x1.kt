/*
 * Supplies the content of a lazy list for the quiz profile screen, reading the profile from
 * observed Compose state each time it is invoked. While the profile still carries the placeholder
 * id, one progress-indicator item is emitted; otherwise one item shows the profile details with a
 * start action that calls into the view model and the navigation controller.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizProfileModel
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel

internal class QuizProfileScreenQuizProfileScreenClosure2x1(
    private val quizProfileState: State<QuizProfileModel>,
    private val quizzesViewModel: QuizzesViewModel,
    private val navHostController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The id "data_init" marks a profile that has not loaded yet, so a spinner is shown
        // instead of the details.
        if (quizProfileState.value.id == "data_init") {
            lazyColumn.item {
                CircularProgressIndicator()
            }
        } else {
            lazyColumn.item {
                DataQuizProfile(
                    quizProfileState.value,
                    {
                        quizzesViewModel.startQuizExecution()
                        // Quiz execution is started even when offline; only the move to the
                        // questions route depends on the connectivity check.
                        if (quizzesViewModel.isOnline()) {
                            navHostController.navigate("questions-quiz")
                        }
                    }
                )
            }
        }
    }
}
