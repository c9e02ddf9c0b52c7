/*
 * Holds a status string Gson reads from the status key.
 */
package com.belsania.lab4physics.mvvm.data.model.experiments

import com.google.gson.annotations.SerializedName

data class ExperimentModel(
    @SerializedName("status")
    val status: String = ""
    )
