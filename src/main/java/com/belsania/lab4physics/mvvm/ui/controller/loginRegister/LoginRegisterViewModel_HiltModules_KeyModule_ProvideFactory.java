/*
 * Supplies, as a Dagger Factory of String, the value returned by
 * LoginRegisterViewModel_HiltModules.KeyModule.provide; the factory holds no state, so create
 * hands out one shared instance.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null returned by the module method fail here instead of
    // passing into injection.
    return Preconditions.checkNotNullFromProvides(LoginRegisterViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the single instance until create first touches it, and JVM
  // class initialization runs only once.
  private static final class InstanceHolder {
    private static final LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
