/*
 * Builds PremiumViewModel instances for Dagger from four providers held since construction: each
 * get asks every provider for a value and hands them to newInstance as utils, user use cases, home
 * repository, application.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium;

import android.app.Application;

import com.belsania.lab4physics.mvvm.data.repository.HomeRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public PremiumViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PremiumViewModel get() {
    // Each call queries all four providers again and constructs a new view model; the provider
    // arguments are evaluated left to right, so any provider side effects follow that order.
    return newInstance(utilsProvider.get(), userUseCasesProvider.get(), homeRepositoryProvider.get(), applicationProvider.get());
  }

  // Static entry point that only stores the providers; none of them is called until get runs.
  public static PremiumViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<Application> applicationProvider) {
    return new PremiumViewModel_Factory(utilsProvider, userUseCasesProvider, homeRepositoryProvider, applicationProvider);
  }

  // Constructs the view model from ready values; get routes through here, so the argument order to
  // the constructor is defined in one place.
  public static PremiumViewModel newInstance(Utils utils, UserUseCases userUseCases,
      HomeRepository homeRepository, Application application) {
    return new PremiumViewModel(utils, userUseCases, homeRepository, application);
  }
}
