/*
 * Click handler for a direct branded-lab entry: it first records a selection event carrying the
 * segment's category id and upper-cased category name, then opens MainBrandedLabs with that
 * category id as an intent extra.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.Context
import android.content.Intent

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.mvvm.domain.segmetB2.model.SegmentB2Model
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.MainBrandedLabs

import org.json.JSONObject

internal class HomeSegmentBComposableBrandedLabsDirectClosure1x1x1(
    private val context: Context,
    private val segmentB2: SegmentB2Model,
): () -> Unit
{
    override fun invoke() {
        // Tracking runs before navigation, so the event is already sent even if the screen launch
        // below throws.
        val currentMix = TrackerFactory.getCurrentMix()
        currentMix.track(
            TrackerEvents.HOME_BRANDED_LABS_DIRECT_SELECTED.name,
            JSONObject().apply {
                put(TrackerProperties.source_name.name, "LAB4UAPP")
                put(TrackerProperties.experiment_category_id.name, segmentB2.brandedLabCategoryId)
                put(TrackerProperties.experiment_category_name.name, segmentB2.brandedLabCategoryName.uppercase())
            }
        )

        val intent = Intent(context, MainBrandedLabs::class.java)
        println("debug -> ${segmentB2.brandedLabCategoryId}")
        // Only the category id travels on the intent; the category name used for tracking is not
        // passed along.
        intent.putExtra("branded_lab_category_id", segmentB2.brandedLabCategoryId)
        context.startActivity(intent)
    }
}
