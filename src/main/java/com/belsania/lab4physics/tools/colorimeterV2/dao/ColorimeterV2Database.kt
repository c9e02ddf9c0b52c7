/*
 * Room database holding the sample and measurement tables, with the Gson converters registered,
 * plus one lazily built process-wide instance that the repository fetches its DAOs from.
 */
package com.belsania.lab4physics.tools.colorimeterV2.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

@Database(
    entities = [
        ColorimeterV2SampleModel::class,
        ColorimeterV2MeasurementModel::class
    ],
    version = 1
)
@TypeConverters(ColorimeterV2Converters::class)

abstract class ColorimeterV2Database : RoomDatabase() {

    abstract fun colorimeterV2SampleDao(): ColorimeterV2SampleDao
    abstract fun colorimeterV2MesurementDao(): ColorimeterV2MeasurementDao

    companion object {
        private var INSTANCE: ColorimeterV2Database? = null


        fun getInstance(context: Context): ColorimeterV2Database? {
            if (INSTANCE == null) {
                synchronized(ColorimeterV2Database::class) {
                    // Built from the application context so the singleton holds no Activity.
                    // Main-thread queries are allowed, which lets the DAOs' non-suspend methods be
                    // called from the UI thread.
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        ColorimeterV2Database::class.java,
                        "colorimeter_v2_data.db"
                    )
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return INSTANCE
        }


        /**
         * Only drops the reference and does not close the open database. The next getInstance call
         * builds a new one.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }


}
