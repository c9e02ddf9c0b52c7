/*
 * Builds ColorimeterV2SavedSamplesViewModel instances for Dagger: create wraps an Application
 * provider, and each get call asks that provider for an Application and passes it to newInstance,
 * which calls the view model's constructor. newInstance can also be called directly with an
 * Application.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorimeterV2SavedSamplesViewModel_Factory implements Factory<ColorimeterV2SavedSamplesViewModel> {
  private final Provider<Application> applicationProvider;

  public ColorimeterV2SavedSamplesViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ColorimeterV2SavedSamplesViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ColorimeterV2SavedSamplesViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ColorimeterV2SavedSamplesViewModel_Factory(applicationProvider);
  }

  public static ColorimeterV2SavedSamplesViewModel newInstance(Application application) {
    return new ColorimeterV2SavedSamplesViewModel(application);
  }
}
