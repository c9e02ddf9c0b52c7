/*
 * Composable navigation destination that shows HelpScreen with the owner's home view model; the
 * back-stack entry is not read.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus.HelpScreen

internal class HelpRoute(
    private val owner: MainHomeV3,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        HelpScreen(owner.homeViewModel)
    }
}
