/*
 * Room database for the measurement and sample tables, built lazily as one shared instance. The
 * repository gets both DAOs from it, and allowMainThreadQueries lets those DAO calls run on
 * whatever thread calls them.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel

@Database(
    entities = [LuxmeterV2MeasurementModel::class, LuxmeterV2SampleModel::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(LuxmeterV2Converters::class)
abstract class LuxmeterV2DB : RoomDatabase() {
    abstract fun luxmeterV2MeasurementDao(): LuxmeterV2MeasurementDao
    abstract fun luxmeterV2SampleDao(): LuxmeterV2SampleDao
    companion object {

        private var instance: LuxmeterV2DB? = null

        fun getInstance(context: Context): LuxmeterV2DB? {
            if (instance == null) {
                synchronized(LuxmeterV2DB::class) {
                    // Using the application context keeps the long-lived instance from holding a
                    // shorter-lived context.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        LuxmeterV2DB::class.java,
                        "luxmeter_v2_data_db"
                    ).allowMainThreadQueries().build()
                }
            }
            return instance
        }

        /**
         * Only drops the reference, so the next getInstance builds a new database object.
         */
        fun destroyInstance() {
            instance = null
        }
    }
}
