/*
 * Zero-argument function object that asks the given NavHostController to navigate to the route
 * named "back".
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.navigation.NavHostController

internal class QuizAINavigateBackAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Navigate back.
        navHostController.navigate("back")
    }
}
