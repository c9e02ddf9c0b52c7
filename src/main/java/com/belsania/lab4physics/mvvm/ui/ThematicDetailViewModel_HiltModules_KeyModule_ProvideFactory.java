/*
 * Exposes the String returned by ThematicDetailViewModel_HiltModules.KeyModule.provide() as a
 * Dagger Factory. A single shared factory instance is held in a nested holder class.
 */
package com.belsania.lab4physics.mvvm.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThematicDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThematicDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() makes checkNotNullFromProvides throw instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ThematicDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThematicDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThematicDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
