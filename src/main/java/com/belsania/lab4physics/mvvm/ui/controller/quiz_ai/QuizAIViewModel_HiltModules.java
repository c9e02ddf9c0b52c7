/*
 * Registers QuizAIViewModel with Hilt under its fully qualified class name, with BindsModule
 * placing the view model in a String-keyed map of ViewModel and KeyModule adding the same name to
 * a set of Strings.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizAIViewModel_HiltModules {
  private QuizAIViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text matches the string KeyModule.provide returns, so a rename must change
     * both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel")
    public abstract ViewModel binds(QuizAIViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name into a multibound set, which is why the method returns a String
     * rather than a view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIViewModel";
    }
  }
}
