/*
 * Builds TeamworkViewModel objects for Dagger. The constructor keeps four providers; each get()
 * draws a Utils, a TeamworkUseCases, a UserUseCases and an Application from them and hands them,
 * in that order, to newInstance, which calls the view model's constructor. The static create()
 * builds the factory from the same four providers, and newInstance can be called directly with
 * ready-made dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.teamwork;

import android.app.Application;

import com.belsania.lab4physics.mvvm.domain.teamwork.TeamworkUseCases;
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases;
import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamworkViewModel_Factory implements Factory<TeamworkViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<TeamworkUseCases> teamworkUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<Application> applicationProvider;

  public TeamworkViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<TeamworkUseCases> teamworkUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.teamworkUseCasesProvider = teamworkUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamworkViewModel get() {
    // Every call makes a new view model; the providers decide whether its dependencies are new or
    // shared.
    return newInstance(utilsProvider.get(), teamworkUseCasesProvider.get(), userUseCasesProvider.get(), applicationProvider.get());
  }

  public static TeamworkViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<TeamworkUseCases> teamworkUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<Application> applicationProvider) {
    return new TeamworkViewModel_Factory(utilsProvider, teamworkUseCasesProvider, userUseCasesProvider, applicationProvider);
  }

  /**
   * The argument order must match the TeamworkViewModel constructor.
   */
  public static TeamworkViewModel newInstance(Utils utils, TeamworkUseCases teamworkUseCases,
      UserUseCases userUseCases, Application application) {
    return new TeamworkViewModel(utils, teamworkUseCases, userUseCases, application);
  }
}
