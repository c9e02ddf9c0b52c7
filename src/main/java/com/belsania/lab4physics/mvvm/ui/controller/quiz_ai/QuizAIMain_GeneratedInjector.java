/*
 * Declares the single method through which a QuizAIMain instance receives its injected
 * dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai;

public interface QuizAIMain_GeneratedInjector {
    public void injectQuizAIMain(QuizAIMain quizAIMain);
}
