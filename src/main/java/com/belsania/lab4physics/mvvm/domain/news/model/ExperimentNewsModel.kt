/*
 * Experiment reference inside a news item; Gson maps snake_case keys, and missing ones default to
 * empty strings.
 */
package com.belsania.lab4physics.mvvm.domain.news.model

import com.google.gson.annotations.SerializedName

data class ExperimentNewsModel(
    @SerializedName("exp_id") val expId: String = "",
    @SerializedName("app_id") val appId: String = "",
    @SerializedName("app_name") val appName: String = ""
)
