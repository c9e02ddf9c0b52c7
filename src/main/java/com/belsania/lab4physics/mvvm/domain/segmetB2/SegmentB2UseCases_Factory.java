/*
 * Supplies SegmentB2UseCases objects, each wired to a Utils, a HomeRepository and a UserUseCases
 * drawn from the stored providers when get() runs. create() is a static shortcut for the
 * constructor. newInstance() builds the object directly from values that are already resolved,
 * skipping the providers.
 */
package com.belsania.lab4physics.mvvm.domain.segmetB2;

import com.belsania.lab4physics.mvvm.data.repository.HomeRepository;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentB2UseCases_Factory implements Factory<SegmentB2UseCases> {
  private final Provider<Utils> utilsProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public SegmentB2UseCases_Factory(Provider<Utils> utilsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.utilsProvider = utilsProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SegmentB2UseCases get() {
    return newInstance(utilsProvider.get(), homeRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static SegmentB2UseCases_Factory create(Provider<Utils> utilsProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new SegmentB2UseCases_Factory(utilsProvider, homeRepositoryProvider, userUseCasesProvider);
  }

  public static SegmentB2UseCases newInstance(Utils utils, HomeRepository homeRepository,
      UserUseCases userUseCases) {
    // Arguments stay in the order utils, repository, user use cases to match the SegmentB2UseCases
    // constructor. All three types differ, so reordering them here or in get() would not compile.
    return new SegmentB2UseCases(utils, homeRepository, userUseCases);
  }
}
