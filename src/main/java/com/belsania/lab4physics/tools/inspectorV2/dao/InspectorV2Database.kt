/*
 * Declares the Room database that holds the sample and measurement tables, and hands out one
 * shared instance of it. getInstance builds the database lazily on its first call, using the
 * application context so no activity is retained. Later calls return the cached object until
 * destroyInstance drops it.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel

@Database(
    entities = [InspectorV2SampleModel::class, InspectorV2MeasurementModel::class],
    version = 1
)
@TypeConverters(InspectorV2Converters::class)
abstract class InspectorV2Database : RoomDatabase() {


    abstract fun inspectorV2SampleDao(): InspectorV2SampleDao

    abstract fun inspectorV2MesurementDao(): InspectorV2MeasurementDao


    companion object {

        /**
         * Holds the shared database; it is null before the first getInstance call and after
         * destroyInstance.
         */
        private var INSTANCE: InspectorV2Database? = null

        fun getInstance(context: Context): InspectorV2Database? {
            if (INSTANCE == null) {
                synchronized(InspectorV2Database::class) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing.
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        InspectorV2Database::class.java,
                        "inspector_v2_data.db"
                    )
                        .allowMainThreadQueries().build()


                }
            }
            return INSTANCE
        }

        fun destroyInstance() {
            INSTANCE = null

        }
    }

}
