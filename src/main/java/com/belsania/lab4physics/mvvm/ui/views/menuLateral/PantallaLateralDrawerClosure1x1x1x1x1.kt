/*
 * Callback that closes the scaffold's drawer when invoked, without blocking the caller.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PantallaLateralDrawerClosure1x1x1x1x1(private val scope: CoroutineScope,
                        private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        // The close call suspends while it animates, so it needs a coroutine.
        scope.launch {
            scaffoldState.drawerState.close()
        }
    }
}
