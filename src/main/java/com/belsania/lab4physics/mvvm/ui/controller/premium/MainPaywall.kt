/*
 * An activity that locks itself to portrait, drops multi-touch input and shows a themed Scaffold
 * with an empty bottom bar and empty body. PremiumViewModel comes from the viewModels delegate, so
 * it is scoped to this activity and kept across configuration changes. Portrait is requested in
 * both onCreate and onResume.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainPaywall : Hilt_MainPaywall() {
    val viewModel : PremiumViewModel by viewModels()
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event gives a null pointer count, which is not equal to 1, so null and
        // multi-pointer events return false without reaching any view; a two-finger pinch with
        // pointerCount 2 is treated as unhandled.
        return if (ev?.pointerCount == 1) super.dispatchTouchEvent(ev) else false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreen()
        setContent {
            Lab4PhysicsTheme{
                val navController = rememberNavController()
                    Scaffold(
                        bottomBar = {
                        }
                    ) {
                    }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Requesting portrait again here re-applies the lock each time the activity returns to the
        // foreground.
        setSettingScreen()
    }

    fun setSettingScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
