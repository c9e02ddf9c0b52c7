/*
 * Keeps a table list in memory and exposes sample lists through read-only LiveData. The sample
 * methods launch coroutines on the IO dispatcher in viewModelScope, which cancels them when the
 * ViewModel is cleared.
 */
package com.belsania.lab4physics.tools.inspector.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InspectorViewModel: ViewModel() {

    /**
     * Null until setDataTable runs; it holds the caller's list itself, not a copy.
     */
    private var dataTable: ArrayList<Table>? = null

    private val allSamples = MutableLiveData<List<Table>>()

    /**
     * Exposes allSamples as LiveData so only this class can post values.
     */
    val allSamplesLiveData: LiveData<List<Table>>
        get() = allSamples

    fun setDataTable(table: ArrayList<Table>) {
        dataTable = table
    }

    fun getDataTable(): ArrayList<Table>? = dataTable

    fun getAllSamples() {
        viewModelScope.launch(Dispatchers.IO) {

        }
    }



    fun saveSample(table: Table): Job = viewModelScope.launch(Dispatchers.IO) {

    }



    fun deleteSample(table: Table): Job = viewModelScope.launch(Dispatchers.IO) {

    }

}
