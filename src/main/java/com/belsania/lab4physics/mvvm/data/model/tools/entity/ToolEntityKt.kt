/*
 * Converts a domain ToolModel into a ToolEntity row, copying its fields and taking the science
 * column from the caller.
 */
@file:JvmName("ToolEntityKt")

package com.belsania.lab4physics.mvvm.data.model.tools.entity

import com.belsania.lab4physics.mvvm.domain.tool.model.ToolModel

fun ToolModel.toDatabase(science: String) : ToolEntity {
    return ToolEntity(
        id = id ,
        enabled = enabled,
        name = name,
        thumbnail = thumbnail,
        description = description,
        science = science
    )
}
