/*
 * Creates ListExercisesViewModel objects from Utils, ExerciseUseCases and Application providers,
 * the same three inputs that ExerciseViewModel_Factory uses. create wraps the providers without
 * resolving them. get resolves them and delegates to newInstance, which callers holding ready
 * values may call directly.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise;

import android.app.Application;

import com.belsania.lab4physics.mvvm.domain.exercise.ExerciseUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListExercisesViewModel_Factory implements Factory<ListExercisesViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<ExerciseUseCases> exerciseUseCasesProvider;

  private final Provider<Application> applicationProvider;

  public ListExercisesViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider,
      Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.exerciseUseCasesProvider = exerciseUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ListExercisesViewModel get() {
    // Every call re-queries the three providers left to right and constructs a new view model; no
    // instance is kept.
    return newInstance(utilsProvider.get(), exerciseUseCasesProvider.get(), applicationProvider.get());
  }

  public static ListExercisesViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider,
      Provider<Application> applicationProvider) {
    return new ListExercisesViewModel_Factory(utilsProvider, exerciseUseCasesProvider, applicationProvider);
  }

  /**
   * The parameter order mirrors the ListExercisesViewModel constructor: utils, use cases, then
   * application.
   */
  public static ListExercisesViewModel newInstance(Utils utils, ExerciseUseCases exerciseUseCases,
      Application application) {
    return new ListExercisesViewModel(utils, exerciseUseCases, application);
  }
}
