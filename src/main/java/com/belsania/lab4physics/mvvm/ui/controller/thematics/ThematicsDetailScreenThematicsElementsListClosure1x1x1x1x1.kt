/*
 * Provides the page content for a horizontal pager over one group of elements. Each page shows a
 * single element card, and clicking the card hands that element to the selection callback.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicElementModel

// Content of one pager page: the card of the element at [page] in group [index].
@OptIn(ExperimentalPagerApi::class)
internal class ThematicsDetailScreenThematicsElementsListClosure1x1x1x1x1(
    private val configuration: Configuration,
    private val elementGroups: List<List<ThematicElementModel>>,
    private val index: Int,
    private val onSelectedElement: (ThematicElementModel) -> Unit
) {
    @Composable
    operator fun invoke(horizontalPager: PagerScope, page: Int) {
        // The pager scope goes unused. The page number indexes into group index, so page must be
        // below that group's size or this throws.
        thematicElementCard(configuration, elementGroups[index][page]) { onSelectedElement.invoke(elementGroups[index][page]) }
    }
}
