/*
 * Runs an exercise flow in one activity. It reads the exercise id from the launching intent, asks
 * the shared view model to load that exercise's profile, and then shows a Compose navigation
 * graph. The profile, questions and results screens all get the same view model and nav
 * controller. Portrait is requested on create and on each resume, and the "back" route finishes
 * the activity.
 */
package com.belsania.lab4physics.mvvm.ui.controller.exercise

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.ui.views.exercise.ExerciseProfileScreen
import com.belsania.lab4physics.mvvm.ui.views.exercise.ExerciseQuestionsScreen
import com.belsania.lab4physics.mvvm.ui.views.exercise.ExerciseResultsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class ExerciseMain: Hilt_ExerciseMain() {

    /**
     * Scoped to this activity, so all three screens share one instance and its loaded state as
     * they navigate.
     */
    val exerciseViewModel: ExerciseViewModel by viewModels()
    // Only single-pointer touches are dispatched; multi-touch is ignored
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(ev != null){
            if(ev.pointerCount == 1){
                return super.dispatchTouchEvent(ev)
            }
        }

        // Null events also end up here and are reported as not handled.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreen()

        // Throws if the intent has no "idExercise" string extra. The profile load starts before
        // the UI is composed.
        val idExercise = intent.getStringExtra("idExercise")!!
        exerciseViewModel.getExerciseProfile(idExercise)
        setContent {
            Lab4PhysicsTheme {
                val navController = rememberNavController()
                Scaffold {
                    NavigationExercises(exerciseViewModel=exerciseViewModel, navController=navController)
                }
            }
        }
    }

    @Composable
    fun NavigationExercises(exerciseViewModel:ExerciseViewModel,
                            navController: NavHostController,
                            startDestination:String = "profile-exercise"){
        // Starts on the profile route unless the caller passes another start destination.
        NavHost(navController = navController, startDestination = startDestination){
            composable(route="profile-exercise"){
                ExerciseProfileScreen(navController, exerciseViewModel)
            }
            composable(route="questions-exercise"){
                ExerciseQuestionsScreen(navController, exerciseViewModel)
            }
            composable(route="results-exercise"){
                ExerciseResultsScreen(navController, exerciseViewModel)
            }
            composable(route="back"){
                // Calling finish during composition ends the activity as soon as this route is
                // shown, so the route draws no UI.
                backActivity()
            }
        }
    }

    fun backActivity() {
        finish()
    }

    // The system back button is intentionally disabled
    override fun onBackPressed() {

    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again each time the activity returns to the foreground.
        setSettingScreen()
    }
    fun setSettingScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
