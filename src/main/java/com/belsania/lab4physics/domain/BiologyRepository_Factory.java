/*
 * Builds a BiologyRepository from three dependencies: the microscope-sample DAO, the
 * journal-sample DAO and the cloud API. get resolves each provider in that order and passes the
 * results to newInstance, which calls the constructor directly, so the argument order must match
 * in both places. Nothing is cached, so each get yields a new repository unless an enclosing scope
 * caches it.
 */
package com.belsania.lab4physics.domain;

import com.belsania.lab4physics.di.JournalSampleDao;
import com.belsania.lab4physics.di.MicroscopeSampleDao;
import com.belsania.lab4physics.integration.dao.cloud.Lab4UAPIReferenceV1;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiologyRepository_Factory implements Factory<BiologyRepository> {
  private final Provider<MicroscopeSampleDao> microscopeSampleDaoProvider;

  private final Provider<JournalSampleDao> journalSampleDaoProvider;

  private final Provider<Lab4UAPIReferenceV1> belsaniaApiProvider;

  public BiologyRepository_Factory(Provider<MicroscopeSampleDao> microscopeSampleDaoProvider,
      Provider<JournalSampleDao> journalSampleDaoProvider,
      Provider<Lab4UAPIReferenceV1> belsaniaApiProvider) {
    this.microscopeSampleDaoProvider = microscopeSampleDaoProvider;
    this.journalSampleDaoProvider = journalSampleDaoProvider;
    this.belsaniaApiProvider = belsaniaApiProvider;
  }

  @Override
  public BiologyRepository get() {
    return newInstance(microscopeSampleDaoProvider.get(), journalSampleDaoProvider.get(), belsaniaApiProvider.get());
  }

  public static BiologyRepository_Factory create(
      Provider<MicroscopeSampleDao> microscopeSampleDaoProvider,
      Provider<JournalSampleDao> journalSampleDaoProvider,
      Provider<Lab4UAPIReferenceV1> belsaniaApiProvider) {
    return new BiologyRepository_Factory(microscopeSampleDaoProvider, journalSampleDaoProvider, belsaniaApiProvider);
  }

  /**
   * Static, so a component that already holds the three values can build the repository without
   * creating this factory; the constructor's result is returned as is.
   */
  public static BiologyRepository newInstance(MicroscopeSampleDao microscopeSampleDao,
      JournalSampleDao journalSampleDao, Lab4UAPIReferenceV1 belsaniaApi) {
    return new BiologyRepository(microscopeSampleDao, journalSampleDao, belsaniaApi);
  }
}
