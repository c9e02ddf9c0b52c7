/*
 * Singleton no-argument callback whose invocation does nothing.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

internal object PremiumDialogDialogTrialClosure : () -> Unit {
    override fun invoke() = Unit

}
