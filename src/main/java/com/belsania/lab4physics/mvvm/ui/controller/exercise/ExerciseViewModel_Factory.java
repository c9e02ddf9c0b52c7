/*
 * Creates ExerciseViewModel objects from three providers: Utils, ExerciseUseCases and Application.
 * create only stores the providers without resolving anything. get resolves all three and calls
 * newInstance, and newInstance can also be called directly with values already in hand.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise;

import android.app.Application;

import com.belsania.lab4physics.mvvm.domain.exercise.ExerciseUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseViewModel_Factory implements Factory<ExerciseViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<ExerciseUseCases> exerciseUseCasesProvider;

  private final Provider<Application> applicationProvider;

  public ExerciseViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider,
      Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.exerciseUseCasesProvider = exerciseUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExerciseViewModel get() {
    // The providers are queried in argument order on every call, so each get yields a new
    // ExerciseViewModel.
    return newInstance(utilsProvider.get(), exerciseUseCasesProvider.get(), applicationProvider.get());
  }

  public static ExerciseViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<ExerciseUseCases> exerciseUseCasesProvider,
      Provider<Application> applicationProvider) {
    return new ExerciseViewModel_Factory(utilsProvider, exerciseUseCasesProvider, applicationProvider);
  }

  /**
   * The argument order must follow the ExerciseViewModel constructor: utils, use cases, then
   * application.
   */
  public static ExerciseViewModel newInstance(Utils utils, ExerciseUseCases exerciseUseCases,
      Application application) {
    return new ExerciseViewModel(utils, exerciseUseCases, application);
  }
}
