/*
 * Registers ViewModelBrandedLabs for Hilt: BindsModule puts it in a string-keyed ViewModel map,
 * and KeyModule adds that same key to a string set.
 */
package com.belsania.lab4physics.mvvm.ui.controller.brandedlabs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelBrandedLabs_HiltModules {
  private ViewModelBrandedLabs_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns, character for character, so that both
     * entries refer to one class.
     */
    @Binds
    @IntoMap
    @StringKey("com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.ViewModelBrandedLabs")
    public abstract ViewModel binds(ViewModelBrandedLabs vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.ViewModelBrandedLabs";
    }
  }
}
