package com.belsania.lab4physics.mvvm.ui.controller.teamwork

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.teamwork.TeamworkUseCases
import com.belsania.lab4physics.mvvm.domain.teamwork.model.ClassroomModel
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TeamworkViewModel @Inject constructor(
    private val utils: Utils,
    private val teamworkUseCases: TeamworkUseCases,
    private val userUseCases: UserUseCases,
    application: Application
) :
    BaseViewModel(application) {

    private val _apiResponse = MutableLiveData(ApiResponseModel())
    val apiResponse: LiveData<ApiResponseModel>
        get() = _apiResponse

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _dataClassroom = MutableLiveData<ClassroomModel>()
    val dataClassroom: LiveData<ClassroomModel>
        get() = _dataClassroom

    private val _user = MutableLiveData(
        StudentModel(
            userUseCases.getCurrentUser().id,
            userUseCases.getCurrentUser().firstName,
            userUseCases.getCurrentUser().lastName,
            userUseCases.getCurrentUser().imageUrl
        )
    )
    val user: LiveData<StudentModel>
        get() = _user

    private val _selectedStudents = MutableLiveData<MutableList<StudentModel>>(mutableListOf())
    val selectedStudents: LiveData<MutableList<StudentModel>>
        get() = _selectedStudents

    /**
     * Set the StudentUser and the Empty StudentModel entries
     */
    init {
        initStudentsList()
    }


    fun initStudentsList() {
        _selectedStudents.value!!.add(_user.value!!)
        _selectedStudents.value!!.add(StudentModel("empty"))
        _selectedStudents.value!!.add(StudentModel("empty"))
        _selectedStudents.value!!.add(StudentModel("empty"))
        _selectedStudents.value!!.add(StudentModel("empty"))
    }

    /**
     * Refresh the Page
     */
    fun refresh() = viewModelScope.launch {
        _apiResponse.postValue(ApiResponseModel())
        delay(100)
        getDataClassroom()
    }

    /**
     * Verify the internet connection and report whether it is available
     */
    fun checkOnline(result: (Boolean) -> Unit) = viewModelScope.launch {
        _apiResponse.postValue(ApiResponseModel())
        delay(100)
        _isRefreshing.value = true
        var response = false
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {
            _isRefreshing.value = false
            response = true
        }

        result(response)
    }

    /**
     * get the Data ClassroomModel from the server
     */
    fun getDataClassroom() {
        _apiResponse.postValue(ApiResponseModel())
        _isRefreshing.value = true

        //get data after verify connection
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isRefreshing.value = false
        } else {

            viewModelScope.launch(Dispatchers.IO) {
                _dataClassroom.postValue(
                    teamworkUseCases.getDataClassroom {
                        _apiResponse.postValue(it)
                    }
                )
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Update the selected student list state
     * @param studentSelected Student selected
     * @param studentReplaced Student state updated
     */
    fun addSelectedStudent(studentSelected: StudentModel, studentReplaced: (StudentModel) -> Unit) {
        val countEmpty = _selectedStudents.value!!.count { it.id == "empty" }
        if (countEmpty > 0) {
            //Update the first empty item with the selected student and
            // will reflect in adapter
            for (i in 1..4)
                if (_selectedStudents.value!![i] == StudentModel("empty")) {
                    _selectedStudents.value!![i] = studentSelected
                    break
                }
            studentReplaced(StudentModel("empty"))
        } else {
            //Replace student

            val studentRemoved = _selectedStudents.value!![4]

            _selectedStudents.value!!.remove(studentRemoved)

            _selectedStudents.value!!.add(studentSelected)

            studentReplaced(studentRemoved)
        }
    }

    /**
     * Remove the selected student from the selected student list
     * @param studentModel Student member
     * @param emptySpaces Send the number of empty spaces left in the team
     */
    fun removeSelectedStudent(studentModel: StudentModel, emptySpaces: (Int) -> Unit) {
        /**
         * Add Id "empty" to the list that is a [StudentModel] and will be reflected in the different
         * place in the adapter
         */
        _selectedStudents.value!!.add(StudentModel(id = "empty"))
        _selectedStudents.value!!.remove(studentModel)
        val countEmpty = _selectedStudents.value!!.count { it.id == "empty" }
        emptySpaces(countEmpty)
    }

    /**
     * Clear the selected student adapter list
     */
    fun clearSelectedStudents() {
        _selectedStudents.value!!.clear()
        initStudentsList()
    }
}
