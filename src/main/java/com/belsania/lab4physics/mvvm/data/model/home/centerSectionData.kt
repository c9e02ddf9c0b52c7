/*
 * Holds a title, an image URL string and two Compose colors.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import androidx.compose.ui.graphics.Color

data class centerSectionData  constructor(
    val title: String,
    val urlImage: String,
    val hightColor: Color,
    val lighColor: Color
)
