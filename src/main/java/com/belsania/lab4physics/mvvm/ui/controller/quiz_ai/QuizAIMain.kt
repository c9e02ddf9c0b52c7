/*
 * Runs a quiz flow in a Hilt-injected activity. onCreate reads the quiz id from the launching
 * intent and asks the shared view model to load that quiz's profile. It then sets a Compose
 * NavHost whose profile, questions and results screens all receive the same view model and nav
 * controller. Navigating to the "back" route finishes the activity. Back presses are ignored,
 * multi-touch is dropped, and fullscreen portrait settings are reapplied across lifecycle changes.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quiz_ai

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.ui.views.quiz_ai.QuizAIProfileScreen
import com.belsania.lab4physics.mvvm.ui.views.quiz_ai.QuizAIQuestionsScreen
import com.belsania.lab4physics.mvvm.ui.views.quiz_ai.QuizAIResultsScreen
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class QuizAIMain :
    Hilt_QuizAIMain() {
    /**
     * Obtained through viewModels(), so it survives configuration changes and is the single
     * instance every screen shares.
     */
    val quizAIViewModel: QuizAIViewModel by viewModels()

    /**
     * Left empty, so the system back action does nothing and the activity closes only through the
     * "back" route.
     */
    override fun onBackPressed() {}

    /**
     * Only events with exactly one pointer reach the views. While a second finger is down, every
     * event returns false and is not dispatched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //Prevenir multi-touch
        return if (ev != null && ev.pointerCount == 1) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreen()
        // The !! throws if the intent lacks "idQuizAI", so whoever launches this activity must
        // supply it.
        val id: String = intent.getStringExtra("idQuizAI")!!
        // The profile is requested before composition starts, so loading can begin before the
        // first screen is drawn.
        quizAIViewModel.getQuizAIProfile(id)
        setContent {
            Lab4PhysicsTheme {
                val navController = rememberNavController()
                Scaffold {
                    NavigationQuizAI(quizAIViewModel, navController)
                }
            }
        }
    }

    @Composable
    fun NavigationQuizAI(
        quizAIViewModel: QuizAIViewModel,
        navController: NavHostController,
        startDestination: String = "profile-quiz-ai"
    ) {
        NavHost(navController = navController, startDestination = startDestination) {
            composable(route = "profile-quiz-ai") {
                QuizAIProfileScreen(navController, quizAIViewModel)
            }
            composable(route = "questions-quiz-ai") {
                QuizAIQuestionsScreen(navController, quizAIViewModel)
            }
            composable(route = "results-quiz-ai") {
                QuizAIResultsScreen(navController, quizAIViewModel)
            }
            // Composing this destination calls finish(), so navigating to "back" closes the
            // activity instead of showing a screen.
            composable(route = "back") {
                backActivity()
            }
        }
    }

    fun backActivity() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        setSettingScreen()
    }

    override fun onPause() {
        super.onPause()
        setSettingScreen()
    }

    /**
     * Called from onCreate, onResume and onPause, so the low-profile fullscreen flags and the
     * portrait lock are set again each time.
     */
    fun setSettingScreen() {
        @Suppress("DEPRECATION")
        this.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        // Keep the layout stable when the system bars hide and show.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // Hide the status bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
