/*
 * Maps an ExperimentNewsModel to its Room row, copying expId, appId and appName unchanged.
 */
package com.belsania.lab4physics.mvvm.data.model.news.entity

import com.belsania.lab4physics.mvvm.domain.news.model.ExperimentNewsModel

fun ExperimentNewsModel.toDatabase(): ExperimentNewEntity = ExperimentNewEntity(expId, appId, appName)
