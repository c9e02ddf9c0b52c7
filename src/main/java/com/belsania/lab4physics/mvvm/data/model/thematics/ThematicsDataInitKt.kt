/*
 * Supplies fixed starting data as top-level values: four identical ThematicModel entries, and
 * three groups that each hold one identical LINK element; @file:JvmName makes Java see these
 * values as static getters on the class ThematicsDataInitKt.
 */
@file:JvmName("ThematicsDataInitKt")

package com.belsania.lab4physics.mvvm.data.model.thematics

/**
 * All four entries share the id id_init, so a lookup by id cannot tell them apart.
 */
val thematicsListInit = listOf(
        ThematicModel(
                id = "id_init", title = "Theme init", thumbnailUrl = "", color = "255,255,255"
        ),
        ThematicModel(
                id = "id_init", title = "Theme init", thumbnailUrl = "", color = "255,255,255"
        ),
        ThematicModel(
                id = "id_init", title = "Theme init", thumbnailUrl = "", color = "255,255,255"
        ),
        ThematicModel(
                id = "id_init", title = "Theme init", thumbnailUrl = "", color = "255,255,255"
        )
)
/**
 * Each element has an empty suffix and title, a link URL, and a null video id and experiment.
 */
val thematicElementsGroupsInit = listOf(
        listOf(
                ThematicElementModel("id_init", "", "", "https://cdn.labsite.example/images/theme_thumbnail_qa.png,", "LINK", "https://www.labsite.example", null,
                        null), ),
        listOf(ThematicElementModel("id_init", "", "", "https://cdn.labsite.example/images/theme_thumbnail_qa.png,", "LINK", "https://www.labsite.example", null,
                        null), ),
        listOf(ThematicElementModel("id_init", "", "", "https://cdn.labsite.example/images/theme_thumbnail_qa.png,", "LINK", "https://www.labsite.example", null,
                        null), )
)
