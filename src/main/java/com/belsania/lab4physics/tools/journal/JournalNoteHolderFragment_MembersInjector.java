/*
 * Assigns a ViewModelProvider.Factory to a JournalNoteHolderFragment. The stored Provider is asked
 * for a factory once per injectMembers call, and the static setter puts that reference into the
 * fragment.
 */
package com.belsania.lab4physics.tools.journal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalNoteHolderFragment_MembersInjector implements MembersInjector<JournalNoteHolderFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JournalNoteHolderFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalNoteHolderFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new JournalNoteHolderFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Injecting the same fragment twice calls get() twice and leaves the second result in the field.
   */
  @Override
  public void injectMembers(JournalNoteHolderFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JournalNoteHolderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
