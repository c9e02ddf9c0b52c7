/*
 * Loads branded lab categories when the view model is created. Once a category is picked, it loads
 * that category's details and experiments, exposing the results through LiveData and the loading
 * flags through StateFlow. Each fetch builds request parameters from the current user and app
 * language, calls HomeRepository inside viewModelScope and checks the response code with Utils. It
 * then turns the response body into JSON and reads named keys with Gson. The selected category id
 * in _id_cat links the two steps: setCategorySelected stores it and getBrandedExp reads it, so it
 * must be set before fetchSectionApiV3Exp runs.
 */
package com.belsania.lab4physics.mvvm.ui.controller.brandedlabs

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedExp
import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedExpCat
import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedLabsCat
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.repository.HomeRepository
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

@HiltViewModel
class ViewModelBrandedLabs @Inject constructor(
    private val utils: Utils,
    private val homeRepository: HomeRepository,
    private val userUseCases: UserUseCases,
    application: Application
) :
    BaseViewModel(application = application) {

    /**
     * Starts true so the category list shows as loading from creation until
     * fetchSectionApiV3Branded finishes.
     */
    private val _isRefreshing = MutableStateFlow(true)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * True while the selected category's experiments are loading; it also starts true, before any
     * category has been chosen.
     */
    private val _isRefreshingDetails = MutableStateFlow(true)
    val isRefreshingDetails: StateFlow<Boolean> = _isRefreshingDetails.asStateFlow()

    private val _exp: MutableLiveData<List<ModelBrandedExp?>?> = MutableLiveData()
    private val _expCat: MutableLiveData<ModelBrandedExpCat?> = MutableLiveData()

    /**
     * Holds the selected category id that getBrandedExp passes to the repository; it stays empty
     * until setCategorySelected runs.
     */
    val _id_cat = MutableStateFlow("")
    val idCat: StateFlow<String> = _id_cat.asStateFlow()
    val _icon_branded = MutableStateFlow("")
    val iconBranded: StateFlow<String> = _icon_branded.asStateFlow()

    val model_Cat: MutableLiveData<ModelBrandedLabsCat?> = MutableLiveData()
    private val _branded: MutableLiveData<List<ModelBrandedLabsCat?>?> = MutableLiveData()
    private val _codeResponseMessage: MutableLiveData<String?> = MutableLiveData("")

    init {
        _isRefreshing.update { true }
        fetchSectionApiV3Branded()
    }

    fun getExp(): LiveData<List<ModelBrandedExp?>?> {
        return _exp
    }

    fun getExpCat(): LiveData<ModelBrandedExpCat?> {
        return _expCat
    }

    fun getBranded(): LiveData<List<ModelBrandedLabsCat?>?>? {
        return _branded
    }

    fun setCategorySelected(cat: ModelBrandedLabsCat) {
        model_Cat.value = cat
        // The id is stored before the fetch starts because getBrandedExp reads _id_cat.value when
        // the coroutine runs.
        _id_cat.update { cat.id }
        fetchSectionApiV3Exp()
    }

    fun getCodeResponseMessage(): LiveData<String?>? {
        return _codeResponseMessage
    }

    fun fetchSectionApiV3Branded() {
        viewModelScope.launch {
            val apiresp: ApiResponseModel = getBrandedLabsCat()
            if (utils.validateCodeResponse(apiresp.code)) {
                // The response is serialized back to JSON text and parsed into a JSONObject so the
                // categories key can be read and handed to Gson; if the key is missing, JSONObject
                // throws.
                val jsonString = Gson().toJson(apiresp.response)
                val data = JSONObject(jsonString)
                val gson = GsonBuilder().create()
                val resultBrand: List<ModelBrandedLabsCat> = gson.fromJson(
                    data["categories"].toString(),
                    Array<ModelBrandedLabsCat>::class.java
                ).toList()
                _branded.postValue(resultBrand)
                // On success the flag clears 500 ms after posting and is set false again 2000 ms
                // later; with a failed code it clears only after 2000 ms, so the loading state
                // still ends.
                delay(500)
                _isRefreshing.update { false }
            }
            delay(2000)
            _isRefreshing.update { false }
        }
    }

    fun fetchSectionApiV3Exp() {
        // Clearing both results first keeps observers from showing the previous category's
        // experiments while the new ones load.
        _exp.postValue(null)
        _expCat.postValue(null)
        _isRefreshingDetails.update { true }
        viewModelScope.launch {
            val apiresp: ApiResponseModel = getBrandedExp()
            if (utils.validateCodeResponse(apiresp.code)) {
                val jsonString = Gson().toJson(apiresp.response)
                val data = JSONObject(jsonString)
                val gson = GsonBuilder().create()
                println("resultEXP ${gson} apiresp ${apiresp}")
                // Category details come from the category object, and the experiment list comes
                // from the experiments array of the same response.
                val resultBranded: ModelBrandedExpCat? =
                    gson.fromJson(
                        data["category"].toString(),
                        ModelBrandedExpCat::class.java
                    )
                val resultEXP: List<ModelBrandedExp> = gson.fromJson(
                    data["experiments"].toString(),
                    Array<ModelBrandedExp>::class.java
                ).toList()
                _expCat.postValue(resultBranded)
                _exp.postValue(resultEXP)
                delay(500)
                _isRefreshingDetails.update { false }
            }

            // On success the flag clears at 500 ms and again at 1500 ms; with a failed code it
            // clears at 1000 ms.
            delay(1000)
            _isRefreshingDetails.update { false }
        }
    }

    private fun randomImage(seed: Int = (0..100000).random(), width: Int = 300, height: Int = width): String {
        return "https://picsum.photos/seed/$seed/$width/$height"
    }

    suspend fun getBrandedExp(): ApiResponseModel {
        val hashMapParams = HashMap<String, String>()
        hashMapParams["user_id"] = userUseCases.getCurrentUser().id
        hashMapParams["language"] = Lab4BCv2.getInstance().getLanguage()
        hashMapParams["device"] = "ANDROID"
        return homeRepository.getBrandedExp(_id_cat.value, hashMapParams)
    }

    /**
     * Unlike getBrandedExp, this request also sends platform APP and takes no category id.
     */
    suspend fun getBrandedLabsCat(): ApiResponseModel {
        val hashMapParams = HashMap<String, String>()
        hashMapParams["user_id"] = userUseCases.getCurrentUser().id
        hashMapParams["language"] = Lab4BCv2.getInstance().getLanguage()
        hashMapParams["device"] = "ANDROID"
        hashMapParams["platform"] = "APP"
        return homeRepository.getBrandedLabsFromApiV3(hashMapParams)
    }
}
