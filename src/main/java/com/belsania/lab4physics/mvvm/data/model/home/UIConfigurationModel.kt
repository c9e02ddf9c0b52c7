/*
 * Holds mutable segment and combination maps, empty by default; getDefault ignores both and
 * returns the shared top-level uiCombinationDefault.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import com.belsania.lab4physics.mvvm.data.model.home.dynamicUI.UICombinationModel

data class UIConfigurationModel(
    var segments: HashMap<UISegmentNameEnum, UISegment> = hashMapOf(),
    var combinations: HashMap<String, UICombinationModel> = hashMapOf()
) {
    /**
     * Returns the same uiCombinationDefault instance on every call, so a caller that mutates its
     * HashMap changes the default for everyone.
     */
    fun getDefault(): UICombinationModel {
        return uiCombinationDefault
    }
}
