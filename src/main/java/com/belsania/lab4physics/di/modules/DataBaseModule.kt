/*
 * Gives Hilt one shared Room database and the two DAOs read from it; the DAO providers are
 * unscoped, so each injection asks the database again.
 */
package com.belsania.lab4physics.di.modules

import android.content.Context

import androidx.room.Room

import com.belsania.lab4physics.database.BiologyDataBase
import com.belsania.lab4physics.di.JournalSampleDao
import com.belsania.lab4physics.di.MicroscopeSampleDao

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataBaseModule {

    @Singleton
    @Provides
    fun providesBiologyDatabase(context: Context): BiologyDataBase {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, so stored samples and journal entries are lost.
        return Room.databaseBuilder(
                context, BiologyDataBase::class.java, "biology-database"
        ).fallbackToDestructiveMigration()
                .build()
    }

    @Provides
    fun providesMicroscopeSampleDao(dataBase: BiologyDataBase): MicroscopeSampleDao {
        return dataBase.microscopeSampleDao()
    }

    @Provides
    fun provideJournalSampleDao(dataBase: BiologyDataBase): JournalSampleDao {
        return dataBase.journalSampleDao()
    }

}
