/*
 * Singleton callback object whose invoke does nothing at all.
 */
package com.belsania.lab4physics.mvvm.shared

internal object SnackBarApiResponseSnackBarApiResponseClosure : () -> Unit {
    override fun invoke() {}
}
