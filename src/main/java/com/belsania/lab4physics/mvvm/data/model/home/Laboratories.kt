/*
 * Describes a laboratory entry with a title resource, an app string, a drawable icon and three
 * Compose colors.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * title falls back to 0 when omitted, so callers can leave it out.
 */
data class Laboratories(@StringRes val title: Int = 0,  //ID string.xml
                        val app: String,
                        @DrawableRes val iconId: Int,
                        val lighColor: Color,
                        val mediumColor: Color,
                        val hightColor: Color
)
