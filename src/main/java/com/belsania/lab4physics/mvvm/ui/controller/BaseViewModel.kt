package com.belsania.lab4physics.mvvm.ui.controller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Base of the app's view models: gives them the application context. */
@HiltViewModel
open class BaseViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    val context: Context get() = getApplication<Application>().applicationContext
}
