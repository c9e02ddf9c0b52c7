/*
 * Fills the lazy list with two items in a fixed order: HomeSegmentA through HomeSegmentAItem, then
 * HomeSegmentB through HomeSegmentBItem. Each item's content is wrapped in a composable lambda
 * instance so the runtime can track it and skip it. It is then cast to the item content type with
 * asComposable. Both items get the shared view model and the dirty value. Only the first gets the
 * user state, the counter and the reload callback; only the second gets the context and the
 * navigation callback.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel

internal class LazyColumnContent(
    private val homeViewModel: HomeViewModel,
    private val countOnClick: MutableState<Int>,
    private val onReloadTest: (Boolean) -> Unit,
    private val dirty: Int,
    private val userState: State<UserModel>,
    private val context: Context,
    private val onNavigate: (String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        // The true argument marks the lambda as tracked, so the item's content can recompose on
        // its own without rebuilding the whole list.
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(
                277530451,
                true,
                HomeSegmentAItem(
                    homeViewModel = homeViewModel,
                    countOnClick = countOnClick,
                    onReloadTest = onReloadTest,
                    dirty = dirty,
                    userState = userState,
                ),
            ).asComposable(),
        )
        // This item is declared second, so it appears below the first segment in the list.
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(
                1805106940,
                true,
                HomeSegmentBItem(
                    homeViewModel = homeViewModel,
                    context = context,
                    onNavigate = onNavigate,
                    dirty = dirty,
                ),
            ).asComposable(),
        )
    }
}

// The composable lambda type without Kotlin's function-type cast: that cast checks the arity, and counts a
// ComposableLambda (a Function2 first) as arity 2, so it throws for an item's content.
@Suppress("UNCHECKED_CAST")
internal fun <T> ComposableLambda.asComposable(): T = this as T
