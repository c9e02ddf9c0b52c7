/*
 * Returns the activity's ViewModelStore when invoked, so view models obtained through it live as
 * long as that activity.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HiddenBarThematicDetailStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
