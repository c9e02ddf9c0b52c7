/*
 * Builds ListQuizzesViewModel objects for Dagger. The constructor keeps three providers, and each
 * get() draws a Utils, a QuizUseCases and an Application from them and passes them, in that order,
 * to newInstance, which calls the view model's constructor. The static create() builds the factory
 * itself from the same providers.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes;

import android.app.Application;

import com.belsania.lab4physics.mvvm.domain.quiz.QuizUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListQuizzesViewModel_Factory implements Factory<ListQuizzesViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<QuizUseCases> quizUseCasesProvider;

  private final Provider<Application> applicationProvider;

  public ListQuizzesViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<QuizUseCases> quizUseCasesProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.quizUseCasesProvider = quizUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ListQuizzesViewModel get() {
    // Every call constructs a new view model; whether its three dependencies are new or shared is
    // up to the providers, not this factory.
    return newInstance(utilsProvider.get(), quizUseCasesProvider.get(), applicationProvider.get());
  }

  public static ListQuizzesViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<QuizUseCases> quizUseCasesProvider, Provider<Application> applicationProvider) {
    return new ListQuizzesViewModel_Factory(utilsProvider, quizUseCasesProvider, applicationProvider);
  }

  public static ListQuizzesViewModel newInstance(Utils utils, QuizUseCases quizUseCases,
      Application application) {
    return new ListQuizzesViewModel(utils, quizUseCases, application);
  }
}
