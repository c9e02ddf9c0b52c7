/*
 * Describes a journal book that Room stores in the journal_book table, with its pages kept as an
 * ordered list of BookPage values.
 */
package com.belsania.lab4physics.integration.model.vo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.ArrayList
import java.util.Date

/**
 * The name is the primary key, so no two books can share a name. A new book starts with one page
 * whose title is empty.
 */
@Entity(tableName = "journal_book")
data class JournalBook(
        @PrimaryKey var name: String,
        val bookDescription: String?,
        val date: Date,
        val coverImage: String?,
        var pages: ArrayList<BookPage> = arrayListOf(BookPage(""))
)
