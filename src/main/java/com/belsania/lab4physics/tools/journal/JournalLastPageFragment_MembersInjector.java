/*
 * Injects a ViewModelProvider.Factory into a JournalLastPageFragment by reading one from the held
 * Provider on each injectMembers call and writing it to the fragment's field via
 * injectViewModelFactory.
 */
package com.belsania.lab4physics.tools.journal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalLastPageFragment_MembersInjector implements MembersInjector<JournalLastPageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JournalLastPageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; the provider is stored as given and is not
   * queried until injectMembers runs.
   */
  public static MembersInjector<JournalLastPageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new JournalLastPageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalLastPageFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JournalLastPageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
