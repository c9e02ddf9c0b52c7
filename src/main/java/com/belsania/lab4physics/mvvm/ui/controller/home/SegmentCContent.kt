/*
 * Renders segment C through HomeSegmentC, feeding it the reload flag, the segment's items from the
 * UI configuration and a click handler. Reading reloadTest.element.value and uiConfiguration.value
 * here subscribes this composition to both states, so a change to either one recomposes the bar.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.home.UISegmentNameEnum
import com.belsania.lab4physics.mvvm.data.model.home.dynamicUI.UICombinationModel
import com.belsania.lab4physics.mvvm.ui.views.home.HomeSegmentC
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_VARIABLE", "ObjectLiteral", "FunctionName")
internal class SegmentCContent(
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
    operator fun invoke() = HomeSegmentC(
        reloadTest.element.value,
        home.homeViewModel,
        uiConfiguration.value.getListItemsBySegment(UISegmentNameEnum.SEGMENT_C),
        navController,
        bottomBarState,
        home,
        SegmentClickHandler(
           bottomBarState,
            context,
            scope,
            home,
            navController,
            scaffoldState
        ),
    )
}
