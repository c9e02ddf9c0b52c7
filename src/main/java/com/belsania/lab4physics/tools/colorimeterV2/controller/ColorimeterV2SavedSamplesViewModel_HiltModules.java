/*
 * Declares Dagger modules that register ColorimeterV2SavedSamplesViewModel with Hilt's view model
 * lookup. BindsModule puts the view model into a map of ViewModel keyed by its fully qualified
 * class name, and KeyModule adds that same name to a set of strings, so both entries use one
 * identical key.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ColorimeterV2SavedSamplesViewModel_HiltModules {
  private ColorimeterV2SavedSamplesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesViewModel")
    public abstract ViewModel binds(ColorimeterV2SavedSamplesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belsania.lab4physics.tools.colorimeterV2.controller.ColorimeterV2SavedSamplesViewModel";
    }
  }
}
