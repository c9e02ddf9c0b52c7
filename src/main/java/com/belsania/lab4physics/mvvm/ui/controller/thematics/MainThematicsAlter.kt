/*
 * Activity that passes on only single-finger touches and, on every resume, dims the system bars,
 * asks for a light navigation bar and locks portrait orientation.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainThematicsAlter : Hilt_MainThematicsAlter() {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Null events and events with more than one pointer return false and never reach child
        // views, so a two-finger pinch (pointerCount 2) is dropped.
        return (ev != null && ev.pointerCount == 1) && super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the flags and the portrait lock are set again each time the
        // activity returns to the foreground.
        setSettingScreen()
    }

    fun setSettingScreen() {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
