package com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model

/** The branded-lab category shown on the details screen (`response.category` of /v3/content/branded-lab-category/{id}). */
data class ModelBrandedExpCat(
    val title: String = "",
    val icon_url: String = "",
    val branded_color: String? = null
)
