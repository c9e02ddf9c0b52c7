package com.belsania.lab4physics.mvvm.ui.controller.premium

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme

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
