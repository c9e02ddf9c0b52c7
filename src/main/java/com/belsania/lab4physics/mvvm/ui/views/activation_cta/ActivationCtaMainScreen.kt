/*
 * Composable screen that shows one of three views, chosen by flags on PremiumViewModel: an options
 * view, a join-classroom code entry or a join-evaluation code entry. Both code views send the
 * typed code to the view model, and its loading flow drives an overlay. The latest response from
 * its apiResponse LiveData feeds one alert dialog whose message, title, button, layout and image
 * depend on the response code and the active view. When the dialog is confirmed, a successful join
 * is tracked with the stored code and the matching activity is opened. Loading is stopped in every
 * case.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel
import com.belsania.lab4physics.mvvm.ui.controller.quiz_ai.QuizAIMain

import org.json.JSONObject

/**
 * The opt-in is needed for LocalSoftwareKeyboardController, which is read below and handed to the
 * back button's click handler.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ActivationCtaMainScreen(
    premiumViewModel: PremiumViewModel = hiltViewModel(),
    onShowBottomBar: (Boolean) -> Unit = { _ -> }
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Until the LiveData emits, a default ApiResponseModel stands in, so the dialog below always
    // has a response to read.
    val apiResponse by premiumViewModel.apiResponse.observeAsState(ApiResponseModel())
    // Remembered across recompositions; both code callbacks write it and onConfirm reads it, so
    // the tracked code is the one most recently submitted.
    var codeUsed by remember { mutableStateOf("")}
    // Reading the collected state's value subscribes this composable, so it recomposes whenever
    // loading starts or stops.
    val isLoading= premiumViewModel.isLoading.collectAsState().value

    // These three flags are read directly on each composition. The if/else chain checks options
    // first, then join-class, then join-evaluation, so if several are set only the first one shown
    // wins.
    val isViewOptionsEnable = premiumViewModel.viewOptionsEnable.value
    val isViewJoinClassEnable = premiumViewModel.viewJoinClassEnable.value
    val isViewJoinEvaluationEnable = premiumViewModel.viewJoinEvaluationEnable.value
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            Box(
                Modifier
                    .height(configuration.screenHeightDp.dp / 8)
                    .fillMaxWidth()){
                // The back button appears only in the code-entry views, not in the options view.
                if (!isViewOptionsEnable) {
                    // The click handler gets the current keyboard controller, which can be null
                    // when no software keyboard is available.
                    IconButton(onClick = ActivationCtaMainScreenActivationCtaMainScreenClosure2x1x1x1(keyboardController)) {
                        Icon(
                            painter= painterResource(R.drawable.img_component_arrow_back),
                            tint = Color.Black,
                            contentDescription = stringResource(R.string.back))
                    }
                }}
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                if(isViewOptionsEnable){
                    // This call runs during composition, so the bottom bar is shown again on every
                    // recomposition of this branch, not once.
                    onShowBottomBar(true)
                    // The current tracker mix is passed as isTest to both option calls.
                    val currentMix = TrackerFactory.getCurrentMix()
                    val user = premiumViewModel.userCurrent
                    // Wrapped in lambdas so the option functions run only when
                    // ActivationCtaOptionsScreen invokes them, not while composing.
                    val optionFree: () -> Unit = {
                        ActivationCtaMainScreenOptionsOne(isTest = currentMix)
                    }
                    val optionPremium: () -> Unit = {
                        ActivationCtaMainScreenOptionsTwo(isTest = currentMix)
                    }
                    ActivationCtaOptionsScreen(user,optionFree,optionPremium)
                }
                else if(isViewJoinClassEnable){
                    onShowBottomBar(false)
                    ActivationCtaEnterCodeScreen(
                        stringResource(id= R.string.new_loginRegister_JoinClassroom_entercode_title)
                    ) { code ->
                        codeUsed = code
                        premiumViewModel.useActivationCodeJoinClass(code)
                    }
                }
                else if(isViewJoinEvaluationEnable){
                    onShowBottomBar(false)
                    ActivationCtaEnterCodeScreen(
                        stringResource(id= R.string.new_activation_cta_join_evaluation_entercode_title)
                    ) { code ->
                        codeUsed = code
                        premiumViewModel.useActivationCodeJoinEvaluation(code)
                    }
                }
            }
        }
    )
    // Drawn after the Scaffold, so the loading view sits on top of the screen content.
    if(isLoading) LoadingView()
    SnackBarApiResponse(
        apiResponse = apiResponse,
        message = if (isViewJoinEvaluationEnable) {
            // Only the evaluation view maps 490 and 404 to its own messages and 200 to an empty
            // message. All other codes fall back to the view model's mapping.
            when (apiResponse.code) {
                "490" -> stringResource(id = R.string.new_activation_cta_join_evaluation_code_490_message)
                "404" -> stringResource(id = R.string.new_activation_cta_join_evaluation_code_404_message)
                "200" -> ""
                else -> stringResource(id = premiumViewModel.getIdMessageActivationCode(apiResponse.code))
            }
        } else {
            // Outside the evaluation view every code, including 200, uses the view model's message
            // mapping.
            stringResource(id = premiumViewModel.getIdMessageActivationCode(apiResponse.code))
        },
        horizontalAlignment = if(apiResponse.code == "200" && isViewJoinEvaluationEnable) Alignment.CenterHorizontally else Alignment.Start,
        image = {
            if(apiResponse.code == "200" && isViewJoinEvaluationEnable){
                Column(
                    modifier = Modifier
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(id= R.drawable.added_success_quiz_ai),
                        contentDescription = null,
                        modifier = Modifier
                            .size((configuration.screenWidthDp / 3.5).dp)
                            .padding(configuration.screenWidthDp.dp / 18),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        },
        textAlignmentContent = TextAlign.Left,
        titleAlertDialog = when {
            // A 490 gets its special title in any view. A 404 gets one only in the evaluation view
            // and otherwise falls through to the generic failure title.
            apiResponse.code == "490" -> stringResource(id= R.string.new_activation_cta_join_evaluation_code_490_title)
            apiResponse.code == "404" && isViewJoinEvaluationEnable -> stringResource(id= R.string.new_activation_cta_join_evaluation_code_404_title)
            // Success shows no title, and the confirm button is also blank when joining an
            // evaluation.
            apiResponse.code == "200" -> ""
            else -> stringResource(id = R.string.code_failed_dialog_title)
        },
        textButtonConfirm =
        when(apiResponse.code){
            "410" ->  stringResource(id= R.string.code_failed_code_410_button)
            "200" -> if(isViewJoinEvaluationEnable) "" else stringResource(id = R.string.ok)
            else -> stringResource(id = R.string.ok)
        },
        type = TaskInfoType.ALERT_DIALOG,
        colorTextButtonConfirm = Color(0xFF4083FA),
        timeDelayToConfirm = if(apiResponse.code == "200" && isViewJoinEvaluationEnable) 1000L else 0L,
        activationCode = true,
        backgroundColor = if(apiResponse.code == "200" && isViewJoinEvaluationEnable) Color.Transparent else Color.White,
        onConfirm = {
            // Expired codes ("410") only stop the loading state
            if (apiResponse.code != "410") {
                // A successful classroom join records JOIN_TO_JOIN_CLASSROOM_SUCCEEDED with the
                // stored code, then opens MainHomeV3.
                if (apiResponse.code == "200" && isViewJoinClassEnable) {
                    val currentMix = TrackerFactory.getCurrentMix()
                    val strJson = JSONObject().also {
                        it.put(TrackerProperties.code.name, codeUsed)
                    }
                    currentMix.track(TrackerEvents.JOIN_TO_JOIN_CLASSROOM_SUCCEEDED.name, strJson)
                    // The activity is started with a plain Intent, with no flags and no extras.
                    context.startActivity(Intent(context, MainHomeV3::class.java))
                } else if (apiResponse.code == "200" && isViewJoinEvaluationEnable) {
                    val currentMix = TrackerFactory.getCurrentMix()
                    val strJson = JSONObject().also {
                        it.put(TrackerProperties.code.name, codeUsed)
                    }
                    currentMix.track(TrackerEvents.JOIN_TO_JOIN_ASSESSMENT_SUCCEEDED.name, strJson)
                    val intent = Intent(context, QuizAIMain::class.java)
                    // The response body is passed to QuizAIMain under the key idQuizAI as its
                    // string form.
                    intent.putExtra("idQuizAI", apiResponse.response.toString())
                    context.startActivity(intent)
                } else {
                    // Any other code only prints the response before loading is stopped.
                    println("quizzes$apiResponse")
                }
            }
            premiumViewModel.stopLoading()
        }
    )
}
