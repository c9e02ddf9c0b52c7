package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.Composable

private val joinClassroomOptionsContent: @Composable () -> Unit = {}

// The top bar of the join-classroom options screen is empty (its title is "").
@Composable
fun appBarLoginRegister(title: String) = joinClassroomOptionsContent()
