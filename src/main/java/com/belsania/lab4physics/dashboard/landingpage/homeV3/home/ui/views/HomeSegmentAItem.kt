/*
 * Supplies the content of the first lazy list item. It reads the current user, remembers a click
 * handler built from the counter state and the reload callback, and renders HomeSegmentA with
 * them. The handler sits inside a replaceable group so the composer can store it and hand it back
 * on later recompositions. It is rebuilt only when either input changes.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.sourceInformation

import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.views.home.HomeSegmentA

internal class HomeSegmentAItem(
    private val homeViewModel: HomeViewModel,
    private val countOnClick: MutableState<Int>,
    private val onReloadTest: (Boolean) -> Unit,
    private val dirty: Int,
    private val userState: State<UserModel>,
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
        // Reading the state value during composition subscribes this item to it, so a new user
        // recomposes the item.
        val user = userState.value
        val viewModel = homeViewModel
        val countOnClick = countOnClick
        val onReloadTest = onReloadTest
        composer.startReplaceableGroup(511388516)
        sourceInformation(composer, "C(remember)P(1,2):Composables.kt#9igjgp")
        // Remembered click handler, rebuilt only when the counter state or the callback changes.
        val onAction = composer.cache(composer.changed(countOnClick) or composer.changed(onReloadTest)) {
            // HomeCountClick is built from the counter state and the callback only; nothing else
            // goes into the remembered handler.
            HomeCountClick(countOnClick, onReloadTest)
        }
        composer.endReplaceableGroup()
        // While the inputs stay the same, each recomposition passes the same handler instance, so
        // HomeSegmentA gets a stable callback.
        HomeSegmentA(
            user = user,
            homeViewModel = viewModel,
            reloadTest = onAction,
            composer = composer,
            `$dirty` = 0x48,
        )
    }
}
