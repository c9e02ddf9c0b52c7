/*
 * Supplies a JournalNoteFragment with its view-model factory: a Provider held in a final field is
 * queried during injectMembers, and the static injectViewModelFactory writes the result into the
 * fragment's field.
 */
package com.belsania.lab4physics.tools.journal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalNoteFragment_MembersInjector implements MembersInjector<JournalNoteFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public JournalNoteFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalNoteFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new JournalNoteFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalNoteFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so a factory can be set without an injector object; the field must be
   * visible from this package for the write to compile.
   */
  public static void injectViewModelFactory(JournalNoteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
