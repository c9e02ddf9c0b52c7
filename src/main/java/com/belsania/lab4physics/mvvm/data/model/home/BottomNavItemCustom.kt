/*
 * Navigation entry with an integer icon; badge count defaults to zero.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class BottomNavItemCustom(
    val name: String,
    val route: String,
    val icon: Int,
    val badgeCount: Int = 0
)
