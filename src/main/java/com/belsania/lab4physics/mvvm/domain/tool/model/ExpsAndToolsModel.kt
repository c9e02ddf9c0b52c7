/*
 * Maps the "tools" and "categories" JSON keys onto two private lists, each empty unless supplied.
 */
package com.belsania.lab4physics.mvvm.domain.tool.model

import com.google.gson.annotations.SerializedName
import com.belsania.lab4physics.mvvm.data.model.experiments.CategoryModel

/**
 * All constructor parameters have defaults, so it can be built with no arguments.
 */
data class ExpsAndToolsModel(
    @SerializedName("tools") private var tools: List<ToolModel> = emptyList(),
    @SerializedName("categories") private val categories: List<CategoryModel> = emptyList()
) {

}
