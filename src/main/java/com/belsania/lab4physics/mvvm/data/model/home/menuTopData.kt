/*
 * Groups five string fields, and menuTopList holds one top-level instance built from them.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class menuTopData(
    val userName: String,
    val userUrlProfile: String,
    val urlWeb: String,
    val namePortal: String,
    val urlIconBell: String
)

val menuTopList = menuTopData("", "", "", "", "")
