/*
 * Describes a navigation entry: route, vector icon, badge count defaulting to zero.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val name: String,
    val route: String,
    val icon: ImageVector,
    val badgeCount: Int = 0
)
