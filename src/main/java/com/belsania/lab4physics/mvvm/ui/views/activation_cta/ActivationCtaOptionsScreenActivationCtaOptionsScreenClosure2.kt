/*
 * A second shared no-argument handler that also does nothing.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

internal object ActivationCtaOptionsScreenActivationCtaOptionsScreenClosure2 : () -> Unit {
    override operator fun invoke() {
    }
}
