/*
 * Shows an exercise's profile once both the profile and its questions have arrived; until then it
 * shows a placeholder and a top bar. The profile, the questions flag and the API response come
 * from the view model's LiveData, observed as Compose state. Remembered local states record the
 * status bar height, the top image's position and height from layout callbacks, and whether the
 * traffic light is showing. The start button sets that flag. When the light finishes, the screen
 * navigates to "questions-exercise", starts the exercise in the view model and clears the flag.
 * The snack bar gets the API response in both states.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.placeHolder.exercise.ExerciseProfilePlaceHolder
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import com.belsania.lab4physics.mvvm.ui.views.quiz_ai.ButtonStartProfileQuizAI
import com.belsania.lab4physics.mvvm.ui.views.quiz_ai.TopBarPlaceHolderQuizAI
import com.belsania.lab4physics.mvvm.ui.views.quiz_ai.TrafficLightQuizAI
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoRegular

/** Exercise profile: image, title and description, start button (with the traffic light) and back button. */
@Composable
fun ExerciseProfileScreen(navHostController: NavHostController, exerciseViewModel: ExerciseViewModel) {
    val configuration = LocalConfiguration.current
    // Null until the view model has loaded a profile.
    val exerciseProfile by exerciseViewModel.exerciseProfile.observeAsState()
    val questionsObtained by exerciseViewModel.questionsObtained.observeAsState(false)
    val apiResponse by exerciseViewModel.apiResponse.observeAsState(ApiResponseModel())
    // These remembered values survive recomposition but start again at 0f or false whenever the
    // screen re-enters composition.
    val heightStatusBar = remember { mutableStateOf(0f) }
    val positionYImageTop = remember { mutableStateOf(0f) }
    val heightImageTop = remember { mutableStateOf(0f) }
    val showTrafficLight = remember { mutableStateOf(false) }
    val profile = exerciseProfile
    // Both conditions must hold. A loaded profile whose questions have not arrived still shows the
    // placeholder.
    if (profile == null || !questionsObtained) {
        ExerciseProfilePlaceHolder()
        TopBarPlaceHolderQuizAI(ExerciseProfileScreenExerciseProfileScreenClosure2x1(navHostController))
    } else {
        // Callback that writes a (window Y, pixel height) pair of the top image into
        // positionYImageTop and heightImageTop.
        val onImage = ExerciseProfileScreenExerciseProfileScreenClosure2x3x1x1x1x1x1(positionYImageTop, heightImageTop)
        // The root column's global-position callback writes heightStatusBar through its closure.
        Column(
            Modifier.fillMaxSize().background(Color.White)
                .onGloballyPositioned(ExerciseProfileScreenExerciseProfileScreenClosure2x2x1(heightStatusBar))
        ) {
            // weight(1f) gives this scrolling part all the height left above the start button, so
            // a long description scrolls while the button stays in place.
            Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
                // Every "http:" in the profile URL becomes "https:" before loading. The image's
                // window Y and height are passed to onImage on each layout pass.
                Image(
                    painter = rememberAsyncImagePainter(profile.profileUrl.replace("http:", "https:")),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(configuration.screenHeightDp.dp / 3)
                        .onGloballyPositioned { onImage(it.positionInWindow().y to it.size.height.toFloat()) }
                )
                // The title font is screen width / 15 and the description font is screen width /
                // 28, both as integer division: a 360dp screen gives 24sp and 12sp (360 / 28 =
                // 12.86, truncated).
                Text(profile.title, Modifier.padding(configuration.screenWidthDp.dp / 18), Color(0xFF4B3C3C),
                    (configuration.screenWidthDp / 15).sp, fontFamily = nunitoBold)
                Text(profile.description, Modifier.padding(horizontal = configuration.screenWidthDp.dp / 18),
                    Color(0xFF4B3C3C), (configuration.screenWidthDp / 28).sp, fontFamily = robotoRegular)
            }
            // The start button's action gets the view model and the traffic-light flag, which it
            // uses to show the light.
            ButtonStartProfileQuizAI(ExerciseProfileScreenExerciseProfileScreenClosure2x3x1x2(exerciseViewModel, showTrafficLight))
        }
        Box { TopBarPlaceHolderQuizAI(ExerciseProfileScreenExerciseProfileScreenClosure2x3x2(navHostController)) }
    }
    // Drawn after the content so the light appears on top of it; it shows only while the flag is
    // true.
    if (showTrafficLight.value) {
        // Navigates first, then starts the exercise, then clears the flag, so the light leaves
        // composition after the route change.
        TrafficLightQuizAI(onFinish = {
            navHostController.navigate("questions-exercise")
            exerciseViewModel.goExercise()
            showTrafficLight.value = false
        })
    }
    // Runs on every composition, whether the profile is shown or not.
    SnackBarApiResponse(apiResponse)
}
