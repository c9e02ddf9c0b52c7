/*
 * Makes ToolUseCases objects for the Dagger graph. At each get(), the three providers captured by
 * the constructor are asked for a Utils, a ToolRepository and a UserUseCases, and the results feed
 * the ToolUseCases constructor.
 */
package com.belsania.lab4physics.mvvm.domain.tool;

import com.belsania.lab4physics.mvvm.data.repository.ToolRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolUseCases_Factory implements Factory<ToolUseCases> {
  private final Provider<Utils> utilsProvider;

  private final Provider<ToolRepository> toolRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public ToolUseCases_Factory(Provider<Utils> utilsProvider,
      Provider<ToolRepository> toolRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.utilsProvider = utilsProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ToolUseCases get() {
    return newInstance(utilsProvider.get(), toolRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static ToolUseCases_Factory create(Provider<Utils> utilsProvider,
      Provider<ToolRepository> toolRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new ToolUseCases_Factory(utilsProvider, toolRepositoryProvider, userUseCasesProvider);
  }

  /**
   * Usable without the providers when the caller already holds the three dependencies. get()
   * routes through here, so both paths build the object the same way.
   */
  public static ToolUseCases newInstance(Utils utils, ToolRepository toolRepository,
      UserUseCases userUseCases) {
    return new ToolUseCases(utils, toolRepository, userUseCases);
  }
}
