/*
 * Supplies the content of the second lazy list item. It remembers a NavigateHandler that wraps the
 * navigation callback, then renders HomeSegmentB with the view model and the Android context. The
 * start and end group calls must stay paired around the cached value, or the composer's slot
 * positions fall out of step.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.sourceInformation

import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.views.home.HomeSegmentB

internal class HomeSegmentBItem(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val onNavigate: (String) -> Unit,
    private val dirty: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer,
        `$changed`: Int,
    ) {
        // Nothing changed since the last composition: let the composer skip this item.
        if (`$changed` and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val viewModel = homeViewModel
        val context = context
        val onNavigate = onNavigate
        composer.startReplaceableGroup(1157296644)
        sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
        // Remembered navigation handler, rebuilt only when the callback changes.
        val navigateHandler = composer.cache(composer.changed(onNavigate)) {
            // Wrapping the callback keeps the lambda passed below the same between recompositions
            // until onNavigate itself changes.
            NavigateHandler(onNavigate)
        }
        composer.endReplaceableGroup()
        // The context is passed straight through, not remembered, so HomeSegmentB always gets the
        // one this item was built with.
        HomeSegmentB(
            homeViewModel = viewModel,
            context = context,
            onNavigate = navigateHandler,
            composer = composer,
            `$dirty` = 0x48,
        )
    }
}
