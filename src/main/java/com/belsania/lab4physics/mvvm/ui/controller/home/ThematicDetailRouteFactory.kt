/*
 * Provides the activity's default ViewModelProvider.Factory when invoked; its Function0 shape fits
 * the factory producer parameter of ViewModelLazy.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ThematicDetailRouteFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
