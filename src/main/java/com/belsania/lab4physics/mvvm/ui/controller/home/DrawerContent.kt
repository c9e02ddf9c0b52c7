/*
 * Builds the home scaffold's side drawer by handing Drawer the coroutine scope, scaffold state,
 * navigation controller, submenus and a logout callback.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.views.menuLateral.Drawer
import com.belsania.lab4physics.mvvm.ui.views.menuLateral.submenus
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_VARIABLE", "ObjectLiteral", "FunctionName")
internal class DrawerContent(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
    private val home: MainHomeV3,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = Drawer(
        this.scope,
        scaffoldState,
        navController,
        submenus,
        LogoutAction(home, context),
    )
}
