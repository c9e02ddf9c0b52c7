/*
 * Builds UserUseCases from four dependencies: a Utils, a UserRepository, a NewRepository and a
 * HomeRepository. Each one is fetched from its own provider when get() is called and passed on to
 * the constructor via newInstance. The constructor only stores the providers, so nothing is
 * resolved until the first request, and every request constructs a fresh UserUseCases.
 */
package com.belsania.lab4physics.mvvm.domain.user;

import com.belsania.lab4physics.mvvm.data.repository.HomeRepository;
import com.belsania.lab4physics.mvvm.data.repository.NewRepository;
import com.belsania.lab4physics.mvvm.data.repository.UserRepository;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUseCases_Factory implements Factory<UserUseCases> {
  private final Provider<Utils> utilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewRepository> newRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public UserUseCases_Factory(Provider<Utils> utilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewRepository> newRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.utilsProvider = utilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.newRepositoryProvider = newRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public UserUseCases get() {
    // The four providers are queried left to right. Whether successive instances receive the same
    // repository objects depends on each provider's scope.
    return newInstance(utilsProvider.get(), userRepositoryProvider.get(), newRepositoryProvider.get(), homeRepositoryProvider.get());
  }

  public static UserUseCases_Factory create(Provider<Utils> utilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewRepository> newRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new UserUseCases_Factory(utilsProvider, userRepositoryProvider, newRepositoryProvider, homeRepositoryProvider);
  }

  public static UserUseCases newInstance(Utils utils, UserRepository userRepository,
      NewRepository newRepository, HomeRepository homeRepository) {
    return new UserUseCases(utils, userRepository, newRepository, homeRepository);
  }
}
