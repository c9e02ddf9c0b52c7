/*
 * Dagger members injector that fills the view-model factory field of an InspectorTable. The
 * provider is stored at construction; each injectMembers call takes a factory from it and assigns
 * it through the static injectViewModelFactory.
 */
package com.belsania.lab4physics.tools.inspector.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InspectorTable_MembersInjector implements MembersInjector<InspectorTable> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InspectorTable_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InspectorTable> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InspectorTable_MembersInjector(viewModelFactoryProvider);}

  @Override
  public void injectMembers(InspectorTable instance) {
    // The provider is asked again on every injection, so whether two tables share one factory
    // depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());}

  public static void injectViewModelFactory(InspectorTable instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
