/*
 * Options for the downloads route; like the default options, they only set launchSingleTop to
 * true.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.navigation.NavOptionsBuilder

internal object DownloadsNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
