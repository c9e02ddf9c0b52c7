/*
 * Defines the app's Room database over seven entity tables and hands out one shared instance of
 * it. Callers get it through getInstance, which builds it on first use from the application
 * context and registers the version 1 to 2 migration. The DAO accessors then give typed access to
 * each table. When an existing version 1 file is opened, the migration adds ten columns to the
 * user table.
 */
package com.belsania.lab4physics.mvvm.data.datasource.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belsania.lab4physics.mvvm.data.model.home.dao.UIConfigurationDao
import com.belsania.lab4physics.mvvm.data.model.home.dao.UIElementsSegmentDao
import com.belsania.lab4physics.mvvm.data.model.home.entity.UIConfigurationEntity
import com.belsania.lab4physics.mvvm.data.model.home.entity.UIElementsSegmentEntity
import com.belsania.lab4physics.mvvm.data.model.news.dao.ExperimentNewDao
import com.belsania.lab4physics.mvvm.data.model.news.dao.NewDao
import com.belsania.lab4physics.mvvm.data.model.news.entity.ExperimentNewEntity
import com.belsania.lab4physics.mvvm.data.model.news.entity.NewEntity
import com.belsania.lab4physics.mvvm.data.model.segmentB2.dao.SegmentB2Dao
import com.belsania.lab4physics.mvvm.data.model.segmentB2.entity.SegmentB2Entity
import com.belsania.lab4physics.mvvm.data.model.tools.dao.ToolDao
import com.belsania.lab4physics.mvvm.data.model.tools.entity.ToolEntity
import com.belsania.lab4physics.mvvm.data.model.user.dao.UserDao
import com.belsania.lab4physics.mvvm.data.model.user.entity.UserEntity

/**
 * Version must equal the highest migration target. Raising it without a matching Migration makes
 * Room fail when it opens an older file, since no destructive fallback is set.
 */
@Database(
    entities = [
        NewEntity::class,
        ToolEntity::class,
        SegmentB2Entity::class,
        ExperimentNewEntity::class,
        UIConfigurationEntity::class,
        UIElementsSegmentEntity::class,
        UserEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class DbDataSource : RoomDatabase() {

    abstract fun newDao(): NewDao
    abstract fun toolDao(): ToolDao
    abstract fun segmentB2Dao(): SegmentB2Dao
    abstract fun experimentNewDao(): ExperimentNewDao
    abstract fun uiConfigurationDao(): UIConfigurationDao
    abstract fun uiElementSegmentDao(): UIElementsSegmentDao
    abstract fun userDao(): UserDao

    companion object {

        /**
         * Volatile makes a write from one thread visible to the others, so the unlocked first
         * check in getInstance sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: DbDataSource? = null

        /**
         * Double-checked locking: the fast path returns the cached instance without a lock. Inside
         * synchronized the field is read again, so two threads that both pass the first check
         * build only one database.
         */
        fun getInstance(context: Context): DbDataSource =
            INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * Using applicationContext keeps the singleton from holding an Activity. The file name
         * fixes which database on disk is opened.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, DbDataSource::class.java, "belsania_aio.db")
                .addMigrations(MIGRATION_1_2)
                .build()

        /**
         * Room runs this once, when it opens a version 1 file as version 2. It is a var, so
         * reassigning it before the first getInstance changes what gets registered.
         */
        var MIGRATION_1_2: Migration = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Each added column is NOT NULL with a default, because SQLite can add a NOT NULL
                // column to existing rows only when a default is given. Existing users get empty
                // text here.
                database.execSQL("ALTER TABLE user ADD COLUMN pronoun TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE user ADD COLUMN language TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE user ADD COLUMN country TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE user ADD COLUMN third_party_id TEXT NOT NULL DEFAULT ''")
                // Flags are INTEGER columns defaulting to 0, so rows carried over from version 1
                // start with them off.
                database.execSQL("ALTER TABLE user ADD COLUMN is_for_umc INTEGER NOT NULL DEFAULT '0'")
                // Existing rows get login_type 'nolog' rather than empty text.
                database.execSQL("ALTER TABLE user ADD COLUMN login_type TEXT NOT NULL DEFAULT 'nolog'")
                database.execSQL("ALTER TABLE user ADD COLUMN password TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE user ADD COLUMN password_verification INTEGER NOT NULL DEFAULT '0'")
                database.execSQL("ALTER TABLE user ADD COLUMN confirmation INTEGER NOT NULL DEFAULT '0'")
                // Unlike the other flags, this one defaults to 1, so migrated users have it set.
                database.execSQL("ALTER TABLE user ADD COLUMN show_onBoarding INTEGER NOT NULL DEFAULT '1'")
            }
        }
    }
}
