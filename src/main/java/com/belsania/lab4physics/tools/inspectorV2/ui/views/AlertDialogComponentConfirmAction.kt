/*
 * Records a tracking event and then moves on to the graphics screen when called as a dialog
 * callback. It first builds a JSON object of event properties. It then sends that object through
 * the current tracker as the end-measuring-selected event. Next it sets the shared dialog flag to
 * false and starts the graphics activity. Experiment and team properties are added only when their
 * ids are not the text "null".
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController

import org.json.JSONObject

internal class AlertDialogComponentConfirmAction(
    private val openDialog: MutableState<Boolean>,
    private val context: Context
): Function0<Unit> {
    override fun invoke() {
        val tracker = TrackerFactory.getCurrentMix()
        val trackerJson = JSONObject()
        trackerJson.put(TrackerProperties.source_name.name, "LAB4UAPP")
        trackerJson.put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase())

        trackerJson.put(TrackerProperties.tool_id.name, EToolType.INSPECTOR_TOOL.id)
        trackerJson.put(TrackerProperties.tool_name.name, EToolType.INSPECTOR_TOOL.name)

        val dataTeamWork = Lab4BCv2.getInstance().dataTeamWork
        // The id is compared with the string "null", not Kotlin null, so an id holding that text
        // leaves out both experiment keys.
        if (dataTeamWork.idExperiment != "null") {
            trackerJson.put(TrackerProperties.experiment_id.name, dataTeamWork.idExperiment)
            trackerJson.put(TrackerProperties.experiment_name.name, dataTeamWork.nameExperiment)
        }

        if (dataTeamWork.idTeam != "null") {
            trackerJson.put(TrackerProperties.team_id.name, dataTeamWork.idTeam)
            trackerJson.put(TrackerProperties.team_users_id.name, dataTeamWork.idUsersTeam)
        }

        // The event is tracked before the dialog flag changes or the activity starts, so it is
        // sent even if the launch that follows fails.
        tracker.track(TrackerEvents.TOOL_END_MEASURING_SELECTED.name, trackerJson)

        // The flag is reset before the launch; the intent names only the target class and carries
        // no extras.
        openDialog.value = false
        val intent = Intent(context, InspectorV2GraphicsController::class.java)
        context.startActivity(intent)
    }
}
