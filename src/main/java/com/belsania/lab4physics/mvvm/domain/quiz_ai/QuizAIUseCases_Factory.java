/*
 * Creates QuizAIUseCases instances on request. get() asks each of its three providers for a Utils,
 * a QuizAIRepository and a UserUseCases, then hands them to newInstance, which calls the
 * constructor. No value is cached here, so each call yields a separate QuizAIUseCases.
 */
package com.belsania.lab4physics.mvvm.domain.quiz_ai;

import com.belsania.lab4physics.mvvm.data.repository.QuizAIRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizAIUseCases_Factory implements Factory<QuizAIUseCases> {
  private final Provider<Utils> utilsProvider;

  private final Provider<QuizAIRepository> quizAIRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  /**
   * Only keeps the providers and calls none of them, so a null or failing provider shows up at the
   * first get(), not here.
   */
  public QuizAIUseCases_Factory(Provider<Utils> utilsProvider,
      Provider<QuizAIRepository> quizAIRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.utilsProvider = utilsProvider;
    this.quizAIRepositoryProvider = quizAIRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public QuizAIUseCases get() {
    return newInstance(utilsProvider.get(), quizAIRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static QuizAIUseCases_Factory create(Provider<Utils> utilsProvider,
      Provider<QuizAIRepository> quizAIRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new QuizAIUseCases_Factory(utilsProvider, quizAIRepositoryProvider, userUseCasesProvider);
  }

  public static QuizAIUseCases newInstance(Utils utils, QuizAIRepository quizAIRepository,
      UserUseCases userUseCases) {
    return new QuizAIUseCases(utils, quizAIRepository, userUseCases);
  }
}
