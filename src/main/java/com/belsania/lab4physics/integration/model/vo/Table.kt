package com.belsania.lab4physics.integration.model.vo

import android.net.Uri
import java.util.Date

data class Table(
    val id: Int = 0,
    var name: String = "",
    val organisms: ArrayList<Organism>,
    val timeStamp: Date = Date(),
    var imageUri: Uri? = null
)
