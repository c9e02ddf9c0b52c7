/*
 * Holds one page of a journal book: a title that may be null, its page elements, an optional
 * thumbnail and its creation date as text.
 */
package com.belsania.lab4physics.integration.model.vo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * When no date is given, it is formatted from the current time using the device's default locale,
 * so the stored text changes with the device language.
 */
data class BookPage(
        var pageTitle: String?,
        val date: String = SimpleDateFormat("E, dd MMM yyyy HH:mm", Locale.getDefault()).format(
                Date()
        ).toString(),
        val pageElements: List<PageElement> = emptyList(),
        val thumbnail: String? = null
)
