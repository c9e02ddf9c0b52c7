package com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model

/** An experiment of a branded lab (`response.experiments[]` of /v3/content/branded-lab-category/{id}). */
data class ModelBrandedExp(
    val id: String = "",
    val title: String = "",
    val thumbnail_url: String = "",
    val description: String = ""
)
