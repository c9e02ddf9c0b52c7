/*
 * Wraps the key string from TeamworkViewModel_HiltModules.KeyModule in a Dagger factory; get() and
 * provide() both return that key.
 */
package com.belsania.lab4physics.mvvm.ui.controller.teamwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(TeamworkViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final TeamworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
