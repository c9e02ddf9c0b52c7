/*
 * Wraps ThematicsViewModel_HiltModules.KeyModule.provide() in a Dagger Factory of String. get()
 * and the static provide() both return that value after a non-null check.
 */
package com.belsania.lab4physics.mvvm.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThematicsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThematicsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThematicsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so the JVM's class-initialisation rules
   * build the single instance lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ThematicsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThematicsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
