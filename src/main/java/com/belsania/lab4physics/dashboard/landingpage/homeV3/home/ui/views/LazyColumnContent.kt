package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
            ) as @Composable LazyItemScope.() -> Unit,
        )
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
            ) as @Composable LazyItemScope.() -> Unit,
        )
    }
}
