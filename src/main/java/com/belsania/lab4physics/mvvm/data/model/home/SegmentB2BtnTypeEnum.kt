/*
 * Enumerates six button types that carry no data beyond their name and ordinal.
 */
package com.belsania.lab4physics.mvvm.data.model.home

enum class SegmentB2BtnTypeEnum {
    THEMES,
    BRANDED_LABS,
    BRANDED_LAB_DIRECT,
    OFFLINE,
    PLACE_HOLDER,
    QUIZZES_TRAINING
}
