/*
 * Produces a back-arrow button as a composable lambda; a tap sends the captured controller to the
 * "Intro" route.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * With no navigation options, navigate adds the Intro destination on top of the current back
 * stack.
 */
internal fun ColorimeterV2ConcentrationsScreenConcentrationsScreenClosure3x2(navController: NavHostController): @Composable () -> Unit = {
    IconButton(onClick = { navController.navigate("Intro") }) {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = ""
        )
    }
}
