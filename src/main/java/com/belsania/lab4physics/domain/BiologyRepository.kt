/*
 * Gives callers one entry point to local sample and journal storage and to the activation-code
 * endpoint. The storage methods forward straight to the two DAOs and run synchronously on the
 * caller's thread; only the activation call suspends.
 */
package com.belsania.lab4physics.domain

import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.di.JournalSampleDao
import com.belsania.lab4physics.di.MicroscopeSampleDao
import com.belsania.lab4physics.integration.dao.cloud.Lab4UAPIReferenceV1
import com.belsania.lab4physics.integration.model.vo.ActivationCodeResponse
import com.belsania.lab4physics.integration.model.vo.JournalBook
import com.belsania.lab4physics.integration.model.vo.Table

import javax.inject.Inject

class BiologyRepository @Inject constructor(
        private val microscopeSampleDao: MicroscopeSampleDao,
        private val journalSampleDao: JournalSampleDao,
        private val belsaniaApi: Lab4UAPIReferenceV1
) {

    fun saveSampleToDB(table: Table) = microscopeSampleDao.saveSample(table)

    fun loadAllSamplesFromDB(): List<Table> = microscopeSampleDao.loadAllSamples()

    fun deleteSampleInDB(table: Table) = microscopeSampleDao.deleteSample(table)

    fun saveJournalEntryToDB(book: JournalBook) = journalSampleDao.saveEntry(book)

    fun loadAllJournalEntriesFromDB(): List<JournalBook> = journalSampleDao.loadAllEntries()

    fun deleteJournalEntryInDB(book: JournalBook) = journalSampleDao.deleteEntry(book)

    /**
     * Reads the current user's ID from the auth manager and sends it with the code; any network or
     * HTTP error from the API call propagates to the caller.
     */
    suspend fun useActivationCode(userCode: String): ActivationCodeResponse {
        val id = Lab4BC.getAuthManager().getID()
        return belsaniaApi.useActivationCode(id, userCode)
    }
}
