/*
 * Four enum constants, each carrying a lowercase string value.
 */
package com.belsania.lab4physics.mvvm.data.model.home

enum class UISegmentNameEnum(val value: String) {
   SEGMENT_A("segment_a"),
   SEGMENT_B("segment_b"),
   SEGMENT_C("segment_c"),
   SIDE_BAR("side_bar")
}
