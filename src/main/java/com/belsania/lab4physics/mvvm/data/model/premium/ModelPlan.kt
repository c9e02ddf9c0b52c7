/*
 * Holds a plan record parsed by Gson, mapping the usergroup_name, expiration_date and
 * trial_consumed JSON keys onto mutable fields.
 */
package com.belsania.lab4physics.mvvm.data.model.premium

import com.google.gson.annotations.SerializedName

data class ModelPlan(
        @SerializedName("usergroup_name") var usergroup_name: String,
        @SerializedName("expiration_date") var expiration_date: String,
        @SerializedName("trial_consumed") var trial_consumed: Boolean
)
