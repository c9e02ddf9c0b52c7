/*
 * Keeps a local database of news in step with a remote API and returns the news as domain models.
 * getNews sends the current user's id and language, then checks the response code. On a valid
 * response it removes stored news the server no longer lists, keeps cached thumbnails, saves
 * experiments in their own store and returns the server list. On a bad code or any exception it
 * falls back to getNewsFromBD, which rebuilds the models from stored rows. The other methods write
 * single updates or clear the stored news.
 */
package com.belsania.lab4physics.mvvm.domain.news

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.news.entity.NewEntity
import com.belsania.lab4physics.mvvm.data.model.news.entity.toDatabase
import com.belsania.lab4physics.mvvm.data.repository.NewRepository
import com.belsania.lab4physics.mvvm.domain.news.model.ExperimentNewsModel
import com.belsania.lab4physics.mvvm.domain.news.model.NewModel
import com.belsania.lab4physics.mvvm.domain.news.model.QuizNewsModel
import com.belsania.lab4physics.mvvm.domain.news.model.toDomain
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.utils.Utils
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class NewsUseCases @Inject constructor(
    private val utils: Utils,
    private val newRepository: NewRepository,
    private val userUseCases: UserUseCases,
) {

    /** Get news from server */
    suspend fun getNews(): List<NewModel> {
        // Any exception, including one from getCurrentUser or from parsing, ends in the database
        // fallback, so callers never get an error.
        return try {
            val params = HashMap<String, String>()
            params["user_id"] = userUseCases.getCurrentUser().id
            params["language"] = Lab4BCv2.getInstance().language
            params["device"] = "ANDROID"
            params["platform"] = "APP"
            val responseObject = newRepository.getNewsFromApiV3(params)
            if (utils.validateCodeResponse(responseObject.code)) {
                // The response is turned back into JSON so that its "news" field can be read and
                // parsed into NewModel objects.
                val json = JSONObject(Gson().toJson(responseObject.response))
                val gson = GsonBuilder().create()
                val listNewModel = gson.fromJson(
                    json.get("news").toString(),
                    Array<NewModel>::class.java
                ).toList()
                val list: ArrayList<NewEntity> = arrayListOf()
                // A stored row whose id is missing from the server list is deleted, along with its
                // experiment when experimentId is not empty. For example, if the database holds A
                // and B and the server sends B and C, only A is deleted.
                val listNewBD = newRepository.getNewsFromBD()
                //DELETE NEWS FROM DATABASE
                listNewBD.forEach { newBD ->
                    if (listNewModel.find { newModel -> newModel.id == newBD.id } == null) {
                        if (newBD.experimentId != "") newRepository.deleteExperimentNewById(newBD.experimentId)
                        newRepository.deleteNewById(newBD.id)
                    }
                }
                //INSERT NEWS INTO DATABASE
                listNewModel.forEach { newModel ->
                    val newBD = newRepository.getNewByIdFromBD(newModel.id)
                    // Thumbnails are not taken from the server. The field is cleared, then copied
                    // from the stored row if one exists, so a refresh keeps cached images and new
                    // news start empty.
                    newModel.thumbnailBase64 = ""
                    if (newBD != null) newModel.thumbnailBase64 = newBD.thumbnailBase64

                    // With an experiment, the row is linked by expId and the experiment is saved
                    // to its own table. Otherwise the link is "", which getNewsFromBD treats as no
                    // experiment.
                    if (newModel.experiment != null) {
                        val newEntity =
                            newModel.experiment?.let { newModel.toDatabase(experimentId = it.expId) }
                        if (newEntity != null) list.add(newEntity)
                        newModel.experiment?.let { newRepository.setExperimentNewToBD(it.toDatabase()) }
                    } else list.add(newModel.toDatabase(""))
                }
                // All rows are saved in one batch. The caller gets the parsed server models, not
                // rows read back from the database.
                newRepository.setNewsToBD(list)
                listNewModel
            } else getNewsFromBD()
        } catch (e: Exception) {
            println("debug " + e.message)
            getNewsFromBD()
        }
    }

    /** Get news from Database*/
    suspend fun getNewsFromBD(): List<NewModel> {
        val list: ArrayList<NewModel> = arrayListOf()
        newRepository.getNewsFromBD().forEach {
            // If the linked experiment row is missing, a default ExperimentNewsModel is used. The
            // quiz is always a default QuizNewsModel.
            if (it.experimentId != "") list.add(
                it.toDomain(
                    newRepository.getExperimentNewByIdFromBD(it.experimentId)?.toDomain() ?: ExperimentNewsModel(),
                    QuizNewsModel()
                )
            )
            else list.add(it.toDomain(ExperimentNewsModel(), QuizNewsModel()))
        }
        return list.toList()
    }

    /** Save or update the news in BD */
    suspend fun updateNew(newModel: NewModel) {
        // SAVE News in BD
        val experimentId =
            if (newModel.experimentId.isNullOrEmpty()) "" else newModel.experimentId
        // A null or empty experimentId is stored as "", the same marker for no experiment that the
        // other methods use.
        newRepository.updateNewToBD(newModel.toDatabase(experimentId))
    }

    /** Update the thumbnailBase64 of news in BD */
    suspend fun updateThumbnailBase64New(thumbnailBase64: String, newId: String) {
        // getNews later copies this stored value into refreshed models.
        newRepository.updateThumbnailBase64ByNewIdToBD(thumbnailBase64, newId)
    }

    /** Delete all news in BD */
    suspend fun deleteAllNews() {
        newRepository.deleteAllNewsFromBD()
    }
}
