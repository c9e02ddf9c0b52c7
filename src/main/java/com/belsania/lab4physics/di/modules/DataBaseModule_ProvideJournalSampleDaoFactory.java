/*
 * Supplies the journal-sample DAO to the Dagger graph. On each get it asks the database provider
 * for a BiologyDataBase and passes it to the module's provideJournalSampleDao method. The static
 * create and provideJournalSampleDao methods let a component build the factory, or call the
 * provision directly without an instance.
 */
package com.belsania.lab4physics.di.modules;

import com.belsania.lab4physics.database.BiologyDataBase;
import com.belsania.lab4physics.di.JournalSampleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataBaseModule_ProvideJournalSampleDaoFactory implements Factory<JournalSampleDao> {
  private final DataBaseModule module;

  private final Provider<BiologyDataBase> dataBaseProvider;

  public DataBaseModule_ProvideJournalSampleDaoFactory(DataBaseModule module,
      Provider<BiologyDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public JournalSampleDao get() {
    return provideJournalSampleDao(module, dataBaseProvider.get());
  }

  public static DataBaseModule_ProvideJournalSampleDaoFactory create(DataBaseModule module,
      Provider<BiologyDataBase> dataBaseProvider) {
    return new DataBaseModule_ProvideJournalSampleDaoFactory(module, dataBaseProvider);
  }

  /**
   * A null returned by the module is turned into an exception, so the graph never hands out a null
   * DAO.
   */
  public static JournalSampleDao provideJournalSampleDao(DataBaseModule instance,
      BiologyDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(instance.provideJournalSampleDao(dataBase));
  }
}
