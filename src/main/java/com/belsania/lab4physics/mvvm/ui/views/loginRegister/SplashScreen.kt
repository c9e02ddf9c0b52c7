/*
 * Shows a splash screen with a Lottie animation over a full-screen background image, and drives
 * the animation's progress by hand from wall-clock time. A coroutine loop moves the progress
 * forward each frame. After the animation has ended twice, the loop clears playAnimation. Once
 * that flag is false, the route observed from the view model picks the next step. HOME_V3 is
 * handed to goToHomeV3, while the onboarding and login routes first call processAppUpgrade and
 * then navigate through the NavHostController.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navHostController: NavHostController
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // This is null when the context is not an Activity, and it is passed to processAppUpgrade
    // either way.
    val activity = LocalContext.current as? Activity

    // The route reads NOTHING until the LiveData emits. NOTHING and any unhandled route fall into
    // the empty else branch, so the screen stays until a handled route arrives.
    val nextScreenRoute =
        loginRegisterViewModel.nextScreenRoute.observeAsState(LoginRegisterNavigationRoutesEnum.NOTHING)
    var navigated by remember { mutableStateOf(false) }


    var animatedValue by remember { mutableStateOf(0f) }
    var playAnimation by remember { mutableStateOf(true) }
    var lastTimestamp by remember { mutableStateOf(System.currentTimeMillis()) }

    // This check runs on every recomposition, so navigated is set before moving on to keep a later
    // recomposition from navigating again.
    if (!navigated && !playAnimation) {

        when (nextScreenRoute.value) {
            LoginRegisterNavigationRoutesEnum.HOME_V3
            -> {
                navigated = true
                loginRegisterViewModel.goToHomeV3()
            }
            LoginRegisterNavigationRoutesEnum.ON_BOARDING_SCREEN,
            LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN -> {
                loginRegisterViewModel.processAppUpgrade(activity = activity)
                navigated = true
                navHostController.navigate(nextScreenRoute.value.value)
            }
            else -> {}
        }

    }


    // Cargar la composición completa de Lottie
    val composition by
    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_belsania))

    // This counts how many times progress has reached the end, and the loop stops when it reaches
    // two.
    var countEndsAnimation by remember { mutableStateOf(0) }
    // Controla el tiempo de la animación y regula su velocidad
    if (playAnimation && composition != null) {
        // The Unit key starts the loop once. If the surrounding condition turns false, the effect
        // leaves composition and is cancelled.
        LaunchedEffect(Unit) {
            // Avanza el progreso según el tiempo transcurrido; se detiene tras dos reproducciones
            while (playAnimation) {
                val duration = composition!!.duration.toLong()
                // This waits one frame interval using integer division, so at 30 fps it waits 1000
                // / 30 = 33 ms.
                delay(1000 / composition!!.frameRate.toLong())
                val time = System.currentTimeMillis()
                // Progress grows by elapsed milliseconds over the duration, so 33 ms of a 2000 ms
                // animation adds 0.0165. The first step also counts the time since the first
                // composition, including loading.
                animatedValue += (time - lastTimestamp).toFloat() / duration
                if (animatedValue >= 1f) {
                    countEndsAnimation++
                    animatedValue = if (countEndsAnimation == 1) 0.01f else 0f
                    if (countEndsAnimation == 2) {
                        playAnimation = false
                    }
                }
                lastTimestamp = time
            }
        }
    }

    Surface {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {

            Image(
                painterResource(R.drawable.bg_splash), null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The animation is drawn only once the composition has loaded, as a square as wide
                // as the screen.
                if (composition != null){
                    LottieAnimation(
                        composition = composition,
                        progress = animatedValue,
                        modifier = Modifier.size(configuration.screenWidthDp.dp)
                    )
                }
            }
        }
    }
}
