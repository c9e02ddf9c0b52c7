/*
 * Provides the activity's default CreationExtras when invoked; its Function0 shape fits the extras
 * producer parameter of ViewModelLazy.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ThematicDetailRouteExtras(
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
