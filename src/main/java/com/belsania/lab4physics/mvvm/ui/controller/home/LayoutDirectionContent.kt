/*
 * Wraps the segment C bar in a left-to-right layout direction, so it lays out the same under
 * right-to-left locales. It takes the same state as SegmentCContent and forwards all of it
 * unchanged; ScaffoldContent uses it as the Scaffold's bottom bar.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.home.dynamicUI.UICombinationModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_VARIABLE", "ObjectLiteral", "FunctionName")
internal class LayoutDirectionContent(
    private val reloadTest: Ref.ObjectRef<MutableState<Boolean>>,
    private val home: MainHomeV3,
    private val navController: NavHostController,
    private val bottomBarState: MutableState<Boolean>,
    private val uiConfiguration: State<UICombinationModel>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) {
    @Composable
    operator fun invoke() = CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        SegmentCContent(
            reloadTest, home, navController, bottomBarState, uiConfiguration, context, scope, scaffoldState
        ).invoke()
    }
}
