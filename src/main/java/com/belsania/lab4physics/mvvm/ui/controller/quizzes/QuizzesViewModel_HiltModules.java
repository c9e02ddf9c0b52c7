/*
 * Registers QuizzesViewModel with Dagger twice. BindsModule puts it into a map of ViewModel keyed
 * by its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizzesViewModel_HiltModules {
  private QuizzesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel")
    public abstract ViewModel binds(QuizzesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the map key in BindsModule.
      return "com.belsania.lab4physics.mvvm.ui.controller.quizzes.QuizzesViewModel";    }
  }
}
