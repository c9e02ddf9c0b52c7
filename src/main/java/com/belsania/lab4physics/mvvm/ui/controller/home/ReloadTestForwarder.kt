/*
 * Forwards each reload flag unchanged to the wrapped onReloadTest callback.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

private class ReloadTestForwarder(
    private val onReloadTest: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(reload: Boolean) {
        onReloadTest.invoke(reload)
    }
}
