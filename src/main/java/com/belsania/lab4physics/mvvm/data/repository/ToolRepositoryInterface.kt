/*
 * Declares the contract that ToolRepository implements: one suspend API fetch returning
 * ApiResponseExpToolModel, plus suspend operations to save, load all and load by science on lists
 * of ToolEntity.
 */
package com.belsania.lab4physics.mvvm.data.repository

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseExpToolModel
import com.belsania.lab4physics.mvvm.data.model.tools.entity.ToolEntity
import java.util.HashMap

interface ToolRepositoryInterface {

    suspend fun getToolsFromApiV3(params: HashMap<String, String>): ApiResponseExpToolModel

    suspend fun setAllToolsToBD(tools: List<ToolEntity>)

    suspend fun getAllToolsFromBD(): List<ToolEntity>

    suspend fun getAllToolsByScienceFromBD(science: String): List<ToolEntity>
}
