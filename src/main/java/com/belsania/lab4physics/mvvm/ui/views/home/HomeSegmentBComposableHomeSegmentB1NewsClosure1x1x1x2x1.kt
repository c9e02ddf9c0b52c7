/*
 * Callback that receives a Base64 thumbnail string, writes it onto the slide at page by mutating
 * that list element in place, then passes the same object to updateNew.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.compose.runtime.State

import com.belsania.lab4physics.mvvm.domain.news.model.NewModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel

internal class HomeSegmentBComposableHomeSegmentB1NewsClosure1x1x1x2x1(
    private val page : Int,
    private val homeViewModel: HomeViewModel,
    private val slidesList : State<List<NewModel>>,
): (String) -> Unit
{
    override fun invoke(p1: String) {
        val new = slidesList.value[page]
        new.thumbnailBase64 = p1

        homeViewModel.updateNew(
            new
        )
    }
}
