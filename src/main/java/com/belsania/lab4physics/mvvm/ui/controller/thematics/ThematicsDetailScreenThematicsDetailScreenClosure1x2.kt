/*
 * Builds the back button for the thematic detail screen. On click it clears the view model's
 * thematic data and then navigates to the thematics list. The route it picks depends on whether
 * the bottom bar is shown.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import android.content.res.Configuration
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.ui.ThematicDetailViewModel

internal class ThematicsDetailScreenThematicsDetailScreenClosure1x2(
    private val viewModel: ThematicDetailViewModel,
    private val showBottomBar: Boolean,
    private val navController: NavHostController,
    private val configuration: Configuration
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Data is cleared before navigating, so the next detail screen does not start with the
        // previous thematic's content.
        IconButton(onClick = {
            viewModel.cleanThematicData()
            if (showBottomBar) {
                navController.navigate("thematics")
            } else {
                navController.navigate("thematics-hide-tabbar")
            }
        }) {
            // The icon size is screen width over 13, so on a 390dp screen it is 30dp wide.
            Icon(
                Icons.Filled.ArrowBack,
                "Ir hacia atras",
                modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
                tint = Color.Black
            )
        }
    }
}
