/*
 * Holds one tool under JSON keys that match its property names.
 */
package com.belsania.lab4physics.mvvm.domain.tool.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and enabled are required; the three text fields fall back to empty strings when a caller
 * omits them.
 */
data class ToolModel(
    @SerializedName("id") val id: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("name") val name: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("description") val description: String = "",
)
