package com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model

/** A branded-lab category of the list (`response.categories[]` of /v3/content/branded-lab-category/). */
data class ModelBrandedLabsCat(
    val id: String = "",
    val title: String = "",
    val thumbnail_url: String = ""
)
