/*
 * Pairs a menu title with an integer icon id.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class BottomMenuContent(
    val title:String,
    val iconId:Int
)
