/*
 * Acts as a no-argument click callback that first passes the quizzes key to the supplied handler,
 * then logs a training-quizzes selection on the current tracker.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import org.json.JSONObject

internal class HomeSegmentBComposableQuizzesTrainingCardClosure1x1x1x1(
    private val onClickItem: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickItem("exercise-hide-tabbar")
        val trackerMix = TrackerFactory.getCurrentMix()
        // The event carries a single property, the source name, fixed to "DEMOAPP".
        val jsonObject = JSONObject()
        jsonObject.put(TrackerProperties.source_name.name, "DEMOAPP")
        trackerMix.track(TrackerEvents.HOME_TRAINING_QUIZZES_SELECTED.name, jsonObject)
    }
}
