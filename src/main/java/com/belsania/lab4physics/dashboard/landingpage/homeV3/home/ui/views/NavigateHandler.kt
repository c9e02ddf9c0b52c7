/*
 * Passes each string unchanged to the wrapped navigation callback and adds no behaviour of its
 * own.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

internal class NavigateHandler(
    private val onNavigate: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onNavigate(it)
    }
}
