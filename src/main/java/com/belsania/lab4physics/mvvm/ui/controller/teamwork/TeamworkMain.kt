/*
 * Runs a two-screen Compose flow where the user picks a teamwork mode and a team, then hands the
 * choice back to the activity that launched this one. onCreate builds a NavHost with the routes
 * "select-mode", "select-team" and "back". Each screen gets the same activity-scoped
 * TeamworkViewModel, the nav controller and this activity. openSteppersActivity logs an
 * experiment-start tracker event, packs the caller's extras plus the team data into a result
 * Intent with code 2, and finishes. The student selection is cleared on entering select-mode and
 * on back press.
 */
package com.belsania.lab4physics.mvvm.ui.controller.teamwork

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.ui.views.teamwork.TeamworkSelectModeScreen
import com.belsania.lab4physics.mvvm.ui.views.teamwork.TeamworkSelectTeamScreen
import com.belsania.lab4physics.steppers.view.SteppersActivity
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Teamwork. Gestionar información de Equipos de Trabajo
 **/

@AndroidEntryPoint(ComponentActivity::class)
class TeamworkMain : Hilt_TeamworkMain() {
    /**
     * viewModels() ties the model to this activity, so both screens read and change the same
     * selection state.
     */
    val teamworkViewModel: TeamworkViewModel by viewModels()

    /**
     * Null events and events with more than one pointer are dropped. Thanks to the short-circuit,
     * super only runs for single-pointer events, so multi-touch never reaches the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return ev != null && ev.pointerCount == 1 && super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreen()
        setContent {
            Lab4PhysicsTheme {
                val navController = rememberNavController()
                Scaffold {
                    NavigationTeamwork(
                        teamworkViewModel = teamworkViewModel,
                        navController = navController,
                        teamworkMain = this
                    )
                }
            }
        }
    }

    /**
     * Maps each route string to its content. The start destination defaults to select-mode.
     */
    @Composable
    fun NavigationTeamwork(
        teamworkViewModel: TeamworkViewModel,
        navController: NavHostController,
        teamworkMain: TeamworkMain,
        startDestination: String = "select-mode"
    ) {
        NavHost(
            navController = navController,
            startDestination = startDestination
        ) {
            composable("select-mode"){
                // This sits in the composable body, so it runs on every composition of the
                // destination, not once. Any earlier student selection is wiped whenever the user
                // returns here.
                teamworkViewModel.clearSelectedStudents()
                TeamworkSelectModeScreen(
                    teamworkMain = teamworkMain,
                    navHostController = navController,
                    teamworkViewModel = teamworkViewModel
                )
            }
            composable("select-team"){
                TeamworkSelectTeamScreen(
                    teamworkMain = teamworkMain,
                    navController = navController,
                    teamworkViewModel = teamworkViewModel
                )
            }
            // Reaching this route finishes the activity from inside composition, without drawing
            // any screen.
            composable("back"){
                backActivity()
            }
        }
    }



    /**
     * UUID.randomUUID gives a random version-4 UUID as a 36-character string.
     */
    fun getUUID(): String {
        val uuid = UUID.randomUUID().toString()
        return uuid
    }

    /**
     * Has an empty body. It is called from both onCreate and onResume.
     */
    fun setSettingScreen() {
    }

    /**
     * The literal string "null" marks "no team". With the defaults, the team fields are left out
     * of the tracker payload, but the result extras still carry TG_TEAM "null" and TG_TEAM_USERS
     * ["null"].
     */
    fun openSteppersActivity(
        teamID: String = "null",
        teamUsersID: ArrayList<String> = arrayListOf("null")
    ) {
        val intent = intent
        val steppersIntent = Intent(applicationContext, SteppersActivity::class.java)


        val tracker = TrackerFactory.getCurrentALL()
        val arrayTeamUsersID = teamUsersID.toTypedArray()
        // Builds a JSON array from the IDs, for example ["a","b"], for the payload.
        val jsonArray = JSONArray(teamUsersID as List<String>)
        val payload = JSONObject()
        payload.put(TrackerProperties.source_name.name, "LAB4UAPP")
        // The !! throws if the launching Intent has no TG_NA extra.
        payload.put(TrackerProperties.experiment_name.name, intent.getStringExtra("TG_NA")!!.uppercase())
        payload.put(TrackerProperties.experiment_id.name, intent.getStringExtra("TG_N"))
        payload.put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase())

        // For example, teamID "t1" with users ["a","b"] adds team_id "t1" and team_users_id
        // ["a","b"] to the payload.
        if (teamID != "null") {
            payload.put(TrackerProperties.team_id.name, teamID)
            payload.put(TrackerProperties.team_users_id.name,jsonArray)
        }


        tracker.track(TrackerEvents.EXPERIMENT_INIT_SELECTED.name, payload)

        // These extras are copied through unchanged, so the caller gets its experiment data back
        // along with the team choice.
        steppersIntent.putExtra("TG_NA", intent.getStringExtra("TG_NA"))
        steppersIntent.putStringArrayListExtra("TG_SS", intent.getStringArrayListExtra("TG_SS"))
        steppersIntent.putExtra("TG_N", intent.getStringExtra("TG_N"))
        steppersIntent.putExtra("TG_EXP_PROFILE", intent.getSerializableExtra("TG_EXP_PROFILE"))
        steppersIntent.putExtra("TG_TEAM", teamID)
        steppersIntent.putStringArrayListExtra("TG_TEAM_USERS", teamUsersID)
        // Nothing is started here. The Intent is returned as the result with code 2, and the
        // caller decides what to do with it.
        setResult(2, steppersIntent)
        finish()
    }

    fun backActivity() {
        finish()
    }

    /**
     * Clears the selection before the default back handling runs.
     */
    override fun onBackPressed() {
        teamworkViewModel.clearSelectedStudents()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        setSettingScreen()
    }
}
