/*
 * Maps a NewModel to a NewEntity under the given experimentId, and a null linkUrl becomes an empty
 * string.
 */
package com.belsania.lab4physics.mvvm.data.model.news.entity

import com.belsania.lab4physics.mvvm.domain.news.model.NewModel

fun NewModel.toDatabase(experimentId: String): NewEntity {
    return NewEntity(id, thumbnailUrl, title, type, experimentId, linkUrl ?: "", thumbnailBase64)
}
