/*
 * Supplies the microscope-sample DAO: get asks the database provider for a BiologyDataBase and
 * hands it to the module's providesMicroscopeSampleDao. The DAO therefore always comes from
 * whatever database that provider yields. It works the same way as the journal-sample factory and
 * differs only in the module method it calls.
 */
package com.belsania.lab4physics.di.modules;

import com.belsania.lab4physics.database.BiologyDataBase;
import com.belsania.lab4physics.di.MicroscopeSampleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataBaseModule_ProvidesMicroscopeSampleDaoFactory implements Factory<MicroscopeSampleDao> {
  private final DataBaseModule module;

  private final Provider<BiologyDataBase> dataBaseProvider;

  public DataBaseModule_ProvidesMicroscopeSampleDaoFactory(DataBaseModule module,
      Provider<BiologyDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public MicroscopeSampleDao get() {
    return providesMicroscopeSampleDao(module, dataBaseProvider.get());
  }

  public static DataBaseModule_ProvidesMicroscopeSampleDaoFactory create(DataBaseModule module,
      Provider<BiologyDataBase> dataBaseProvider) {
    return new DataBaseModule_ProvidesMicroscopeSampleDaoFactory(module, dataBaseProvider);
  }

  /**
   * Callers that already hold a database can use this static path directly; a null from the module
   * is rejected with an exception.
   */
  public static MicroscopeSampleDao providesMicroscopeSampleDao(DataBaseModule instance,
      BiologyDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(instance.providesMicroscopeSampleDao(dataBase));
  }
}
