/*
 * Builds a news domain model from a stored entity. The caller supplies experiment and quiz; the
 * other fields are copied by position.
 */
@file:JvmName("NewModelKt")

package com.belsania.lab4physics.mvvm.domain.news.model

import com.belsania.lab4physics.mvvm.data.model.news.entity.NewEntity

fun NewEntity.toDomain(
    experiment: ExperimentNewsModel,
    quiz: QuizNewsModel
): NewModel {
    return NewModel(
        id, thumbnailUrl, title, type, experiment, quiz, linkUrl, experimentId, thumbnailBase64
    )
}
