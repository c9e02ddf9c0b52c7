/*
 * Builds QuizUseCases objects for Dagger by taking a Utils, a QuizRepository and a UserUseCases
 * from three providers and passing them to the QuizUseCases constructor. The providers are stored
 * at construction and asked for values only when get() runs, and every get() call constructs a new
 * QuizUseCases.
 */
package com.belsania.lab4physics.mvvm.domain.quiz;

import com.belsania.lab4physics.mvvm.data.repository.QuizRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizUseCases_Factory implements Factory<QuizUseCases> {
  private final Provider<Utils> utilsProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public QuizUseCases_Factory(Provider<Utils> utilsProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.utilsProvider = utilsProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public QuizUseCases get() {
    // Providers are resolved left to right in the constructor's parameter order. Whether the same
    // Utils or repository comes back on each call depends on how each provider is scoped, not on
    // this class.
    return newInstance(utilsProvider.get(), quizRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static QuizUseCases_Factory create(Provider<Utils> utilsProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new QuizUseCases_Factory(utilsProvider, quizRepositoryProvider, userUseCasesProvider);
  }

  public static QuizUseCases newInstance(Utils utils, QuizRepository quizRepository,
      UserUseCases userUseCases) {
    return new QuizUseCases(utils, quizRepository, userUseCases);
  }
}
