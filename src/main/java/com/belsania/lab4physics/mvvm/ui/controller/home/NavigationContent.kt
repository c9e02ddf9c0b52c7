/*
 * Fills the scaffold body with the home navigation graph, giving it callbacks that set the reload
 * flag and the bottom-bar visibility.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

@Suppress("ObjectLiteral", "FunctionName")
internal class NavigationContent(
    private val home: MainHomeV3,
    private val navController: NavHostController,
    private val bottomBarState: MutableState<Boolean>,
    private val reloadTest: Ref.ObjectRef<MutableState<Boolean>>,
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) = home.Navigation(
        home,
        navController,
        onReloadTest = ReloadTestSetter(reloadTest),
        onShowBottomBar = remember(bottomBarState) { BottomBarSetter(bottomBarState) },
    )
}
