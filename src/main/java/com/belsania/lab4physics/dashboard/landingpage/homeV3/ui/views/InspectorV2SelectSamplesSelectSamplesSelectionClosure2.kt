/*
 * Creates a new Compose mutable Float state that starts at 1f each time it is invoked.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("NOTHING_TO_INLINE", "EXTENSION_SHADOWED_BY_MEMBER")
internal object InspectorV2SelectSamplesSelectSamplesSelectionClosure2 : () -> MutableState<Float> {
    override inline fun invoke(): MutableState<Float> {
        return mutableStateOf(1f)
    }
}
