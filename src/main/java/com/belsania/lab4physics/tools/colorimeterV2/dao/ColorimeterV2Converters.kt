/*
 * Room type converters that use Gson to read a JSON string into a list of strings and to write a
 * list of samples out as JSON text.
 */
package com.belsania.lab4physics.tools.colorimeterV2.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

class ColorimeterV2Converters {

    @TypeConverter
    fun fromString(value: String): List<String> {
        // TypeToken keeps the element type, which erasure would otherwise drop, so Gson builds a
        // List of String.
        val listType = object : TypeToken<List<String>>(){}.type
        return Gson().fromJson(value,listType)
    }

    @TypeConverter
    fun fromArrayList(listSamples: ArrayList<ColorimeterV2SampleModel>): String {
        return Gson().toJson(listSamples)
    }
}
