/*
 * Keeps the saved colorimeter measurements available to observers. It loads them from the
 * repository in a background IO coroutine when the view model is created, and reloads them after
 * each delete. Results go into a private LiveData that is exposed read-only.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.tools.colorimeterV2.dao.ColorimeterV2Repository
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ColorimeterV2SavedSamplesViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    val colorimeterV2Repository: ColorimeterV2Repository by lazy {
        ColorimeterV2Repository(context)
    }

    private val _listMeasurements = MutableLiveData<List<ColorimeterV2MeasurementModel>>()
    val listMeasurements: LiveData<List<ColorimeterV2MeasurementModel>>
        get() = _listMeasurements

    init {
        getAllMeasurements()
    }

    fun getAllMeasurements() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where setValue would throw.
            _listMeasurements.postValue(colorimeterV2Repository.getAllMeasurements())
        }
    }

    fun deleteMeasurement(
        measurement: ColorimeterV2MeasurementModel,
        countSamplesResult: (countsSamples: Int) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            colorimeterV2Repository.deleteMeasurement(measurement)
            val list = colorimeterV2Repository.getAllMeasurements()
            _listMeasurements.postValue(list)
            // The callback runs on the IO thread and receives the size of the reloaded list, for
            // example 0 once the last sample is deleted.
            countSamplesResult(list.size)
        }
    }
}
