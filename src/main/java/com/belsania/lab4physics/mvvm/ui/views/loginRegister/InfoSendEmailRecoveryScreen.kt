/*
 * Shows the confirmation screen for a sent password-recovery email: an illustration, a title, a
 * subtitle and a full-width green button, all sized as fractions of the screen's dp dimensions.
 * The view model supplies two observed streams, a loading flag collected from a StateFlow and an
 * API response observed from LiveData. The button and the top-bar back icon each get a click
 * handler built from the view model and the navigation controller. After the Scaffold, a
 * LoadingView is drawn on top while loading is true. SnackBarApiResponse then receives the latest
 * response along with a callback that stops loading.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belsania.lab4physics.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoRegular

// Back button icon
private val infoSendEmailRecoveryContent: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.back_btn), contentDescription = stringResource(R.string.back))
}

/**
 * Wraps the file's private back-icon lambda as a named composable, so the top bar's IconButton can
 * use it as its content.
 */
@Composable
fun BackBtn() = infoSendEmailRecoveryContent()

/**
 * Keeps no local state: apart from static resources, everything it shows comes from the two
 * view-model streams read below.
 */
@Composable
fun InfoSendEmailRecoveryScreen(loginRegisterViewModel: LoginRegisterViewModel, navController: NavHostController) {
    // Read on each composition. Every size below is a fraction of screenWidthDp or screenHeightDp,
    // so the layout scales with the device; on a 360dp-wide screen the side padding is 360 / 25 =
    // 14.4dp.
    val configuration = LocalConfiguration.current
    // collectAsState is called without an initial value, so isLoading() has to return a StateFlow.
    // Its current value decides whether LoadingView is drawn.
    val isLoading = loginRegisterViewModel.isLoading().collectAsState()
    // Until the LiveData emits, an empty ApiResponseModel() is handed to SnackBarApiResponse.
    val apiResponse: ApiResponseModel by loginRegisterViewModel.getApiResponse().observeAsState(ApiResponseModel())
    Scaffold(
        modifier = Modifier.background(Color.White),
        content = {
            Column(
                Modifier.fillMaxSize().padding(horizontal = (configuration.screenWidthDp.dp) / 25),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The illustration has an empty content description and 18dp padding on every
                // side.
                Image(painter = painterResource(id = R.drawable.sendmail_img),
                    contentDescription = "",
                    modifier = Modifier.padding(18.dp))

                // The title font is 1/16 of the screen width in sp, so a 360dp-wide screen gives
                // 22.5sp.
                Text(
                    stringResource(id = R.string.new_loginRegister_info_recoverPassword_title1),
                    style = TextStyle(
                        color = Color.Black,
                        fontFamily = nunitoBold,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.W900,
                    ),
                    fontSize = configuration.screenWidthDp.sp / 16
                )

                // The subtitle uses 1/20 of the width, which is 18sp on a 360dp screen.
                Text(
                    stringResource(id = R.string.new_loginRegister_info_recoverPassword_title2),
                    style = TextStyle(
                        color = Color(0xFF4D4D4D),
                        textAlign = TextAlign.Center,
                    ),
                    fontFamily = robotoRegular,
                    fontSize = configuration.screenWidthDp.sp / 20,
                )

                // The button's height is 1/14 of the screen height, about 57dp on an 800dp-tall
                // screen. RoundedCornerShape(50) gives it fully rounded ends, and its click
                // handler is built from the view model and the navigation controller.
                Box(modifier = Modifier
                    .padding(top = 30.dp)
                    .clip(RoundedCornerShape(50))
                    .background(colorResource(R.color.green_button))
                    .height(configuration.screenHeightDp.dp / 14)
                    .fillMaxWidth()
                    .clickable(onClick = InfoSendEmailRecoveryScreenInfoSendEmailRecoveryScreenClosure2x1x1(loginRegisterViewModel, navController)),
                    contentAlignment = Alignment.Center
                ) {
                    // The label uses the same 1/20-of-width size as the subtitle.
                    Text(
                        text = stringResource(id = R.string.new_loginRegister_info_recoverPassword_btn),
                        color = Color.White,
                        fontSize = configuration.screenWidthDp.sp / 20,
                        fontFamily = nunitoBold,

                    )
                }


            }
        },

        topBar = {
            Box(
                Modifier.height((configuration.screenHeightDp.dp) / 10).fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // The back button's handler is built from the same two objects as the main
                // button's; the icon comes from BackBtn.
                IconButton(onClick = InfoSendEmailRecoveryScreenInfoSendEmailRecoveryScreenClosure1x1x1(loginRegisterViewModel, navController), content = { BackBtn() })
            }
        })
    // Drawn after the Scaffold, so it covers the screen while the view model reports loading.
    if (isLoading.value) {
        LoadingView()
    }
    // Whenever SnackBarApiResponse calls its trailing callback, loading is stopped, which also
    // removes the overlay above.
    SnackBarApiResponse(
        apiResponse,
        type = TaskInfoType.ALERT_DIALOG,
    ) { loginRegisterViewModel.stopLoading() }
}
