/*
 * Loads font families from bundled resources and builds the Material typography, exposing each
 * family under capitalized and lowercase names plus getter functions. Each alias needs a JvmName
 * because the paired Kotlin declarations compile to the same JVM getter name.
 */
package com.belsania.lab4physics.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R

val NunitoBlack = FontFamily(Font(R.font.nunitoblack))

val NunitoBold = FontFamily(Font(R.font.nunitobold))

val NunitoMedium = FontFamily(Font(R.font.nunitomedium))

val RobotoRegular = FontFamily(Font(R.raw.robotoregular))

/**
 * Reuses the regular Roboto file but declares it as ExtraBold.
 */
val RobotoBold = FontFamily(Font(R.raw.robotoregular, FontWeight.ExtraBold))

// Names the callers import (both spellings are in use)
@get:JvmName("nunitoBlackAlias")
val nunitoBlack = NunitoBlack
@get:JvmName("nunitoBoldAlias")
val nunitoBold = NunitoBold
@get:JvmName("nunitoMediumAlias")
val nunitoMedium = NunitoMedium
@get:JvmName("robotoRegularAlias")
val robotoRegular = RobotoRegular
@get:JvmName("robotoBoldAlias")
val robotoBold = RobotoBold
/**
 * Both reuse the medium Nunito file, declared at Normal and Light weight.
 */
val nunitoRegular = FontFamily(Font(R.font.nunitomedium, FontWeight.Normal))
val nunitoLight = FontFamily(Font(R.font.nunitomedium, FontWeight.Light))

/**
 * These functions would compile to the same names as the property getters, so they are renamed
 * too.
 */
@JvmName("nunitoBlackFamily")
fun getNunitoBlack(): FontFamily = NunitoBlack

@JvmName("nunitoBoldFamily")
fun getNunitoBold(): FontFamily = NunitoBold

@JvmName("robotoRegularFamily")
fun getRobotoRegular(): FontFamily = RobotoRegular

/**
 * Only h5 and body1 are customized; the other styles keep Material defaults.
 */
val Typography =
    Typography(
        h5 =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = NunitoBlack,
            letterSpacing = 0.sp
        ),
        body1 =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )
    )

@get:JvmName("typographyAlias")
val typography = Typography
