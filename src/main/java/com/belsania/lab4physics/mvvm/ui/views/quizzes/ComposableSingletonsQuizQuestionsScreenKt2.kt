package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.runtime.Composable

// Empty content slot.
internal val ComposableSingletonsQuizQuestionsScreenKt2: @Composable () -> Unit = {
}
