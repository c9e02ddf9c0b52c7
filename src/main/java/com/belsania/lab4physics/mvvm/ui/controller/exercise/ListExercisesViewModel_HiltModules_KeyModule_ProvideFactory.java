/*
 * Supplies the string from ListExercisesViewModel_HiltModules.KeyModule.provide as a Dagger
 * factory, sharing one stateless instance across all create calls.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListExercisesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListExercisesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If that module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(ListExercisesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ListExercisesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListExercisesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
