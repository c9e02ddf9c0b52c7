/*
 * Maps a stored experiment entity to the domain model, copying fields by position in constructor
 * order.
 */
@file:JvmName("ExperimentNewsModelKt")

package com.belsania.lab4physics.mvvm.domain.news.model

import com.belsania.lab4physics.mvvm.data.model.news.entity.ExperimentNewEntity

fun ExperimentNewEntity.toDomain(): ExperimentNewsModel {
    return ExperimentNewsModel(
        expId, appId, appName
    )
}
