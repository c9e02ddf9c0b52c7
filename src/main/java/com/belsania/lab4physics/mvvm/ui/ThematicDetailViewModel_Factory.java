/*
 * Creates ThematicDetailViewModel objects from a Utils, a HomeRepository, a UserUseCases and the
 * Android Application, each taken from a stored provider when get() is called. The constructor and
 * create() only capture the providers. newInstance is the one place that calls the view model's
 * constructor, used both by get() and by callers that already hold the four values.
 */
package com.belsania.lab4physics.mvvm.ui;

import android.app.Application;

import com.belsania.lab4physics.mvvm.data.repository.HomeRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThematicDetailViewModel_Factory implements Factory<ThematicDetailViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<Application> applicationProvider;

  public ThematicDetailViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThematicDetailViewModel get() {
    // A new ThematicDetailViewModel comes back on every call. Whether the repository or use cases
    // are shared between instances depends only on how the providers are scoped.
    return newInstance(utilsProvider.get(), homeRepositoryProvider.get(), userUseCasesProvider.get(), applicationProvider.get());
  }

  public static ThematicDetailViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    return new ThematicDetailViewModel_Factory(utilsProvider, homeRepositoryProvider, userUseCasesProvider, applicationProvider);
  }

  public static ThematicDetailViewModel newInstance(Utils utils, HomeRepository homeRepository,
      UserUseCases userUseCases, Application application) {
    return new ThematicDetailViewModel(utils, homeRepository, userUseCases, application);
  }
}
