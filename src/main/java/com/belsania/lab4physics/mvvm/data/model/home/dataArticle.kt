/*
 * Holds a title, an image and text, all as strings.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class dataArticle<T>(
    val title: String,
    val image: String,
    val text: String
)
