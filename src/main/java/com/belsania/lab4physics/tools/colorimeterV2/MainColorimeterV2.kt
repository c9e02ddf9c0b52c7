/*
 * This activity hosts the colorimeter V2 Compose screens in a navigation host. On each creation it
 * initialises the samples of the shared companion model and clears its capture string. It then
 * applies fullscreen, portrait-only window settings and reads the "route" intent extra to choose
 * the start screen. The window settings are applied again on every resume. Back presses do
 * nothing, so the "BackActivity" route is the way out.
 */
package com.belsania.lab4physics.tools.colorimeterV2

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color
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

import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2Model
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2IntroScreen
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ColorimeterV2SavedSamplesScreen
import com.belsania.lab4physics.tools.colorimeterV2.ui.views.ConcentrationsScreen

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainColorimeterV2: Hilt_MainColorimeterV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.parseColor("#7a2af7")
        // The model lives in the companion object and outlives any one activity instance, so this
        // reset runs each time onCreate does.
        colorimeterV2Model.initSamples()
        colorimeterV2Model.captureStringTmp = ""
        setSettingScreen()
        setContent {
            Lab4PhysicsTheme {
                val navController = rememberNavController()
                Scaffold { _ ->
                    when (
                        val screenRoute =
                            intent.getStringExtra("route")
                    ) {
                        // A missing or empty extra falls back to the default start, "Intro". Any
                        // other value, such as "SavedMeasurements", opens that screen directly and
                        // is non-null in that branch.
                        null, "" -> this.NavigationColorimeter(mainColorimeter = this , navController = navController)
                        else -> this.NavigationColorimeter(mainColorimeter = this , navController = navController , startDestination = screenRoute!!)
                    }
                }
            }
        }
    }

    /**
     * Sets up the navigation routes of this module.
     * The start route may be given by the caller through the "route" intent extra.
     * The "BackActivity" route finishes this activity.
     * @param mainColorimeter: MainColorimeterV2
     * @param navController: NavHostController
     * @param startDestination: String
     */
    @Composable
    fun NavigationColorimeter(
        mainColorimeter: MainColorimeterV2,
        navController: NavHostController,
        startDestination: String = "Intro",
    ) {
        NavHost(navController = navController, startDestination = startDestination) {
            composable(route = "Intro") { ColorimeterV2IntroScreen(navigation = navController) }
            composable(route = "Concentrations") { ConcentrationsScreen(navController = navController) }
            composable(route = "SavedMeasurements") { ColorimeterV2SavedSamplesScreen() }
            // Navigating here finishes the activity. Because onBackPressed is empty, this route is
            // the exit path within the navigation.
            composable(route = "BackActivity") { finish() }
        }
    }

    private fun setSettingScreen() {
        // Immersive sticky mode keeps the status and navigation bars hidden. A swipe shows them
        // only for a moment, and low profile dims whatever system UI is left.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        // Applying the settings again on every resume keeps the fullscreen flags and portrait lock
        // in force after the activity comes back to the foreground.
        setSettingScreen()
    }

    /** Pseudo Back Press - Lock button back **/
    override fun onBackPressed() {}

    companion object {
        /**
         * Because this is a var in the companion object, every instance shares it and any code can
         * replace it.
         */
        var colorimeterV2Model = ColorimeterV2Model()
    }
}
