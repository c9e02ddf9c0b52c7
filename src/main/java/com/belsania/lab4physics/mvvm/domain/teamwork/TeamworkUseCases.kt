/*
 * Fetches the current user's classroom and its students from the teamwork repository and maps the
 * response into a ClassroomModel. The raw response goes to the caller's callback before the status
 * code is checked, so the callback sees failures too.
 */
package com.belsania.lab4physics.mvvm.domain.teamwork

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.repository.TeamworkRepository
import com.belsania.lab4physics.mvvm.domain.teamwork.model.ClassroomModel
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.utils.Utils
import javax.inject.Inject
import org.json.JSONObject

class TeamworkUseCases @Inject constructor(
    private val utils: Utils,
    private val teamworkRepository: TeamworkRepository,
    private val userUseCases: UserUseCases
) {

    suspend fun getDataClassroom(apiResponse: (ApiResponseModel) -> Unit): ClassroomModel {
        val jsonObject: HashMap<String, String> = hashMapOf()
        jsonObject["user_id"] = userUseCases.getCurrentUser().id
        val response = teamworkRepository.getDataClassroomFromApiV3(jsonObject)

        apiResponse.invoke(response)
        // When validateCodeResponse rejects the code, parsing is skipped and the fallback below is
        // returned.
        if (utils.validateCodeResponse(response.code)) {
            // Re-serialises the response body to JSON text so org.json can pick out the classroom
            // and students keys; get throws if either key is absent.
            val jsonFormat = JSONObject(Gson().toJson(response.response))
            val srcGsonBuilder = GsonBuilder().create()

            val classroom: ClassroomModel = srcGsonBuilder.fromJson(jsonFormat.get("classroom").toString(), ClassroomModel::class.java)

            val students: Array<StudentModel> = srcGsonBuilder.fromJson(
                jsonFormat.get("students").toString(), Array<StudentModel>::class.java
            )

            // Students are parsed separately and attached here, replacing any list Gson built for
            // the classroom.
            classroom.students = students.toList()

            return classroom
        }

        // Fallback with id "data_init" and an empty name; its students list stays empty.
        return ClassroomModel("data_init", "")
    }

}
