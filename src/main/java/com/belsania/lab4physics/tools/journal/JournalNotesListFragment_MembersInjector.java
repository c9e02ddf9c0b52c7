/*
 * Wires a JournalNotesListFragment to its view-model factory by keeping a Provider, obtaining a
 * factory from it in injectMembers, and storing that factory on the fragment through
 * injectViewModelFactory.
 */
package com.belsania.lab4physics.tools.journal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalNotesListFragment_MembersInjector implements MembersInjector<JournalNotesListFragment> {
  /**
   * Final and set once by the constructor, so one injector always draws from the same provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JournalNotesListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalNotesListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new JournalNotesListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalNotesListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JournalNotesListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The only change this class makes to the fragment; a null instance throws
    // NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}
