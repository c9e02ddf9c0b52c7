package com.belsania.lab4physics.integration.model.vo

import java.util.ArrayList
import java.util.Date

data class JournalBook(
        var name: String,
        val bookDescription: String?,
        val date: Date,
        val coverImage: String?,
        var pages: ArrayList<BookPage> = arrayListOf(BookPage(""))
)
