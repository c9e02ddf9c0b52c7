/*
 * Navigation options with launchSingleTop set, so re-navigating to the top destination adds no
 * duplicate.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.navigation.NavOptionsBuilder

internal object DefaultNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
