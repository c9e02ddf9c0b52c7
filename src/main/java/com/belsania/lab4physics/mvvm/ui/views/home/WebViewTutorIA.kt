package com.belsania.lab4physics.mvvm.ui.views.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme

class WebViewTutorIA: ComponentActivity() {
    var url: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("URL").toString()
        setContent {
            Lab4PhysicsTheme {
                WebViewTutorIA(url = url)
            }
        }
    }
}
