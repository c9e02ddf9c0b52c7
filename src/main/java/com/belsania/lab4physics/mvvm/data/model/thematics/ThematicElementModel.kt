/*
 * Describes one thematic element that Gson parses from snake_case keys; link_url, yt_video_id and
 * experiment are nullable, so each may be null or absent in the JSON, while the other five fields
 * are declared non-null.
 */
package com.belsania.lab4physics.mvvm.data.model.thematics

import com.google.gson.annotations.SerializedName
import com.belsania.lab4physics.mvvm.domain.news.model.ExperimentNewsModel

data class ThematicElementModel(
        @SerializedName("id") val id: String,
        @SerializedName("suffix") val suffix: String,
        @SerializedName("title") val title: String,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("type") val type: String,
        @SerializedName("link_url") val linkUrl: String?,
        @SerializedName("yt_video_id") val ytVideoId: String?,
        @SerializedName("experiment") val experiment: ExperimentNewsModel?
)
