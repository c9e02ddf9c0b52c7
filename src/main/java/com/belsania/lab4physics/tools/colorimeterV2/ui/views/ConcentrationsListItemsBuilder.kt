/*
 * Supplies the body of the concentrations LazyColumn as an object implementing
 * Function1<LazyListScope, Unit>, so it can be passed where the list's content lambda is expected.
 * When invoked, it registers one item per sample and passes the configuration, samples, both
 * snapshot state lists, focus manager and unit to ConcentrationsListItemContent, which yields each
 * item's content.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel

/**
 * Builds the items of the concentrations `LazyColumn`, one item per sample.
 */
internal class concentrationsListItemsBuilder(
    private val listSamples: ArrayList<ColorimeterV2SampleModel>,
    private val configuration: Configuration,
    private val valueStateListSamples: SnapshotStateList<String>,
    private val valueStateValidations: SnapshotStateList<Boolean>,
    private val currentFocus: FocusManager,
    private val valueUnit: String
) : Function1<LazyListScope, Unit> {
    /**
     * The item count is read from listSamples.size at each call, so an empty list adds no items.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.items(
            count = listSamples.size,
            itemContent = ConcentrationsListItemContent( // already a composable lambda: wrapped again it fails its cast
                configuration,
                listSamples,
                valueStateListSamples,
                valueStateValidations,
                currentFocus,
                valueUnit
            )
        )
    }
}
