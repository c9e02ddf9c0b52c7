/*
 * Shows a join-a-class screen: users whose plan group is one of two premium names get viewCode,
 * and everyone else gets a form to enter an activation code. ActivationCtaScreen reads the plan,
 * the activation response, the loading flag and the dialog flag from PremiumViewModel. Submitting
 * a code hides the bottom bar and hands the code to useActivationCodeJoinClass; a dimmed spinner
 * covers the screen while isLoading is true. When the view model raises the dialog flag, a popup
 * shows the message for the response code. Accepting it brings back the bottom bar and closes the
 * popup, and on code "200" it also logs the join and starts MainHomeV3.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.premium.ModelPlan
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel
import com.belsania.lab4physics.ui.theme.nunitoBlack
import org.json.JSONObject

@Composable
fun ActivationCtaScreen(
    model: PremiumViewModel = hiltViewModel(),
    onShowBottomBar: (Boolean) -> Unit
) {
    // The placeholder plan built here stands in until the LiveData emits its first value.
    val premiumModel by model.plan.observeAsState(ModelPlan("","",false))
    val activationCodeResponse by model.activationCodeResponse.observeAsState(ApiResponseModel())
    val isLoading by model.isLoading.collectAsState()
    val refreshState = rememberSwipeRefreshState(isLoading)
    val dialogActivation by model.dialogActivationCode.collectAsState()
    val context = LocalContext.current
    // Holds the last submitted code so the success branch in the popup can attach it to the
    // tracking event; the text being typed lives in a separate state inside content.
    val currentCode = remember { mutableStateOf("") }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Only these two exact group names count as premium; any other value, including an empty
        // one, shows the code form.
        if(premiumModel.usergroup_name=="PREMIUM" || premiumModel.usergroup_name=="PREMIUM_6_MONTHS") {
            viewCode()
        }else{
            // The code is stored before the view model call, so it is already set when the
            // response dialog later reads it.
            content(onClickBtnAccess = {code->
                currentCode.value = code
                onShowBottomBar(false)
                model.useActivationCodeJoinClass(code)
            })
        }
    }
    // This comes after the Box in the same composable, so the translucent overlay and spinner are
    // drawn over the screen while a request runs.
    if (isLoading) {
        Surface(
            modifier = Modifier,
            color = Color.Black.copy(alpha = 0.8f)
        ) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    // The popup's visibility comes from the view model's flow, so closing it has to go through
    // enabledDialogActivationResponse(false); there is no local flag to reset.
    if(dialogActivation){
        // The popup text is the string resource id that the view model maps from the response
        // code.
        PopupResponseActivation(
            stringResource(id = model.getIdMessageActivationCode(activationCodeResponse.code)),
            onClickAccept = {
                onShowBottomBar(true)
                model.enabledDialogActivationResponse(false)
                if(activationCodeResponse.code=="200"){
                    // The success event carries the submitted code under the code property, taken
                    // from currentCode rather than the form's own state.
                    val tracker = TrackerFactory.getCurrentMix()
                    val properties = JSONObject()
                    properties.put(TrackerProperties.code.name,currentCode.value)
                    tracker.track(TrackerEvents.JOIN_TO_JOIN_CLASSROOM_SUCCEEDED.name,properties)
                    context.startActivity(Intent(context,MainHomeV3::class.java))
                }
            }
        )
    }
}


/**
 * Owns the typed code and passes it upward only when the button is pressed; it never talks to the
 * view model itself.
 */
@Composable
fun content(onClickBtnAccess: (String) -> Unit) {
    val code = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.join_a_class),
                color = Color(0xFFF06ACB9),
                fontSize = 24.sp,
                fontFamily = nunitoBlack
            )
            Spacer(modifier = Modifier.padding(bottom = 7.dp))
            Text(
                text = stringResource(id = R.string.txtActivation),
                modifier = Modifier.fillMaxWidth(0.7f),
                color = Color.Black,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(bottom = 46.dp))
            Text(
                text = stringResource(id = R.string.enter_code),
                modifier = Modifier.fillMaxWidth(0.7f),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.padding(bottom = 10.dp))
            // The full-string anchors make the check cover the whole text. Empty text matches the
            // optional group, so the field can be cleared. A change from "ab" to "ab-" fails the
            // pattern, and the value stays "ab".
            TextField(
                value = code.value,
                // Only up to 20 letters, digits, underscores or spaces; a lone space is rejected
                onValueChange = { if(Regex("^([ña-zÑA-Z0-9_ ]{1,20})?$").containsMatchIn(it) && it!=" ") code.value = it },
                modifier = Modifier
                    .fillMaxWidth(0.7f),
                placeholder = { Text(text = "") },
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color.Black,
                    focusedBorderColor = Color(0xFF7A2AF7),
                    unfocusedBorderColor = Color(0xFFBEBEBE)
                )
            )
            Spacer(modifier = Modifier.padding(bottom = 34.dp))
            // The button stays disabled while the field is empty, so onClickBtnAccess always gets
            // at least one allowed character.
            Button(
                onClick = {
                    onClickBtnAccess(code.value)
                },
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(50.dp)
                    .clip(RoundedCornerShape(20.dp)),
                enabled = code.value.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.other_background)
                )
            ) {

            }
        }
    }
}
