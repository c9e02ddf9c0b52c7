/*
 * Closure that submits an entered code to join an evaluation only while the view model reports
 * being online, then hands the shared state and the code to setCodeUsed.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel

internal class ActivationCtaMainScreenActivationCtaMainScreenClosure3x1x4(
    private val premiumViewModel: PremiumViewModel,
    private val codeUsedDelegate: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(code: String) {
        // When offline the code is dropped without notice: nothing is submitted and the state is
        // left as it was.
        if (this.premiumViewModel.isOnline()) {
            this.premiumViewModel.useActivationCodeJoinEvaluation(code)
            setCodeUsed(this.codeUsedDelegate, code)
        }
    }
}
