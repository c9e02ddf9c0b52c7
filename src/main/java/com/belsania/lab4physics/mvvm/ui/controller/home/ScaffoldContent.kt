/*
 * Assembles the home screen's Scaffold, with segment C as the bottom bar, the side drawer, and the
 * navigation body. The three parts share the scaffold state, the bottom-bar state and the reload
 * ref. A flag set from one part is therefore read by another on recomposition; for example, the
 * reload flag set by navigation is read by the bottom bar.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.home.dynamicUI.UICombinationModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_VARIABLE", "ObjectLiteral", "FunctionName")
internal class ScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val reloadTest: Ref.ObjectRef<MutableState<Boolean>>,
    private val home: MainHomeV3,
    private val navController: NavHostController,
    private val bottomBarState: MutableState<Boolean>,
    private val uiConfiguration: State<UICombinationModel>,
    private val context: Context,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() = Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {
            LayoutDirectionContent(
                reloadTest, home, navController, bottomBarState, uiConfiguration, context, scope, scaffoldState
            ).invoke()
        },
        drawerContent = {
            DrawerContent(scope, scaffoldState, navController, home, context).invoke(this)
        },
        // Gestures only while open: swiping can close the drawer but not open it.
        drawerGesturesEnabled = scaffoldState.drawerState.isOpen,
        content = {
            NavigationContent(home, navController, bottomBarState, reloadTest).invoke(it)
        },
    )
}
