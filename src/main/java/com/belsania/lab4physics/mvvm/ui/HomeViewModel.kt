/*
 * Drives the home screen by loading the user, the segment B2 list, tools and news through the
 * injected use cases and exposing them as LiveData and StateFlow for the UI to observe.
 * Construction logs a tracker event and starts refreshAll. refreshAll first retags segment entries
 * for the current connectivity, then calls getDataHome, which fetches on the IO dispatcher and
 * posts each result in a fixed order. A Handler runnable, started by startThread and removed by
 * stopThread, reruns refreshConfiguration every 5000 ms. Pronoun dialogs and the loading flag are
 * StateFlows switched by the pronoun methods.
 */
package com.belsania.lab4physics.mvvm.ui

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.ifaces.ITracker
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseExpToolModel
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.home.SegmentB2BtnTypeEnum
import com.belsania.lab4physics.mvvm.data.model.home.UIConfigurationModel
import com.belsania.lab4physics.mvvm.data.model.home.dynamicUI.UICombinationModel
import com.belsania.lab4physics.mvvm.domain.news.NewsUseCases
import com.belsania.lab4physics.mvvm.domain.news.model.NewModel
import com.belsania.lab4physics.mvvm.domain.quiz.QuizUseCases
import com.belsania.lab4physics.mvvm.domain.segmetB2.SegmentB2UseCases
import com.belsania.lab4physics.mvvm.domain.segmetB2.model.SegmentB2Model
import com.belsania.lab4physics.mvvm.domain.tool.ToolUseCases
import com.belsania.lab4physics.mvvm.domain.tool.model.ToolModel
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the constructor, so the use cases and Utils come from the dependency graph and the
 * ViewModel is scoped to the screen's ViewModelStore.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val utils: Utils,
    private val toolUseCases: ToolUseCases,
    internal val userUseCases : UserUseCases,
    internal val newsUseCases: NewsUseCases,
    private val segmentB2UseCases: SegmentB2UseCases,
    private val quizUseCases: QuizUseCases,
    application: Application) : BaseViewModel(application) {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this ViewModel, so
     * the runnable's posts run on that thread.
     */
    val handler = Handler()
    /**
     * After each run the runnable reposts itself, so one startThread call keeps it repeating until
     * stopThread removes its pending posts.
     */
    val runnable = object : Runnable {
        override fun run() {
            refreshConfiguration()

            // повторять каждые 5 секунд
            handler.postDelayed(this, 5000)
        }
    }

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    internal val _openDialogPronoun = MutableStateFlow(false)
    val openDialogPronoun = _openDialogPronoun.asStateFlow()

    private val _openDialogErrorPronoun = MutableStateFlow(false)
    val openDialogErrorPronoun = _openDialogErrorPronoun.asStateFlow()

    internal val _userNotFound = MutableStateFlow(false)
    val userNotFound = _userNotFound.asStateFlow()


    /**
     * Starting from the default configuration gives observers a value before the first load
     * finishes.
     */
    private val _uIConfiguration = MutableLiveData<UICombinationModel>(UIConfigurationModel().getDefault())
    private var _user = MutableLiveData<UserModel>()
    private val _segmentB2 = MutableLiveData<List<SegmentB2Model>>()
    private val _news = MutableLiveData<List<NewModel>>()
    private val _tools = MutableLiveData<List<ToolModel>>()
    /**
     * A fresh ApiResponseModel acts as the cleared state, and both refresh methods post one before
     * loading.
     */
    private val _apiResponse = MutableLiveData<ApiResponseModel>(ApiResponseModel())
    private val _apiResponseExpTool = MutableLiveData<ApiResponseExpToolModel>(ApiResponseExpToolModel())
    private val _isLoading = MutableStateFlow(false)

    val uIConfiguration: LiveData<UICombinationModel> get() = _uIConfiguration
    val user: LiveData<UserModel> get() = _user
    val segmentB2: LiveData<List<SegmentB2Model>> get() = _segmentB2
    val news: LiveData<List<NewModel>> get() = _news
    val tools: LiveData<List<ToolModel>> get() = _tools
    val apiResponse: LiveData<ApiResponseModel> get() = _apiResponse
    val apiResponseExpTool: LiveData<ApiResponseExpToolModel> get() = _apiResponseExpTool
    val isLoading: StateFlow<Boolean> get() = _isLoading

    val tracker: ITracker = TrackerFactory.getCurrentMix()

    init {
        tracker.track(TrackerEvents.HOME_SHOW_HOME_SUCCEEDED.name)
        refreshAll()
    }

    /**
     * The first run comes after 5000 ms, not immediately.
     */
    fun startThread(){
        handler.postDelayed(runnable, 5000);
    }
    fun stopThread(){
        handler.removeCallbacks(runnable);
    }

    /**
     * Returns the Job so callers can wait for the refresh or cancel it.
     */
    fun refreshAll(): Job{
        return viewModelScope.launch {
            _apiResponse.postValue(ApiResponseModel())
            if (utils.isOnline(context)) {
                // For example, if an offline pass left three entries marked OFFLINE, the next
                // online call maps all three back to PLACE_HOLDER. A list with no OFFLINE entry is
                // left alone.
                if(_segmentB2.value?.any { seg->seg.btnTypeEnum == SegmentB2BtnTypeEnum.OFFLINE} == true){
                    //volver a placeHolder
                    val tmpSegmentB2 = _segmentB2.value?.map { seg->seg.copy(btnTypeEnum = SegmentB2BtnTypeEnum.PLACE_HOLDER) }
                    _segmentB2.postValue(tmpSegmentB2)
                }
            }else{
                //pasar a offlineMode
                val tmpSegmentB2 = _segmentB2.value?.map { seg -> seg.copy(btnTypeEnum = SegmentB2BtnTypeEnum.OFFLINE) }
                // If no list has been loaded yet, the value is null, so null is posted here.
                _segmentB2.postValue(tmpSegmentB2)
            }
            delay(100)
            getDataHome()
        }
    }

    /**
     * Called by the runnable every five seconds; it refreshes only the configuration through the
     * closure, not the user or news.
     */
    fun refreshConfiguration(): Job {
        return viewModelScope.launch {
            println("debug --- Thread ---- obteniendo info para configurar ")
            _apiResponse.postValue(ApiResponseModel())
            delay(100)
            getConfiguration()
        }
    }

    fun getConfiguration(){
        viewModelScope.launch(Dispatchers.IO, block = HomeViewModelGetConfigurationClosure())
    }

    /**
     * The flag is set synchronously, before the coroutine starts. The no-internet response is
     * posted, but the fetch still runs.
     */
    fun getDataHome() {
        _isRefreshing.update { true }
        if(!utils.isOnline(context)){
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
        }
        viewModelScope.launch(Dispatchers.IO){
            // Get User
            println("debug obteniendo información de usuario")
            // The user is loaded first because both the segment result and the configuration built
            // below depend on it.
            val tmpUserModel = userUseCases.getUser()
            _user.postValue(tmpUserModel)

            // SegmentB2
            println("debug obteniendo información de segmentB2")
            val tmpSegmentB2 = segmentB2UseCases.getSegmentB2(HomeViewModelGetDataHomeSegmentB2DataClosure2x1(this@HomeViewModel))
            _segmentB2.postValue(tmpSegmentB2)
            // The Lab4BCv2 singleton receives the tools and the user, so code outside this
            // ViewModel can read them.
            val rr = Lab4BCv2.getInstance()
            val result =  toolUseCases.getAllToolsToElementVO2()
            rr.setTools(result)
            Lab4BCv2.getInstance().setUser(tmpUserModel)
            //construir configuración
            println("debug asignando configuracion")
            val tmpConfig = UICombinationModel()
            // The configuration combines the user and segment results, so it can only be posted
            // after both are fetched.
            tmpConfig.setDataCombination(tmpUserModel, tmpSegmentB2)
            _uIConfiguration.postValue(tmpConfig)

            //News
            println("debug obteniendo información de novedades")
            val tmpNews = newsUseCases.getNews()
            _news.postValue(tmpNews)

            println("debug terminando de cargar")
            // The refreshing flag clears only after the news step returns, so it covers the whole
            // sequence.
            _isRefreshing.update { false }
        }
    }

    /**
     * The user-not-found flag is reset before the logout call runs on the IO dispatcher.
     */
    fun logOut(){
        _userNotFound.update { false }
        viewModelScope.launch(Dispatchers.IO){
            userUseCases.logOut()
        }
    }

    fun updateThumbnailBase64New(thumbnailBase64: String, newId: String){
        viewModelScope.launch(Dispatchers.IO){
            newsUseCases.updateThumbnailBase64New(thumbnailBase64, newId)
        }
    }

    fun updateNew(new: NewModel) {
        viewModelScope.launch(Dispatchers.IO, block = HomeViewModelUpdateNewClosure(new, this@HomeViewModel))
    }

    fun checkPronounName(){
        viewModelScope.launch(Dispatchers.IO) {
            // The returned list is discarded; anything this call does happens through the closure,
            // which receives this ViewModel.
            segmentB2UseCases.getSegmentB2(HomeViewModelCheckPronounNameClosure1x1(this@HomeViewModel))
        }
    }

    /**
     * The pronoun dialog closes first. The loading flag is shown for a fixed 2000 ms before the
     * update is sent.
     */
    fun updatePronounName(pronounName: UserModel.PronounNameEnum){
        _openDialogPronoun.update { false }
        viewModelScope.launch(Dispatchers.IO){
            _isLoading.update { true }
            delay(2000)
            _isLoading.update { false }
            val result = userUseCases.userPronounUpdate(pronounName)
            // The error dialog opens if the update returns false or the device is offline after
            // the call.
            if(! result || !utils.isOnline(context)){
                 _openDialogErrorPronoun.update { true }
            }
        }
    }

    /**
     * Only hides the error dialog; it does not retry the update.
     */
    fun closeDialogErrorPronoun(){
        _openDialogErrorPronoun.update { false }
    }
}
