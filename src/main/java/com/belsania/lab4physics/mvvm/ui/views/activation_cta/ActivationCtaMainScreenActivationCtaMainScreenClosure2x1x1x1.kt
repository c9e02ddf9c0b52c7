/*
 * Closure that hides the software keyboard and then returns the premium screen to the options view
 * by turning off both the join-class and join-evaluation views.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel

internal class ActivationCtaMainScreenActivationCtaMainScreenClosure2x1x1x1(private val keyboardController: SoftwareKeyboardController?) :
    () -> Unit {
    override operator fun invoke() {
        // With a null controller the hide step is skipped, but the view flags below still change.
        this.keyboardController?.hide()

        PremiumViewModel.setViewOptionsEnable(true)
        PremiumViewModel.setViewJoinClassEnable(false)
        PremiumViewModel.setViewJoinEvaluationEnable(false)
    }
}
