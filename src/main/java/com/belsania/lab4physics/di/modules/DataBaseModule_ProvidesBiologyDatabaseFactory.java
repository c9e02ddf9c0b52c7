/*
 * Builds the BiologyDataBase for the Dagger graph from a Context: get pulls a Context from its
 * provider and passes it to the module's providesBiologyDatabase. The factory stores no result, so
 * each get reaches the module again. Reusing one database has to come from whatever scope wraps
 * this provider.
 */
package com.belsania.lab4physics.di.modules;

import android.content.Context;

import com.belsania.lab4physics.database.BiologyDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataBaseModule_ProvidesBiologyDatabaseFactory implements Factory<BiologyDataBase> {
  private final DataBaseModule module;

  private final Provider<Context> contextProvider;

  public DataBaseModule_ProvidesBiologyDatabaseFactory(DataBaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiologyDataBase get() {
    return providesBiologyDatabase(module, contextProvider.get());
  }

  public static DataBaseModule_ProvidesBiologyDatabaseFactory create(DataBaseModule module,
      Provider<Context> contextProvider) {
    return new DataBaseModule_ProvidesBiologyDatabaseFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes an exception here instead of a null database reaching callers.
   */
  public static BiologyDataBase providesBiologyDatabase(DataBaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesBiologyDatabase(context));
  }
}
