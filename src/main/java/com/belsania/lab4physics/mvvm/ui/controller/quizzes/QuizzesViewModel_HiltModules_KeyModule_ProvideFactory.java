/*
 * Wraps the key string from QuizzesViewModel_HiltModules.KeyModule in a Dagger factory; get() and
 * provide() both return that key.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizzesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizzesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(QuizzesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final QuizzesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizzesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
