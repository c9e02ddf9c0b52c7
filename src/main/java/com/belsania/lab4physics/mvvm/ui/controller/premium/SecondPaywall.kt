/*
 * Pairs a themed Compose layout, a Scaffold with an empty bottom bar and body, with a Hilt
 * activity that holds portrait orientation and drops multi-pointer touches. The activity requests
 * portrait in onCreate and again in onResume. It gets PremiumViewModel through the viewModels
 * delegate.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

// Themed paywall scaffold with an empty bottom bar and empty content
internal val SecondPaywallContent: @Composable () -> Unit = {
    Lab4PhysicsTheme{
        val navController = rememberNavController()
            Scaffold(
                bottomBar = {
                }
            ) {
            }
    }
}

@AndroidEntryPoint(ComponentActivity::class)
class SecondPaywall : Hilt_SecondPaywall() {

    /**
     * The viewModels delegate scopes this to the activity and builds it only on first access.
     */
    val viewModel: PremiumViewModel by viewModels()

    // Multi-touch gestures are ignored; only single-pointer events are dispatched
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Null is checked first, so pointerCount is never read on a null event. A two-finger event
        // with pointerCount 2 returns false.
        if (ev == null || ev.pointerCount != 1) return false
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreen()
        setContent {
            SecondPaywall()
        }
    }


    override fun onResume() {
        super.onResume()
        setSettingScreen()
    }

    fun setSettingScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
