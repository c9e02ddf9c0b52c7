/*
 * Builds an analytics event for selecting a new sample and tracks it before navigating to the
 * "Concentrations" route. Tool and subject properties are always set. Experiment and team
 * properties are added only when the team-work data held by the Lab4BCv2 singleton carries real
 * ids.
 */
package com.belsania.lab4physics.tools.colorimeterV2.ui.views

import androidx.navigation.NavHostController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import org.json.JSONObject

class ColorimeterV2IntroColorimeterV2IntroScreenClosure2x1x2x1x1x1(
    private val navigation: NavHostController
) : () -> Unit {
    override fun invoke() {
        val mixpanel = TrackerFactory.getCurrentMix()
        val props = JSONObject()
        props.put(TrackerProperties.source_name.name, "LAB4UAPP")
        props.put(
            TrackerProperties.subject_name.name,
            Lab4BCv2.getInstance().nameCurrentScience.uppercase()
        )
        // The id and the enum constant name both come from the COLORIMETER_TOOL entry.
        props.put(TrackerProperties.tool_id.name, EToolType.COLORIMETER_TOOL.id)
        props.put(TrackerProperties.tool_name.name, EToolType.COLORIMETER_TOOL.name)
        val dataTeamWork = Lab4BCv2.getInstance().dataTeamWork
        // Only an id equal to the four-letter text "null" skips the group. Any other value adds
        // both properties.
        if (dataTeamWork.idExperiment != "null") {
            props.put(TrackerProperties.experiment_id.name, dataTeamWork.idExperiment)
            props.put(TrackerProperties.experiment_name.name, dataTeamWork.nameExperiment)
        }
        // Team properties follow the same rule as the experiment ones, independently of the
        // experiment check.
        if (dataTeamWork.idTeam != "null") {
            props.put(TrackerProperties.team_id.name, dataTeamWork.idTeam)
            props.put(TrackerProperties.team_users_id.name, dataTeamWork.idUsersTeam)
        }
        mixpanel.track(TrackerEvents.TOOL_NEW_SAMPLE_SELECTED.name, props)
        navigation.navigate("Concentrations")
    }
}
