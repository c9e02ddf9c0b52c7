/*
 * Fetches tool lists from a remote API and caches them in the local database, falling back to the
 * cached data when the response code fails validation. getAllTools handles one app and returns
 * domain models. getAllToolsToElementVO2 loops over three sciences, refreshing each one's cache
 * and then reading its tools back from the database as ToolVO2 elements. Both methods build the
 * same request parameters and parse the "tools" array out of the experiments payload.
 */
package com.belsania.lab4physics.mvvm.domain.tool

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EType
import com.belsania.lab4physics.integration.model.vo2.ElementVO2
import com.belsania.lab4physics.integration.model.vo2.ToolVO2
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseExpToolModel
import com.belsania.lab4physics.mvvm.data.model.tools.entity.toDatabase
import com.belsania.lab4physics.mvvm.data.repository.ToolRepository
import com.belsania.lab4physics.mvvm.domain.tool.model.ToolModel
import com.belsania.lab4physics.mvvm.domain.tool.model.toDomain
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.utils.Utils
import javax.inject.Inject
import org.json.JSONObject

class ToolUseCases @Inject constructor(private val utils: Utils,
                                       private val toolRepository : ToolRepository,
                                       private val userUseCases: UserUseCases
)
{
    /**
     * Returns API data when validateCodeResponse accepts the code, otherwise database data; any
     * exception, including one from getCurrentUser or the request, also falls back to the
     * database.
     */
    suspend fun getAllTools(): List<ToolModel> {
        val parameters = HashMap<String, String>()
        try {
            // enviar al servicio
            parameters["user_id"] = userUseCases.getCurrentUser().id
            parameters["language"] = Lab4BCv2.getInstance().language
            parameters["device"] = "ANDROID"
            parameters["app"] = "LAB4PHYSICS"
            val response: ApiResponseExpToolModel = toolRepository.getToolsFromApiV3(parameters)

            // validar respuesta
            return if (utils.validateCodeResponse(response.code)) {

                // guardar en la bd
                val jsonExperiment = JSONObject(Gson().toJson(response.experiments))

                // The experiments object is serialized back to JSON so its "tools" key can be
                // read; if that key is absent, JSONObject throws and the catch returns the cached
                // tools instead.
                val tools = GsonBuilder().create().fromJson(
                    jsonExperiment["tools"].toString(),
                    Array<ToolModel>::class.java
                ).toList()

                // Rows are tagged with the same app name sent in the "app" parameter.
                toolRepository.setAllToolsToBD(tools.map { it.toDatabase("LAB4PHYSICS") })
                return tools
            }else{
                //obtener de la bd
                toolRepository.getAllToolsFromBD().map { it.toDomain()}
            }
        } catch (ex: Exception) {
            //obtener de la bd
            return toolRepository.getAllToolsFromBD().map { it.toDomain()}
        }
    }

    /**
     * Unlike getAllTools there is no try/catch, so a failed request or a missing "tools" key
     * propagates out of the method; elements are appended in the order of the sciences array.
     */
    suspend fun getAllToolsToElementVO2(): List<ElementVO2> {
        val tools: MutableList<ElementVO2> = ArrayList()
        val sciences = arrayOf("LAB4PHYSICS", "LAB4CHEMISTRY", "LAB4BIOLOGY")

        for(science in sciences){
            val parameters = HashMap<String, String>()
            parameters["user_id"] = userUseCases.getCurrentUser().id
            parameters["language"] = Lab4BCv2.getInstance().language
            parameters["device"] = "ANDROID"
            parameters["app"] = science
            val response: ApiResponseExpToolModel = toolRepository.getToolsFromApiV3(parameters)

            // validar respuesta ws
            if (utils.validateCodeResponse(response.code)) {
                // guardar en la bd
                val jsonExperiment = JSONObject(Gson().toJson(response.experiments))

                val toolList = GsonBuilder().create().fromJson(
                    jsonExperiment["tools"].toString(),
                    Array<ToolModel>::class.java
                ).toList()
                // Only an accepted response refreshes this science's rows; the read below runs
                // either way, so a rejected code still yields previously stored tools.
                toolRepository.setAllToolsToBD(toolList.map { it.toDatabase(science) })

            }

            //obtener de la bd
            toolRepository.getAllToolsByScienceFromBD(science).forEach{ entity ->
                val toolToElementVO2 = ToolVO2()
                toolToElementVO2.let {
                    it.id = entity.id
                    it.name = entity.name
                    it.enabled = entity.enabled
                    it.setmType(EType.TOOL)
                    it.thumbnailUri = Uri.parse(entity.thumbnail)
                    it.description = entity.description
                }
                tools.add(toolToElementVO2)
            }
        }
        // Returns a read-only copy of the accumulated list.
        return tools.toList()
    }
}
