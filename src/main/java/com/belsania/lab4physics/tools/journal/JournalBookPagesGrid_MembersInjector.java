/*
 * Fills the viewModelFactory field of a JournalBookPagesGrid. The constructor or create stores a
 * Provider, and each injectMembers call asks it for a factory and assigns that factory through the
 * static helper.
 */
package com.belsania.lab4physics.tools.journal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalBookPagesGrid_MembersInjector implements MembersInjector<JournalBookPagesGrid> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JournalBookPagesGrid_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalBookPagesGrid> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new JournalBookPagesGrid_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalBookPagesGrid instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns straight to the field, replacing any earlier value; a null instance throws
   * NullPointerException.
   */
  public static void injectViewModelFactory(JournalBookPagesGrid instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
