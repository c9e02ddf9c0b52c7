/*
 * Turns values Room cannot store directly into column-friendly forms and back. Lists of strings,
 * tables, organisms and pages are stored as Gson JSON text, dates as epoch-millisecond longs, and
 * URIs as their string form. Room chooses a method by matching parameter and return types, so the
 * reader and writer for one type must use the same format. Each call builds a new Gson instance.
 */
package com.belsania.lab4physics.database

import android.net.Uri
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belsania.lab4physics.integration.model.vo.BookPage
import com.belsania.lab4physics.integration.model.vo.Organism
import com.belsania.lab4physics.integration.model.vo.Table
import java.util.Date

class Converters {

    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        // The anonymous TypeToken subclass keeps the full generic list type, which erasure would
        // otherwise hide from Gson.
        val listType = object : TypeToken<ArrayList<String>>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<Int>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromTable(value: String): ArrayList<Table> {
        val listType = object : TypeToken<ArrayList<Table>>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromJsonToOrganism(value: String): ArrayList<Organism> {
        val listType = object : TypeToken<ArrayList<Organism>>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayListToJson(list: ArrayList<Organism>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }


    @TypeConverter
    fun fromJsonToPages(value: String): ArrayList<BookPage> {
        val listType = object : TypeToken<ArrayList<BookPage>>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayListPagesToJson(list: ArrayList<BookPage>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromStringToUri(value: String?): Uri? {
        return if (value != null) Uri.parse(value) else null
    }

    @TypeConverter
    fun uriToString(uri: Uri?): String? {
        return uri?.toString()
    }

}
