/*
 * Builds AppViewModel instances by pulling a Utils and an Application from two providers each time
 * one is requested.
 */
package com.belsania.lab4physics.mvvm.ui.controller;

import android.app.Application;

import com.belsania.lab4physics.mvvm.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<Utils> utilsProvider;

  private final Provider<Application> applicationProvider;

  public AppViewModel_Factory(Provider<Utils> utilsProvider,
      Provider<Application> applicationProvider) {
    this.utilsProvider = utilsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppViewModel get() {
    // Each call asks both providers again, in constructor-argument order, and constructs a fresh
    // view model, so nothing is cached here.
    return newInstance(utilsProvider.get(), applicationProvider.get());
  }

  public static AppViewModel_Factory create(Provider<Utils> utilsProvider,
      Provider<Application> applicationProvider) {
    return new AppViewModel_Factory(utilsProvider, applicationProvider);
  }

  public static AppViewModel newInstance(Utils utils, Application application) {
    return new AppViewModel(utils, application);
  }
}
