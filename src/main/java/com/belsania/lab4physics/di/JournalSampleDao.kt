/*
 * Gives Room access to the journal_book table: load every row, insert a book or overwrite one with
 * the same primary key, and delete the row matching a book's key.
 */
package com.belsania.lab4physics.di

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belsania.lab4physics.integration.model.vo.JournalBook

@Dao
interface JournalSampleDao {

    @Query("SELECT * FROM journal_book")
    fun loadAllEntries(): List<JournalBook>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEntry(book: JournalBook)

    @Delete
    fun deleteEntry(book: JournalBook)
}
