/*
 * Routes a click on a segment C item by its route string: three routes trigger special actions,
 * and any other route is treated as a navigation destination.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import android.content.Intent
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractDAO
import com.belsania.lab4physics.mainmenu.view.MainMenuActivity
import com.belsania.lab4physics.mvvm.data.model.home.UIElementSegment
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.MainBrandedLabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SegmentClickHandler(
    private val bottomBarState: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val home: MainHomeV3,
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
) : (UIElementSegment) -> Unit {
    override fun invoke(uiElementSegment: UIElementSegment) {
        // drawerState.open() suspends, so side_bar launches it in the given scope instead of
        // calling it here.
        when (uiElementSegment.route) {
            "side_bar" -> scope.launch { scaffoldState.drawerState.open() }
            "downloads" -> {
                // When online, downloads is a normal destination; when offline, the code calls
                // loadApp with "offline", sets offline as the current science in Lab4BCv2, and
                // opens MainMenuActivity instead.
                if (home.homeViewModel.utils.isOnline(context)) {
                    navController.navigate(uiElementSegment.route, DownloadsNavOptions)
                } else {
                    L4PAbstractDAO.loadApp("offline")
                    Lab4BCv2.getInstance().nameCurrentScience = "offline"
                    val app = Intent(context, MainMenuActivity::class.java)
                    context.startActivity(app)
                }
            }
            "brandedlabs" -> {
                // The bottom bar is hidden before MainBrandedLabs starts, and it stays false in
                // the shared state until something sets it back.
                bottomBarState.value = false
                context.startActivity(Intent(context, MainBrandedLabs::class.java))
            }
            else -> navController.navigate(uiElementSegment.route, DefaultNavOptions)
        }
    }
}
