/*
 * Converts with Gson between JSON text and lists for Room, which applies it through
 * @TypeConverters on the database. The TypeToken keeps the List<String> element type at runtime
 * for parsing.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel
import com.google.gson.reflect.TypeToken

class LuxmeterV2Converters {

    @TypeConverter
    fun fromString(value: String): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(listSamples: ArrayList<LuxmeterV2SampleModel>): String {
        return Gson().toJson(listSamples)
    }
}
