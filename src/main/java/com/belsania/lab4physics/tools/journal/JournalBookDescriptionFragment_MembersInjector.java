/*
 * Sets the view-model factory field of a JournalBookDescriptionFragment from a Provider.
 * injectMembers pulls one factory from the stored provider and hands it to the static setter,
 * which other code can also call directly with a factory it already has.
 */
package com.belsania.lab4physics.tools.journal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalBookDescriptionFragment_MembersInjector implements MembersInjector<JournalBookDescriptionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JournalBookDescriptionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalBookDescriptionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new JournalBookDescriptionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalBookDescriptionFragment instance) {
    // Calls get() anew on every injection, so the fragment receives whatever instance the provider
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JournalBookDescriptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
