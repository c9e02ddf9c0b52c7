package com.belsania.lab4physics.mvvm.ui.controller.brandedlabs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.ui.theme.Lab4PhysicsTheme

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    Lab4PhysicsTheme {
        Greeting("Android")
    }
}
