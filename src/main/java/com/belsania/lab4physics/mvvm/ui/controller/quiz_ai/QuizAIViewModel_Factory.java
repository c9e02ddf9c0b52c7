/*
 * Builds QuizAIViewModel instances for Dagger: the three providers are stored at construction, and
 * each get asks them for utils, quiz use cases and the application in that order and passes the
 * values to newInstance.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai;

import android.app.Application;

import com.belsania.lab4physics.mvvm.domain.quiz_ai.QuizAIUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizAIViewModel_Factory implements Factory<QuizAIViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<QuizAIUseCases> quizAIUseCasesProvider;

  private final Provider<Application> applicationProvider;

  public QuizAIViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<QuizAIUseCases> quizAIUseCasesProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.quizAIUseCasesProvider = quizAIUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuizAIViewModel get() {
    // Providers are read on every call rather than cached, so each get constructs a new view
    // model.
    return newInstance(utilsProvider.get(), quizAIUseCasesProvider.get(), applicationProvider.get());
  }

  // Static entry point that wraps the providers without calling any of them.
  public static QuizAIViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<QuizAIUseCases> quizAIUseCasesProvider, Provider<Application> applicationProvider) {
    return new QuizAIViewModel_Factory(utilsProvider, quizAIUseCasesProvider, applicationProvider);
  }

  // Constructs the view model directly from values; get delegates here so the constructor argument
  // order lives in one place.
  public static QuizAIViewModel newInstance(Utils utils, QuizAIUseCases quizAIUseCases,
      Application application) {
    return new QuizAIViewModel(utils, quizAIUseCases, application);
  }
}
