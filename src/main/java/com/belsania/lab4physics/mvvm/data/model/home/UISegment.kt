/*
 * Holds the ordered elements shown in one segment, empty by default.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class UISegment(
    var listElements: List<UISegElemEnum> = listOf()
)
