/*
 * Registers ExerciseViewModel for Hilt: BindsModule places it in a string-keyed ViewModel map, and
 * KeyModule contributes the same key to a string set.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExerciseViewModel_HiltModules {
  private ExerciseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule string are kept identical, so a lookup by that key reaches
     * this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel")
    public abstract ViewModel binds(ExerciseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel";
    }
  }
}
