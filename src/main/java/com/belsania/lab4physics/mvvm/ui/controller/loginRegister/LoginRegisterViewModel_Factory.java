/*
 * Builds LoginRegisterViewModel instances for Dagger by holding three providers from construction
 * and, on each get, asking every provider for a value and passing them to newInstance in the order
 * utils, use cases, application.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister;

import android.app.Application;

import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<Application> applicationProvider;

  public LoginRegisterViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    // Providers are queried at each call rather than at construction, so every call constructs a
    // new view model; whether the arguments themselves are shared depends on how each provider is
    // scoped.
    return newInstance(utilsProvider.get(), userUseCasesProvider.get(), applicationProvider.get());
  }

  // Static entry point that wraps the given providers without calling them.
  public static LoginRegisterViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    return new LoginRegisterViewModel_Factory(utilsProvider, userUseCasesProvider, applicationProvider);
  }

  // Builds the view model from ready values with no providers involved; get delegates here, so
  // both paths use the same constructor argument order.
  public static LoginRegisterViewModel newInstance(Utils utils, UserUseCases userUseCases,
      Application application) {
    return new LoginRegisterViewModel(utils, userUseCases, application);
  }
}
