/*
 * Describes one slide; redirectTo is the only var, so it can be reassigned after construction.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class SlidesData(
    val title: String,
    val reting: Float,
    val desc: String,
    val imgUri:Int,
    val type: String,
    var redirectTo: String)
