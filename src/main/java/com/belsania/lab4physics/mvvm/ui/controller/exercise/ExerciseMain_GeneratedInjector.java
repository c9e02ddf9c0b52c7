/*
 * Declares the hook through which ExerciseMain receives its injected dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise;

public interface ExerciseMain_GeneratedInjector {
  void injectExerciseMain(ExerciseMain exerciseMain);
}
