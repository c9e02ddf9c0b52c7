/*
 * Hosts the light-meter tool as a Compose activity. It applies the app theme and builds a
 * navigation graph of four screens. The start screen comes from the launching intent's "route"
 * extra and falls back to "Intro". The companion holds one measurement model shared across the
 * process.
 */
package com.belsania.lab4physics.tools.luxmeterV2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterV2GraphicsController
import com.belsania.lab4physics.tools.luxmeterV2.controller.LuxmeterV2Result
import com.belsania.lab4physics.tools.luxmeterV2.controller.ViewModelChronometer
import com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterGraphicsScreen
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterSavedDatesScreen
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxmeterV2Result
import com.belsania.lab4physics.tools.luxmeterV2.ui.views.LuxometroPrincipal

class MainLuxmeterV2 : ComponentActivity() {

    companion object {
        /**
         * Because it lives on the companion, one instance is shared by every instance of this
         * activity and outlasts activity recreation while the process lives; nothing in this
         * activity resets it.
         */
        var luxmeterData = LuxmeterV2MeasurementModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Lab4PhysicsTheme {
                var navController = rememberNavController()
                Surface {
                    val requestRoute: String? = intent.getStringExtra("route")
                    // A null or empty extra falls through to the default "Intro" destination; any
                    // other string is passed as-is and should match a route registered in
                    // NavigationLux.
                    if (requestRoute.isNullOrEmpty()) {
                        NavigationLux(navController)
                    } else {
                        NavigationLux(navController, requestRoute)
                    }
                }
            }
        }
    }

    @Composable
    fun NavigationLux(navController: NavHostController, startDestination: String = "Intro") {
        NavHost(
            navController = navController,
            startDestination = startDestination,
        ) {
            composable("Intro") {
                LuxometroPrincipal(navController)
            }
            composable("GraphicsScreen") {
                // A new chronometer and graphics controller are constructed each time this
                // destination's content runs, so their state is not kept when the screen is
                // composed again.
                LuxmeterGraphicsScreen(
                    navController = navController,
                    viewModelChronometer = ViewModelChronometer(),
                    graphicsController = LuxmeterV2GraphicsController()
                )
            }
            composable("SavedLuxmeter") {
                LuxmeterSavedDatesScreen()
            }
            composable("ResultLuxmeter") {
                // The argument is a new controller-package LuxmeterV2Result, created every time
                // this destination composes.
                LuxmeterV2Result(LuxmeterV2Result())
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
