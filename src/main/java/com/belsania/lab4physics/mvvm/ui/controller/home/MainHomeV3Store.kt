/*
 * Wraps an activity as a zero-argument function that returns the activity's view-model store.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class MainHomeV3Store (
    val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Looked up on each call; nothing is cached here.
        return activity.viewModelStore
    }
}
