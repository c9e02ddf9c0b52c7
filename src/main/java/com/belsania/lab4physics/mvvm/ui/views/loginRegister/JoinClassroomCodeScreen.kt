/*
 * Lets a user type a classroom activation code and reacts to the server's answer for it. The
 * shared ActivationCtaEnterCodeScreen collects the code. On a tap it is sent through the view
 * model only when the device is online, and it is kept in local state for later tracking. The
 * response arrives through the view model's LiveData and drives one alert dialog. That dialog's
 * title, message and button text are chosen from the response code. Its confirm action either
 * tracks success and goes home, goes home on "410", or otherwise only stops loading.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belsania.lab4physics.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.mvvm.ui.views.activation_cta.ActivationCtaEnterCodeScreen
import org.json.JSONObject

// Back button icon
private val joinClassroomCodeContent: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.back_btn), contentDescription = stringResource(R.string.back))
}

/**
 * The opt-in is needed for LocalSoftwareKeyboardController, which the back button uses to hide the
 * keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JoinClassroomCodeScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController
) {
    // Get configuration
    val configuration = LocalConfiguration.current
    // A StateFlow collected without an initial value; while it is true the loading overlay is
    // drawn.
    val isLoading = loginRegisterViewModel.isLoading().collectAsState()
    // The latest activation-code response. Its code field selects the dialog text and the confirm
    // behaviour below, and an empty ApiResponseModel() stands in until the first emission.
    val activationReqValidationResult by loginRegisterViewModel.getApiResponse().observeAsState(initial = ApiResponseModel())
    // Holds the last code sent, so the success event in onConfirm can report it. Because it is
    // remembered, it survives recomposition.
    val codeIntroduced = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Nullable, hence the ?. call when the back button is tapped.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The back button hides the keyboard before popping the back stack, so it does not stay open
    // over the previous screen.
    Scaffold(
        topBar = {
            Box(modifier = Modifier
                .height(configuration.screenHeightDp.dp / 10)
                .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Back button
                IconButton(
                    onClick = {
                        keyboardController?.hide()
                        navController.popBackStack()
                    }, content = joinClassroomCodeContent
                )
            }
        },
        content= { contentHolder ->
            ActivationCtaEnterCodeScreen(
                title = stringResource(id = R.string.new_loginRegister_JoinClassroom_entercode_title),
                onClickBtn = {
                    if (loginRegisterViewModel.isOnline()) {
                        // Stored before the request, so it is already set when a "200" response
                        // reaches onConfirm. If isOnline() is false, nothing is stored or sent and
                        // the tap has no effect.
                        codeIntroduced.value = it
                        // `it` is the code string handed over by ActivationCtaEnterCodeScreen.
                        loginRegisterViewModel.useActivationCode(it)
                    }
                },
            )
        },
        modifier = Modifier.background(Color.White)
    )

    // Drawn after the Scaffold, so it overlays the whole screen.
    if (isLoading.value) {
        LoadingView()
    }

    // Api main bottom sheet
    SnackBarApiResponse(
        activationReqValidationResult,
        message = stringResource(id = loginRegisterViewModel.getIdMessageActivationCode(activationReqValidationResult.code)),
        titleAlertDialog = when (activationReqValidationResult.code) {
            "410" -> stringResource(R.string.code_failed_code_410_title)
            "404" -> stringResource(R.string.code_failed_code_404_title)
            else -> ""
        },
        type = TaskInfoType.ALERT_DIALOG,
        enableBtnDismiss = false,
        activationCode = true,
        onConfirm = {
            when (activationReqValidationResult.code) {
                "200" -> {
                    // Only a "200" response records the success event, and the event carries the
                    // code stored in codeIntroduced.
                    TrackerFactory.getCurrentMix().track(TrackerEvents.JOIN_TO_JOIN_CLASSROOM_SUCCEEDED.name,
                        JSONObject().put(TrackerProperties.code.name, codeIntroduced.value))
                    // After tracking, the view model moves on to the home screen.
                    loginRegisterViewModel.goToHomeV3()
                }
                "410" -> {
                    // "410" also leads home, but without the success event. Any other code, such
                    // as "404", only reaches the stopLoading call below.
                    loginRegisterViewModel.goToHomeV3()
                }
            }
            loginRegisterViewModel.stopLoading()
        },
        textButtonConfirm = when (activationReqValidationResult.code) {
            "410" -> stringResource(R.string.code_failed_code_410_button)
            "404" -> stringResource(R.string.code_failed_code_404_button)
            else -> stringResource(R.string.ok)
        }
    )

}
