/*
 * Hilt-provided view model that passes the Application to BaseViewModel and adds no state or
 * behaviour of its own.
 */
package com.belsania.lab4physics.mvvm.ui.controller

import android.app.Application
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppViewModel @Inject constructor(
    utils: Utils,
    application: Application
) : BaseViewModel(application) {
}
