/*
 * Supplies, as a Dagger Factory of String, the name from
 * QuizAIViewModel_HiltModules.KeyModule.provide; with no state, create returns a single shared
 * instance.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizAIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizAIViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides stops a null from the module method here instead of letting it
    // reach injection.
    return Preconditions.checkNotNullFromProvides(QuizAIViewModel_HiltModules.KeyModule.provide());
  }

  // The holder delays building the instance until create first runs, and class initialization
  // makes it happen only once.
  private static final class InstanceHolder {
    private static final QuizAIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizAIViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
