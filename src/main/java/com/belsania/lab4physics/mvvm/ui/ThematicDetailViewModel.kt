/*
 * Loads one thematic's elements from the API for a detail screen, sorts them into display groups,
 * and builds the Intent that opens a tapped element while logging a tracking event.
 * fetchThematicDetail runs the request through getThematicDetail on the IO dispatcher. After a
 * valid response it posts the selected thematic, the flat element list and three type groups to
 * LiveData. getIntent reads the selected thematic, so a successful fetch or cleanThematicData must
 * have set it first.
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
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Hilt supplies the constructor arguments, and application is handed only to BaseViewModel.
 */
@HiltViewModel
class ThematicDetailViewModel @Inject constructor(
    private val utils: Utils,
    private val homeRepository: HomeRepository,
    private val userUseCases: UserUseCases,
    application: Application
) : BaseViewModel(application) {

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()
    private val _thematics = MutableLiveData<List<ThematicModel>>()
    val thematics: LiveData<List<ThematicModel>> = _thematics
    private val _thematicElements = MutableLiveData<List<ThematicElementModel>>()
    val thematicElements: LiveData<List<ThematicElementModel>> = _thematicElements
    /**
     * After a successful fetch this holds exactly three lists, in this order: ordinary elements,
     * LINK elements, then OPEN_EXP elements. A group with no members stays as an empty list, so
     * the indices never shift.
     */
    private val _thematicElementsGroups = MutableLiveData<List<List<ThematicElementModel>>>()
    val thematicElementsGroups: LiveData<List<List<ThematicElementModel>>> = _thematicElementsGroups
    /**
     * getIntent dereferences this with !!, so it must hold a value before any element is opened.
     * It is posted only after a valid fetch or by cleanThematicData.
     */
    private val _thematicSelected = MutableLiveData<ThematicModel>()
    val thematicSelected: LiveData<ThematicModel> = _thematicSelected
    private val _codeResponseMessage = MutableLiveData("")
    val codeResponseMessage: LiveData<String> = _codeResponseMessage
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading



    /**
     * Both posts are asynchronous, so observers see the reset on a later main-thread pass. The
     * selection becomes a default ThematicModel rather than null, so getIntent's !! checks still
     * pass but read its default id and title.
     */
    fun cleanThematicData(){
        _thematicElementsGroups.postValue(thematicElementsGroupsInit)
        _thematicSelected.postValue(ThematicModel())
    }

    fun fetchThematicDetail(thematic: ThematicModel) {
        // Seeds the flat list with the first placeholder group so observers have content before
        // the network result arrives. thematicElementsGroupsInit must therefore have an element at
        // index 0.
        _thematicElements.postValue(thematicElementsGroupsInit[0])
        // Everything in this block posts instead of setting, because LiveData.setValue throws when
        // called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            getThematicDetail(thematic.id).run {
                // When the validator rejects the code, nothing is posted, so the placeholder
                // elements and the previous selection remain visible.
                if(utils.validateCodeResponse(this.code)) {
                    // Round-trips the response through Gson into a JSONObject so the t_elements
                    // key can be read by name. JSONObject.get throws if that key is absent.
                    val jsonReceived = JSONObject(Gson().toJson(response))
                    val tempThematicElements = GsonBuilder().create().fromJson(jsonReceived.get("t_elements").toString(),Array<ThematicElementModel>::class.java).toList()
                    _thematicSelected.postValue(thematic)
                    _thematicElements.postValue(tempThematicElements)
                    val thematicsSorted: MutableList<List<ThematicElementModel>> = mutableListOf()
                    val elementsList: MutableList<ThematicElementModel> = mutableListOf()
                    val linkList:  MutableList<ThematicElementModel> = mutableListOf()
                    val experimentList:  MutableList<ThematicElementModel> = mutableListOf()
                    // Types [VIDEO, LINK, OPEN_EXP, LINK] yield [[VIDEO], [LINK, LINK],
                    // [OPEN_EXP]]. Any type other than the two literals, unknown ones included,
                    // lands in the first group, and response order is kept within each group.
                    tempThematicElements.forEach(){
                        when(it.type){
                            "LINK"-> linkList.add(it)
                            "OPEN_EXP" ->experimentList.add(it)
                            else-> elementsList.add(it)
                        }
                    }
                    thematicsSorted.add(elementsList)
                    thematicsSorted.add(linkList)
                    thematicsSorted.add(experimentList)
                    _thematicElementsGroups.postValue(thematicsSorted)
                    println(tempThematicElements)
                    println("debug ${response.toString()}")
                    println("debug Guardar en Base de datos TD")
                }
            }
        }

    }

    /**
     * Builds the query map from the current user's id, the language held by the Lab4BCv2 singleton
     * and a fixed device tag. It returns the repository response unvalidated, leaving the code
     * check to the caller.
     */
    suspend fun getThematicDetail(themeId: String): ApiResponseModel {
        val hashMap = HashMap<String, String>()
        hashMap["user_id"] = userUseCases.getCurrentUser().id
        hashMap["language"] = Lab4BCv2.getInstance().language
        hashMap["device"] = "ANDROID"
        return homeRepository.getThematicDetailFromApiV3(themeId, hashMap)
    }

    /**
     * Branches on the same type split as the fetch: LINK opens the web view, OPEN_EXP opens the
     * experiment profile, and every other type is treated as a YouTube video. Each branch sends
     * its tracking event and side effects while the Intent is being built, so they happen even if
     * the caller never starts it.
     */
    fun getIntent(elementThematic: ThematicElementModel): Intent {
        val tracker = TrackerFactory.getCurrentMix()
        val intent =when(elementThematic.type){
            "LINK" ->{
                // The theme and element names are uppercased with Locale.ROOT so the tracked
                // values do not depend on the device locale. The same properties are repeated in
                // all three branches.
                val obj = JSONObject()
                        obj.put(
                            TrackerProperties.theme_id.name,
                            _thematicSelected.value!!.id
                        )
                        obj.put(
                            TrackerProperties.theme_element_id.name,
                            elementThematic.id
                        )
                        obj.put(
                            TrackerProperties.theme_name.name,
                            _thematicSelected.value!!.title.uppercase(
                                Locale.ROOT
                            )
                        )
                        obj.put(
                            TrackerProperties.theme_element_name.name,
                            elementThematic.title.uppercase(Locale.ROOT)
                        )
                        obj.put(
                            TrackerProperties.news_url.name,
                            elementThematic.linkUrl
                        )
                        tracker.track(TrackerEvents.THEME_BLOG_SELECTED.name, obj)
                    Intent(context, WebViewScreen::class.java).putExtra(
                        "URL",
                        elementThematic.linkUrl
                    )
            }
            "OPEN_EXP" ->{
                val obj = JSONObject()
                        obj.put(
                            TrackerProperties.theme_id.name,
                            _thematicSelected.getValue()!!.id
                        )
                        obj.put(
                            TrackerProperties.theme_element_id.name,
                            elementThematic.id
                        )
                        obj.put(
                            TrackerProperties.theme_name.name,
                            _thematicSelected.value!!.title.uppercase(Locale.ROOT)
                        )
                        obj.put(
                            TrackerProperties.theme_element_name.name,
                            elementThematic.title.uppercase(Locale.ROOT)
                        )
                        // If the element has no experiment, expId is null, and JSONObject.put with
                        // a null value removes the key instead of storing it.
                        obj.put(
                            TrackerProperties.experiment_id.name,
                            elementThematic.experiment?.expId
                        )
                        // experiment_name takes the element title, not a field of the experiment.
                        obj.put(
                            TrackerProperties.experiment_name.name,
                            elementThematic.title.uppercase(Locale.ROOT)
                        )
                        tracker.track(TrackerEvents.THEME_EXPERIMENT_SELECTED.name, obj)
                        // Loads the experiment's app and records it as the current science before
                        // the Intent exists. Both are global side effects of merely building the
                        // Intent.
                        L4PAbstractDAO.loadApp(elementThematic.experiment?.appName)
                        Lab4BCv2.getInstance().nameCurrentScience = elementThematic.experiment?.appName
                        // The experiment id travels under TAG_I with an empty TAG_N. The whole
                        // Bundle is nested under the TAF extra.
                        val transferPackage = Bundle()
                        transferPackage.putString("TAG_I", elementThematic.experiment?.expId)
                        transferPackage.putString("TAG_N", "")
                        // The fragment to host is named by its canonical class name under the
                        // container extra, so renaming or moving ProfileExperimentFragment changes
                        // this value.
                        Intent(context, GenericActivity::class.java)
                            .putExtra(
                                "container",
                                ProfileExperimentFragment::class.java.canonicalName
                            )
                            .putExtra("TAF", transferPackage)
            }
            else ->{
                val obj = JSONObject()
                obj.put(
                    TrackerProperties.theme_id.name,
                    _thematicSelected.getValue()!!.id
                )
                obj.put(
                    TrackerProperties.theme_element_id.name,
                    elementThematic.id
                )
                obj.put(
                    TrackerProperties.theme_name.name,
                    _thematicSelected.value!!.title.uppercase(Locale.ROOT)
                )
                obj.put(
                    TrackerProperties.theme_element_name.name,
                    elementThematic.title.uppercase(Locale.ROOT)
                )
                // video_url is the fixed YouTube watch prefix plus ytVideoId, while the player
                // receives only the bare id under ID_VIDEO.
                obj.put(
                    TrackerProperties.video_url.name,
                    "https://www.youtube.com/watch?v=" + elementThematic.ytVideoId
                )
                tracker.track(TrackerEvents.THEME_VIDEO_SELECTED.name, obj)
                Intent(context, MainYoutubePlayer::class.java).putExtra(
                    "ID_VIDEO",
                    elementThematic.ytVideoId
                )
            }
            }


        return intent
    }
}
