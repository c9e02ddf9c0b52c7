/*
 * Renders one entry of a lazy list: a heading taken from the element group at the given index,
 * followed by a horizontal pager with one page per element of that group. The caller constructs
 * the class once with the groups, the screen configuration and a selection callback, then invokes
 * it with an item scope and an index. Each pager page is drawn by
 * ThematicsDetailScreenThematicsElementsListClosure1x1x1x1x1, which receives the same groups,
 * index and callback.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicElementModel
import com.belsania.lab4physics.ui.theme.nunitoBold

class ThematicsDetailScreenThematicsElementsListClosure1x1(
    private val thematicElementsGroups: List<List<ThematicElementModel>>,
    private val configuration: Configuration,
    private val onSeletedElement: (ThematicElementModel) -> Unit
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(page: LazyItemScope, index: Int) {
        // Remembered in this item's composition, so the current page is kept across recompositions
        // of the item.
        val pagerState = rememberPagerState()

        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically){
            Column (verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // The index must lie within thematicElementsGroups, or the list access throws. The
                // heading is the first element's suffix in upper case, plus "S" when that suffix
                // is non-empty; for example, "prism" becomes "PRISMS". An empty group produces no
                // heading text.
                val name = if (thematicElementsGroups[index].isNotEmpty()) {
                    "${thematicElementsGroups[index][0].suffix.uppercase()}${
                        if (thematicElementsGroups[index][0].suffix.isNotEmpty()) "S" else ""
                    }"

                } else ""
                val screenWidthDp = configuration.screenWidthDp

                Text(
                    text = name,
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                    fontSize = (screenWidthDp.sp.value / 20).sp,
                    fontFamily = nunitoBold
                )

                // The page count equals the group size, so an empty group has no pages. Each page
                // builds a fresh page renderer and calls it with the pager scope and the page
                // number.
                HorizontalPager(
                    count = thematicElementsGroups[index].size,
                    state = pagerState,
                    itemSpacing = 10.dp,
                    contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = { ThematicsDetailScreenThematicsElementsListClosure1x1x1x1x1(
                        configuration,
                        thematicElementsGroups,
                        index,
                        onSeletedElement
                    )(this, it) }
                )
            }
        }

        Row(modifier = Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically){
        }

    }
}
