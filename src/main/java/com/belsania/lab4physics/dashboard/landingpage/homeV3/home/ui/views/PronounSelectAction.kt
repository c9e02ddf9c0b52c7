/*
 * An action that writes its fixed option into the shared selection state when invoked, so anything
 * observing that state recomposes with the new choice.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.runtime.MutableState

internal class PronounSelectAction(
    private val option: OptionsPronounEnum,
    private val selectedOptionState: MutableState<OptionsPronounEnum>,
) : Function0<Unit> {
    override fun invoke() {
        selectedOptionState.value = option
    }
}
