/*
 * Lazy-list item content that renders LabsItems for the lab at the given index; the index must lie
 * within labs, or the list access throws.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belsania.lab4physics.mvvm.data.model.home.Laboratories
import com.belsania.lab4physics.mvvm.ui.HomeViewModel

internal class HomeSegmentBComposableHomeSegmentB3LabsClosure1x1x1(
    private val homeViewModel: HomeViewModel,
    private val labs : List<Laboratories>,
) {
    @Composable
    operator fun invoke(thisItems: LazyItemScope, index: Int) {
        LabsItems(homeViewModel, labs[index])
    }
}
