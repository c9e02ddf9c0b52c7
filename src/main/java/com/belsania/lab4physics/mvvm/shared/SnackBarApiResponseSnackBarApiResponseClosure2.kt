/*
 * A further no-op () -> Unit object, holding no state.
 */
package com.belsania.lab4physics.mvvm.shared

internal object SnackBarApiResponseSnackBarApiResponseClosure2 : () -> Unit {
    override fun invoke() {}
}
