package com.belsania.lab4physics.mvvm.ui.controller

import android.app.Application
import com.belsania.lab4physics.mvvm.utils.Utils
import javax.inject.Inject

class AppViewModel @Inject constructor(
    utils: Utils,
    application: Application
) : BaseViewModel(application) {
}
