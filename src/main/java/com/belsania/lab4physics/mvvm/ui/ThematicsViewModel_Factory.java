/*
 * Supplies ThematicsViewModel objects. get() reads a Utils, a HomeRepository, a UserUseCases and
 * the Android Application from the providers captured at construction and hands them, in that
 * order, to newInstance, which runs the view model's constructor. Each call produces a separate
 * instance, and nothing is resolved before the first call.
 */
package com.belsania.lab4physics.mvvm.ui;

import android.app.Application;

import com.belsania.lab4physics.mvvm.data.repository.HomeRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThematicsViewModel_Factory implements Factory<ThematicsViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<Application> applicationProvider;

  /**
   * No argument is checked or called here, so a null provider fails only later, with a
   * NullPointerException at get().
   */
  public ThematicsViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThematicsViewModel get() {
    return newInstance(utilsProvider.get(), homeRepositoryProvider.get(), userUseCasesProvider.get(), applicationProvider.get());
  }

  public static ThematicsViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    return new ThematicsViewModel_Factory(utilsProvider, homeRepositoryProvider, userUseCasesProvider, applicationProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a ThematicsViewModel without going
   * through providers.
   */
  public static ThematicsViewModel newInstance(Utils utils, HomeRepository homeRepository,
      UserUseCases userUseCases, Application application) {
    return new ThematicsViewModel(utils, homeRepository, userUseCases, application);
  }
}
