/*
 * Loads, saves and deletes sample tables through the repository, each on an IO coroutine bound to
 * the view model's scope, so the work is cancelled when the view model is cleared. Loaded lists
 * reach observers through LiveData, while save and delete return their Job so callers can join or
 * cancel it.
 */
package com.belsania.lab4physics.tools.microscope

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsania.lab4physics.domain.BiologyRepository
import com.belsania.lab4physics.integration.model.vo.Table
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnalyscopeViewModel(private val repository: BiologyRepository) : ViewModel() {

    private val allSamples = MutableLiveData<List<Table>>()
    val allSamplesLiveData: LiveData<List<Table>>
        get() = allSamples

    var uri: Uri? = null
    var dataTable: Table? = null

    fun getAllSamples() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used instead of setValue because this runs on an IO thread, not the
            // main thread.
            allSamples.postValue(repository.loadAllSamplesFromDB())
        }
    }

    fun saveSample(table: Table): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveSampleToDB(table)
        }

    fun deleteSample(table: Table): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteSampleInDB(table)
        }
}
