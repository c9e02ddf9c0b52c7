/*
 * Supplies the ViewModelBrandedLabs key string as a Dagger factory, sharing one stateless instance
 * and checking the module's result for null.
 */
package com.belsania.lab4physics.mvvm.ui.controller.brandedlabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelBrandedLabs_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelBrandedLabs_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide ever returns
    // null, so get never hands back null.
    return Preconditions.checkNotNullFromProvides(ViewModelBrandedLabs_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelBrandedLabs_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelBrandedLabs_HiltModules_KeyModule_ProvideFactory();
  }
}
