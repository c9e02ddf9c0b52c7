/*
 * Lazy-list item content that renders the quiz profile placeholder and reads nothing from its item
 * scope.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsania.lab4physics.mvvm.shared.placeHolder.QuizProfilePlaceHolder

internal val ComposableSingletonsQuizProfileScreenKt2: @Composable LazyItemScope.() -> Unit = {
    QuizProfilePlaceHolder()
}
