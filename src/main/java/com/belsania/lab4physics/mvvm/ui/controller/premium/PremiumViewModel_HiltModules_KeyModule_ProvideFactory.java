/*
 * Supplies, as a Dagger Factory of String, the value from
 * PremiumViewModel_HiltModules.KeyModule.provide; the factory has no fields, so create returns one
 * shared instance.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PremiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method is rejected here by checkNotNullFromProvides rather than
    // handed to the injection graph.
    return Preconditions.checkNotNullFromProvides(PremiumViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class keeps the instance from being created until create is first called, and class
  // initialization guarantees it is built only once.
  private static final class InstanceHolder {
    private static final PremiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
