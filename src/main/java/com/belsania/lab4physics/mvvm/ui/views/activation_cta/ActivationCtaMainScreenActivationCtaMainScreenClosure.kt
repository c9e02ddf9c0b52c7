/*
 * A single shared Boolean handler; invoking it with either value does nothing.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

internal object ActivationCtaMainScreenActivationCtaMainScreenClosure : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
    }
}
