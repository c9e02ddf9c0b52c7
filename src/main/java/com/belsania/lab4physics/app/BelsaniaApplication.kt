package com.belsania.lab4physics.app

import android.app.Application
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.di.AppComponent
import com.belsania.lab4physics.di.DaggerAppComponent
import dagger.hilt.android.HiltAndroidApp

/**
 * Application: owns the legacy controllers (Lab4BC, Lab4BCv2) and the Dagger component of the
 * microscope and journal fragments; Hilt builds the singleton graph of the Compose screens.
 */
@HiltAndroidApp(Application::class)
class BelsaniaApplication : Hilt_BelsaniaApplication() {

    val appComponent: AppComponent by lazy { DaggerAppComponent.factory().create(this) }

    private lateinit var controller: Lab4BC
    private lateinit var controllerVersion2: Lab4BCv2

    override fun onCreate() {
        super.onCreate()
        controller = Lab4BC(this)
        controllerVersion2 = Lab4BCv2(this)
        Lab4BC.onCreate()
    }

    fun getController(): Lab4BC = controller

    fun getControllerVersion2(): Lab4BCv2 = controllerVersion2
}
