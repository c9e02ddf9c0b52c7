/*
 * News item domain model that Gson reads from snake_case JSON, with optional experiment and quiz
 * references. The thumbnail is carried as a Base64 string. Both methods decode it to an Android
 * bitmap on every call, and one of them wraps the result as a Compose painter.
 */
package com.belsania.lab4physics.mvvm.domain.news.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

import com.google.gson.annotations.SerializedName

data class NewModel(
    @SerializedName("id") val id: String,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("experiment") val experiment: ExperimentNewsModel?,
    @SerializedName("exercise_quiz") val quiz: QuizNewsModel?,
    @SerializedName("link_url") val linkUrl: String,
    var experimentId: String,
    var thumbnailBase64: String = ""
){
    fun getThumbnailPainter(): Painter {
        // Expects thumbnailBase64 to hold Base64 of an image format BitmapFactory can decode;
        // nothing is cached, so every call repeats the decode.
        val bytes = Base64.decode(thumbnailBase64, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return BitmapPainter(bitmap.asImageBitmap())
    }
    fun getThumbnailBitmap(): Bitmap {
        val bytes = Base64.decode(thumbnailBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
