/*
 * Draws one lazy-list cell holding the string at the given position. The cell is emphasised when
 * that string equals the entry of num chosen by the shared index. The index is read from the
 * AtomicReference on every composition, so the holder's current selection decides which cell is
 * highlighted.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsania.lab4physics.ui.theme.robotoRegular

import java.util.concurrent.atomic.AtomicReference

@Suppress("NOTHING_TO_INLINE", "EXTENSION_SHADOWED_BY_MEMBER")
class InspectorV2SelectTimeScrollingTimeInvokeInlinedItemsDefaultClosure2x1x1x2(
    private val items: List<String>,
    private val num: List<String>,
    private val index: AtomicReference<Int?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        position: Int
    ) {
        // position must lie within items, or this lookup throws.
        val n = items[position]


        // The fixed 100dp square gives every cell the same size, with the text centred inside it.
        Column(
            modifier = Modifier.size(100.dp),
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = n,
                color = Color.Black.copy(alpha = if (n == num[index.get()!!]) 1F else 0.5F),
                fontSize = if (n == num[index.get()!!]) 50.sp else 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoRegular, textAlign = TextAlign.Center
            )
        }
    }
}
