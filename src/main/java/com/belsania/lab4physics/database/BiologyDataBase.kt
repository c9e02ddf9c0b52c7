/*
 * Declares the Room database that stores JournalBook and Table entities, uses Converters for their
 * non-primitive fields and provides one DAO for each entity.
 */
package com.belsania.lab4physics.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belsania.lab4physics.di.JournalSampleDao
import com.belsania.lab4physics.di.MicroscopeSampleDao
import com.belsania.lab4physics.integration.model.vo.JournalBook
import com.belsania.lab4physics.integration.model.vo.Table

/**
 * Changing either entity's columns requires raising version and supplying a Room migration.
 */
@Database(entities = [JournalBook::class, Table::class], version = 1)
@TypeConverters(Converters::class)
abstract class BiologyDataBase : RoomDatabase() {
    abstract fun journalSampleDao(): JournalSampleDao

    abstract fun microscopeSampleDao(): MicroscopeSampleDao
}
