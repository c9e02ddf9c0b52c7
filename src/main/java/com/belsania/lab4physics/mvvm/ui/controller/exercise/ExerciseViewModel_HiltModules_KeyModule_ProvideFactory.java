/*
 * Exposes the ExerciseViewModel key string as a Dagger factory; create always returns the same
 * lazily built instance, which holds no state.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide triggers a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(ExerciseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
