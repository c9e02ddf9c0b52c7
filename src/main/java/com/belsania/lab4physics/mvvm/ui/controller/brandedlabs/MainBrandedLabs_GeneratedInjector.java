/*
 * Declares the hook through which MainBrandedLabs receives its injected dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.brandedlabs;

public interface MainBrandedLabs_GeneratedInjector {
  void injectMainBrandedLabs(MainBrandedLabs mainBrandedLabs);
}
