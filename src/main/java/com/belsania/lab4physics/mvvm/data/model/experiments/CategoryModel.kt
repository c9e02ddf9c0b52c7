/*
 * Holds one category record Gson fills from the JSON keys named in the annotations.
 */
package com.belsania.lab4physics.mvvm.data.model.experiments

import com.google.gson.annotations.SerializedName

/**
 * Missing keys stay null since every field defaults to null; the thumbnail key fills thumbnailUri.
 */
data class CategoryModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("thumbnail")
    var thumbnailUri: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null,
    @SerializedName("offline")
    var offline: Boolean? = null,
    @SerializedName("thumbnailFull")
    var thumbnailFull: String? = null
)
