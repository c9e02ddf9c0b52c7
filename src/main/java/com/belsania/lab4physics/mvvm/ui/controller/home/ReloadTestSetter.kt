/*
 * Callback that writes the reload flag through the ref's current element, so a replaced state
 * still receives later writes.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

@Suppress("FunctionName")
internal class ReloadTestSetter(
    private val reloadTest: Ref.ObjectRef<MutableState<Boolean>>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        reloadTest.element.value = value
    }
}
