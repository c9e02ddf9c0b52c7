/*
 * Declares the method that supplies a MainQuizzes instance with its dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes;

public interface MainQuizzes_GeneratedInjector {
  void injectMainQuizzes(MainQuizzes mainQuizzes);
}
