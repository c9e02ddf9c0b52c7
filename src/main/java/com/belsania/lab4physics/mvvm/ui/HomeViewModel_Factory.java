/*
 * Assembles HomeViewModel instances from seven dependencies: Utils, ToolUseCases, UserUseCases,
 * NewsUseCases, SegmentB2UseCases, QuizUseCases and the Android Application. Each is held as a
 * provider and resolved only inside get(), which forwards the seven values to newInstance and from
 * there to the HomeViewModel constructor. Every get() call yields a new HomeViewModel, and the
 * factory itself keeps only the providers.
 */
package com.belsania.lab4physics.mvvm.ui;

import android.app.Application;

import com.belsania.lab4physics.mvvm.domain.news.NewsUseCases;
import com.belsania.lab4physics.mvvm.domain.quiz.QuizUseCases;
import com.belsania.lab4physics.mvvm.domain.segmetB2.SegmentB2UseCases;
import com.belsania.lab4physics.mvvm.domain.tool.ToolUseCases;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<ToolUseCases> toolUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<NewsUseCases> newsUseCasesProvider;

  private final Provider<SegmentB2UseCases> segmentB2UseCasesProvider;

  private final Provider<QuizUseCases> quizUseCasesProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Providers are stored as given with no null checks, so a null provider appears only when get()
   * is first called.
   */
  public HomeViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<ToolUseCases> toolUseCasesProvider, Provider<UserUseCases> userUseCasesProvider,
      Provider<NewsUseCases> newsUseCasesProvider,
      Provider<SegmentB2UseCases> segmentB2UseCasesProvider,
      Provider<QuizUseCases> quizUseCasesProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.toolUseCasesProvider = toolUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.newsUseCasesProvider = newsUseCasesProvider;
    this.segmentB2UseCasesProvider = segmentB2UseCasesProvider;
    this.quizUseCasesProvider = quizUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModel get() {
    // The seven providers run in argument order, with the Application resolved last. If any
    // provider throws, the values already obtained are discarded and no view model is created.
    return newInstance(utilsProvider.get(), toolUseCasesProvider.get(), userUseCasesProvider.get(), newsUseCasesProvider.get(), segmentB2UseCasesProvider.get(), quizUseCasesProvider.get(), applicationProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<ToolUseCases> toolUseCasesProvider, Provider<UserUseCases> userUseCasesProvider,
      Provider<NewsUseCases> newsUseCasesProvider,
      Provider<SegmentB2UseCases> segmentB2UseCasesProvider,
      Provider<QuizUseCases> quizUseCasesProvider, Provider<Application> applicationProvider) {
    return new HomeViewModel_Factory(utilsProvider, toolUseCasesProvider, userUseCasesProvider, newsUseCasesProvider, segmentB2UseCasesProvider, quizUseCasesProvider, applicationProvider);
  }

  /**
   * Parameter order here must match both get() and the HomeViewModel constructor. Every parameter
   * has a distinct type, so a swap would be rejected at compile time.
   */
  public static HomeViewModel newInstance(Utils utils, ToolUseCases toolUseCases,
      UserUseCases userUseCases, NewsUseCases newsUseCases, SegmentB2UseCases segmentB2UseCases,
      QuizUseCases quizUseCases, Application application) {
    return new HomeViewModel(utils, toolUseCases, userUseCases, newsUseCases, segmentB2UseCases, quizUseCases, application);
  }
}
