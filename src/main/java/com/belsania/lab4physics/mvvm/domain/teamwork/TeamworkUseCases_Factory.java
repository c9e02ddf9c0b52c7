/*
 * Produces a new TeamworkUseCases on each get() call. It reads a Utils, a TeamworkRepository and a
 * UserUseCases from the providers given at construction and passes them to the constructor through
 * newInstance.
 */
package com.belsania.lab4physics.mvvm.domain.teamwork;

import com.belsania.lab4physics.mvvm.data.repository.TeamworkRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamworkUseCases_Factory implements Factory<TeamworkUseCases> {
  private final Provider<Utils> utilsProvider;

  private final Provider<TeamworkRepository> teamworkRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public TeamworkUseCases_Factory(Provider<Utils> utilsProvider,
      Provider<TeamworkRepository> teamworkRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.utilsProvider = utilsProvider;
    this.teamworkRepositoryProvider = teamworkRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public TeamworkUseCases get() {
    // Each provider's get() runs once per call, in argument order. If any of them throws, the
    // exception propagates and no TeamworkUseCases is built.
    return newInstance(utilsProvider.get(), teamworkRepositoryProvider.get(), userUseCasesProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static TeamworkUseCases_Factory create(Provider<Utils> utilsProvider,
      Provider<TeamworkRepository> teamworkRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new TeamworkUseCases_Factory(utilsProvider, teamworkRepositoryProvider, userUseCasesProvider);
  }

  public static TeamworkUseCases newInstance(Utils utils, TeamworkRepository teamworkRepository,
      UserUseCases userUseCases) {
    return new TeamworkUseCases(utils, teamworkRepository, userUseCases);
  }
}
