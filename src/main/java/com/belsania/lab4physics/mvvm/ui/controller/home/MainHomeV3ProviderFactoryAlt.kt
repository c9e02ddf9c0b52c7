/*
 * Wraps an activity as a zero-argument function that returns its default view-model provider
 * factory.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class MainHomeV3ProviderFactoryAlt (
    val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Fetched from the activity at each invocation rather than stored.
        return activity.defaultViewModelProviderFactory
    }
}
