/*
 * Portrait-only activity hosting a Compose graph with two destinations. "premium" is the start,
 * and "trial" is reached by navigating from it. Both screens get the same NavController and the
 * same activity-scoped PremiumViewModel, so state set on the paywall is still there on the trial
 * screen.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.ui.views.premium.GetTrial
import com.belsania.lab4physics.mvvm.ui.views.premium.PremiumBlocked
import dagger.hilt.android.AndroidEntryPoint

/** Premium screen opened from the legacy views: the paywall, and the trial it links to. */
@AndroidEntryPoint(ComponentActivity::class)
class MainPremium : Hilt_MainPremium() {

    /**
     * One instance per activity, shared by both destinations below.
     */
    val viewModel: PremiumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContent {
            Lab4PhysicsTheme {
                val navController = rememberNavController()
                // Routes are plain strings here, so a navigate call must use exactly "premium" or
                // "trial" to find a destination.
                NavHost(navController, startDestination = "premium") {
                    composable("premium") {
                        PremiumBlocked(navController, viewModel)
                    }
                    composable("trial") {
                        GetTrial(navController, viewModel)
                    }
                }
            }
        }
    }
}
