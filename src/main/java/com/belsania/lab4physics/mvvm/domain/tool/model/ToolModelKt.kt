/*
 * Converts a stored tool entity into ToolModel, passing its five fields in constructor order.
 */
@file:JvmName("ToolModelKt")

package com.belsania.lab4physics.mvvm.domain.tool.model

import com.belsania.lab4physics.mvvm.data.model.tools.entity.ToolEntity

fun ToolEntity.toDomain() = ToolModel(id, enabled, name, thumbnail, description)
