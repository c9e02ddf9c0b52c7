/*
 * Wraps an activity as a zero-argument function that returns its default view-model creation
 * extras.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MainHomeV3Extras (
    val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Read from the activity on each call, not cached.
        return activity.defaultViewModelCreationExtras
    }
}
