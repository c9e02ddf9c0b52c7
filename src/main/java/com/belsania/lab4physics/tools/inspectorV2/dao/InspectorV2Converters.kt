/*
 * Gson-based Room converters: one reads a JSON array string into a list of strings, the other
 * writes a sample list out as JSON text.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel

class InspectorV2Converters {

    @TypeConverter
    fun fromString(value: String): List<String> {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise drop.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(listSamples: ArrayList<InspectorV2SampleModel>): String {
        return Gson().toJson(listSamples)
    }
}
