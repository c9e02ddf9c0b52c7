/*
 * Loads the list of thematics and the elements of a chosen thematic from the repository, and
 * builds an Intent for opening each element. Each fetch sets isRefreshing, runs the request on the
 * IO dispatcher, and checks the response code with Utils. It then pulls a JSON array out of the
 * response and posts the parsed models to LiveData for the UI to observe. fetchThematicDetail also
 * splits the elements into three groups, and getIntent uses the same type strings to choose which
 * screen opens an element.
 */
package com.belsania.lab4physics.mvvm.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.common.view.component.activity.GenericActivity
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractDAO
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicElementModel
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicModel
import com.belsania.lab4physics.mvvm.data.model.thematics.thematicElementsGroupsInit
import com.belsania.lab4physics.mvvm.data.repository.HomeRepository
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.ui.controller.youtubePlayer.MainYoutubePlayer
import com.belsania.lab4physics.mvvm.ui.views.home.WebViewScreen
import com.belsania.lab4physics.mvvm.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Exposes state as read-only StateFlow/LiveData over private mutable holders, so only this class
 * can change what the UI observes.
 */
@HiltViewModel
class ThematicsViewModel @Inject constructor(
    private val utils: Utils,
    private val homeRepository: HomeRepository,
    private val userUseCases: UserUseCases,
    application: Application
) : BaseViewModel(application) {

    /**
     * True while either fetch is running; every path that ends a fetch, whether the code is
     * rejected or the data is posted, sets it back to false.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _thematics = MutableLiveData<List<ThematicModel>>()
    val thematics: LiveData<List<ThematicModel>> = _thematics

    private val _thematicElements = MutableLiveData<List<ThematicElementModel>>()
    val thematicElements: LiveData<List<ThematicElementModel>> = _thematicElements

    private val _thematicElementsGroups = MutableLiveData<List<List<ThematicElementModel>>>()
    val thematicElementsGroups: LiveData<List<List<ThematicElementModel>>> = _thematicElementsGroups

    private val _thematicSelected = MutableLiveData<ThematicModel>()
    val thematicSelected: LiveData<ThematicModel> = _thematicSelected

    private val _codeResponseMessage = MutableLiveData("")
    val codeResponseMessage: LiveData<String> = _codeResponseMessage

    /**
     * Starts loading thematics as soon as the ViewModel is created, so observers of thematics get
     * data without calling anything first.
     */
    init {
       fetchThematics()
    }

    /**
     * Can also be called again to refresh; each call replaces the posted list rather than
     * appending to it.
     */
    fun fetchThematics() {
        _isRefreshing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            println("debug obteniendo tematicas")

            val model = getThematics()
            val isValidResponse = utils.validateCodeResponse(model.code)
            if (!isValidResponse) {
                _isRefreshing.value = false
                return@launch
            }

            // The response is serialised back to JSON with Gson so org.json can read the "themes"
            // key; JSONObject.get throws if that key is absent.
            val jsonResponse = JSONObject(Gson().toJson(model.response))
            val gson = GsonBuilder().create()
            val data = gson.fromJson(
                jsonResponse.get("themes").toString(),
                Array<ThematicModel>::class.java
            ).toMutableList()

            // Gives each thematic a random colour stored as an "r,g,b" string. nextInt's upper
            // bound is exclusive, so r is 100–219, g is 50–199 and b is 80–229; for example 150,
            // 80 and 200 give "150,80,200". Colours are drawn again on every fetch, so they change
            // after each refresh.
            data.forEachIndexed { index, thematicModel ->
                val r = Random.nextInt(100, 220)
                val g = Random.nextInt(50, 200)
                val b = Random.nextInt(80, 230)
                thematicModel.color = "$r,$g,$b"
                data[index] = thematicModel
            }

            _thematics.postValue(data)
            println(data)
            println("debug Guardar en Base de datos")

            _isRefreshing.value = false
        }
    }

    /**
     * Sends the current user's id, the app language from Lab4BCv2 and the fixed device "ANDROID"
     * as request parameters.
     */
    suspend fun getThematics(): ApiResponseModel {
        val params = HashMap<String, String>()
        params["user_id"] = userUseCases.getCurrentUser().id
        params["language"] = Lab4BCv2.getInstance().language
        params["device"] = "ANDROID"

        return homeRepository.getThematicsFromApiV3(params)
    }

    fun fetchThematicDetail(thematic: ThematicModel) {
        // Posts the first entry of thematicElementsGroupsInit at once, so observers have a list to
        // show before the request returns.
        _thematicElements.postValue(thematicElementsGroupsInit[0])
        _isRefreshing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val model = getThematicDetail(thematic.id)

            val isValidResponse = utils.validateCodeResponse(model.code)
            if (!isValidResponse) {
                _isRefreshing.value = false
                return@launch
            }

            val jsonResponse = JSONObject(Gson().toJson(model.response))
            val gson = GsonBuilder().create()
            val data = gson.fromJson(
                jsonResponse.get("t_elements").toString(),
                Array<ThematicElementModel>::class.java
            ).toList()

            // The selected thematic is posted only after a valid response, so a rejected code
            // leaves thematicSelected on the previous value.
            _thematicSelected.postValue(thematic)
            _thematicElements.postValue(data)

            val homeworkList: MutableList<ThematicElementModel> = mutableListOf()
            val videosList: MutableList<ThematicElementModel> = mutableListOf()
            val linksList: MutableList<ThematicElementModel> = mutableListOf()

            // Sorts by type: "LINK" goes to linksList, "OPEN_EXP" to videosList, and any other
            // type, including null, to homeworkList. So a LINK, an OPEN_EXP and one other element
            // end up in groups 1, 2 and 0.
            data.forEach {
                if (it.type == "LINK") {
                    linksList.add(it)
                } else if (it.type == "OPEN_EXP") {
                    videosList.add(it)
                } else {
                    homeworkList.add(it)
                }
            }

            // Group order: other elements, links, experiments
            val dataGrouped = mutableListOf<MutableList<ThematicElementModel>>()
            dataGrouped.add(homeworkList)
            dataGrouped.add(linksList)
            dataGrouped.add(videosList)

           _thematicElementsGroups.postValue(dataGrouped)

            println(data)

            println("debug ${model.response}")
            println("debug Guardar en Base de datos TD")
            _isRefreshing.value = false
        }
    }

    /**
     * Uses the same parameters as getThematics and passes the theme id separately to the
     * repository.
     */
    suspend fun getThematicDetail(themeId: String): ApiResponseModel {
        val params = HashMap<String, String>()
        params["user_id"] = userUseCases.getCurrentUser().id
        params["language"] = Lab4BCv2.getInstance().language
        params["device"] = "ANDROID"

        return homeRepository.getThematicDetailFromApiV3(themeId, params)
    }

    /**
     * Uses the same type strings as the grouping, so each group opens its own kind of screen.
     */
    fun getIntent(elementThematic: ThematicElementModel): Intent {
        return if (elementThematic.type == "LINK") {
            Intent(context, WebViewScreen::class.java)
                .putExtra("URL", elementThematic.linkUrl)
        } else if (elementThematic.type == "OPEN_EXP") {
            // Loads the experiment's app and records it as the current science before the Intent
            // is built; a null experiment throws here.
            L4PAbstractDAO.loadApp(elementThematic.experiment!!.appName)

            Lab4BCv2.getInstance().setNameCurrentScience(elementThematic.experiment!!.appName)
            val message = Bundle()
            // The experiment id travels inside a Bundle under "TAF", next to the class name of the
            // fragment that GenericActivity should host.
            message.putString("TAG_I", elementThematic.experiment?.expId)
            message.putString("TAG_N", "Pastel de Celebración")
            Intent(context, GenericActivity::class.java)
                .putExtra(
                    "container",
                    ProfileExperimentFragment::class.java.canonicalName
                )
                .putExtra("TAF", message)
        } else {
            // Every type other than "LINK" or "OPEN_EXP" opens the YouTube player with the
            // element's video id.
            Intent(context, MainYoutubePlayer::class.java)
                .putExtra("ID_VIDEO", elementThematic.ytVideoId)
        }

    }

}
