/*
 * A single shared no-argument handler whose call does nothing.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

internal object ActivationCtaOptionsScreenActivationCtaOptionsScreenClosure : () -> Unit {
    override operator fun invoke() {
    }
}
