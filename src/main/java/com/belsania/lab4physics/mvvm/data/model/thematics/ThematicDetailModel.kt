/*
 * Pairs a Gson-read id and title with a ThematicModel read from the key named thematic.
 */
package com.belsania.lab4physics.mvvm.data.model.thematics

import com.google.gson.annotations.SerializedName

data class ThematicDetailModel(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        var thematic: ThematicModel
)
