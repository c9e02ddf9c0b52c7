package com.belsania.lab4physics.tools.inspectorV2

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2Model
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2IntroScreen
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2SavedSamplesScreen
import com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views.SelectSamples
import com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views.SelectTime

/**
 * Entry screen and navigation host for Inspector V2 workflow.
 *
 * ROUTES:
 * 1) Intro screen
 * 2) Sample selection
 * 3) Time selection
 * 4) Saved measurements
 * 5) Back exits activity
 */
class MainInspectorV2 : ComponentActivity() {

    companion object {

        var inspectorData = InspectorV2Model() // Shared across activity instances

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreen()

        setContent {
            Lab4PhysicsTheme {
                val navController = rememberNavController()
                Scaffold {
                    // Accepts optional "route" extra to start at a specific screen.
                    // Normal flow starts at "Intro" (see NavigationInsp default parameter).
                    val route = intent.getStringExtra("route")
                    if (route.isNullOrEmpty()) {
                        NavigationInsp(navController = navController)
                    } else {
                        NavigationInsp(navController = navController, startDestination = route)
                    }
                }
            }
        }
    }

    @Composable
    fun NavigationInsp(navController: NavHostController, startDestination: String = "Intro") {

        // Default starts at Intro. The startDestination parameter allows the activity
        // to be launched directly into another screen.
        NavHost(navController = navController, startDestination = startDestination ) {

            composable("Intro") {

                InspectorV2IntroScreen(navController)

            }

            composable("SelectSamples") {

                SelectSamples( navController)

            }

            composable("SelectTime") {

                SelectTime(navController)

            }

            composable("SavedMeasurements"){

                InspectorV2SavedSamplesScreen()
            }

            composable("BackActivity") {
                finish()
            }
        }
    }

    fun setSettingScreen() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Keep the layout stable when the system bars hide and show.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Dim any remaining system UI
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                )
        // Set the app to portrait mode.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        setSettingScreen()
    }

    // Back press is ignored.
    override fun onBackPressed() {

    }

}
