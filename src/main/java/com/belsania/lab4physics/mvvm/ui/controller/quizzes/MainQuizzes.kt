/*
 * Runs a quiz as one portrait-locked activity. onCreate reads the quiz id from the launching
 * intent, asks the shared view model for that quiz's profile, then builds a Compose navigation
 * graph that starts on the profile screen. The profile, questions, resume and feedback screens all
 * get the same view model and nav controller, so quiz state passes between them through the view
 * model. The system back button is ignored and multi-touch is dropped, so the flow ends only when
 * a screen navigates to the "back" route.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.ui.views.quizzes.QuizFeedbackScreen
import com.belsania.lab4physics.mvvm.ui.views.quizzes.QuizProfileScreen
import com.belsania.lab4physics.mvvm.ui.views.quizzes.QuizQuestionsScreen
import com.belsania.lab4physics.mvvm.ui.views.quizzes.QuizResumeScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainQuizzes : Hilt_MainQuizzes() {

    /**
     * viewModels() scopes this instance to the activity, so it outlives configuration changes and
     * the same object reaches every screen.
     */
    val quizzesViewModel: QuizzesViewModel by viewModels()

    /**
     * A null event, or one with two or more pointers, returns false without reaching super, so no
     * view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only single-touch events are delivered
        return ev?.pointerCount == 1 && super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSettingScreen()


        // The intent must carry "idQuiz"; if it is absent the !! on the next line throws and
        // onCreate fails.
        val idQuiz = intent.getStringExtra("idQuiz")
        quizzesViewModel.getQuizProfile(idQuiz!!)

        setContent {
            Lab4PhysicsTheme {
                // rememberNavController keeps one controller across recompositions.
                val navController = rememberNavController()
                Scaffold {
                    NavigationQuizzes(quizzesViewModel = quizzesViewModel, navController)
                }
            }
        }
    }

    ///////////////////////////////// NAVIGATION ///////////////////////////////////

    @Composable
    fun NavigationQuizzes(quizzesViewModel: QuizzesViewModel, navController:NavHostController, startDestination:String= "profile-quiz") {

        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier,
            route = null as String?,
            builder = {

                composable(route = "profile-quiz") {
                    QuizProfileScreen(navController, quizzesViewModel)
                }
                composable(route = "questions-quiz") {
                    QuizQuestionsScreen(navController, quizzesViewModel)
                }
                composable(route = "resume-quiz"){
                    QuizResumeScreen(navController, quizzesViewModel)
                }
                composable(route = "feedback-quiz"){
                    QuizFeedbackScreen(navController, quizzesViewModel)
                }
                composable(route = "back"){
                    // Navigating here calls finish(), closing the activity and returning to
                    // whatever launched it.
                    backActivity()
                }
            })
    }


    //FUNCION PARA REGRESAR A LA ACTIVIDAD ANTERIOR
    fun backActivity() {
        finish()
    }

    /**
     * super is not called, so the system back press does nothing.
     */
    override fun onBackPressed() {
        // Bloquear el comportamiento predeterminado del botón "Back"
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again each time the activity returns to the foreground, not only
        // on creation.
        setSettingScreen()
    }

    fun setSettingScreen(){
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
