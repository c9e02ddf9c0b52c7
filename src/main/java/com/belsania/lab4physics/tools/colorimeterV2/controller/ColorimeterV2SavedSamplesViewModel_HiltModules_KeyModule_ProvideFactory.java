/*
 * Supplies the class-name string from KeyModule.provide as a Dagger factory. create returns one
 * shared instance held in a nested holder class that loads on first use, and get and provide both
 * return the module's value after Preconditions checks that it is not null.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorimeterV2SavedSamplesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColorimeterV2SavedSamplesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ColorimeterV2SavedSamplesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ColorimeterV2SavedSamplesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColorimeterV2SavedSamplesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
