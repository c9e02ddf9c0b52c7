/*
 * Asks for the email whose password should be recovered and submits it through the view model. The
 * field starts with the view model's stored email, and the button's enabled flag starts true when
 * that email is non-empty. Both holders are passed to the change and click handlers. The screen
 * watches the view model's route LiveData and navigates once, when it becomes
 * INFO_SEND_EMAIL_RECOVERY_SCREEN, with a remembered flag blocking repeats. A loading overlay and
 * a fixed-text error dialog react to the view model's other two streams.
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold

// Back button icon
private val recoverPasswordContent: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.back_btn), contentDescription = stringResource(R.string.back))
}

/**
 * Names the file's private back-icon lambda, so the top bar's IconButton can use it as content.
 */
@Composable
fun BackButton() = recoverPasswordContent()

/**
 * Screen layout to recover the password
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RecoverPasswordScreen(loginRegisterViewModel: LoginRegisterViewModel, navController: NavHostController) {

    // The source of the proportional sizes below, e.g. side padding screenWidthDp / 25, which is
    // 14.4dp on a 360dp screen.
    val config = LocalConfiguration.current
    // Passed to the field's Done action.
    val focusManager = LocalFocusManager.current
    // Seeded from the view model, so an email typed on the login screen is already filled in here.
    val emailState = remember {
        mutableStateOf(loginRegisterViewModel.email)
    }
    val email by emailState

    // Read as a property and delegated, so `isLoading` is a plain Boolean below.
    val isLoading by loginRegisterViewModel.isLoading.collectAsState()
    val apiResponse by loginRegisterViewModel.apiResponse.observeAsState(ApiResponseModel())
    // Compared to "" only, so an email of spaces starts the button as enabled. Later changes come
    // from the handlers that hold this state.
    val enableButtonNextState = remember {
        mutableStateOf(email!="")
    }
    val enableButtonNext by enableButtonNextState
    // NOTHING is the value used before the first emission.
    val nextScreenRoute by loginRegisterViewModel.nextScreenRoute.observeAsState(LoginRegisterNavigationRoutesEnum.NOTHING)
    val keyboardController= LocalSoftwareKeyboardController.current

    // Remembered while the screen stays composed. Once it is true, later route emissions are
    // ignored.
    var isNavigated by remember{
        mutableStateOf(false)
    }
    // Only INFO_SEND_EMAIL_RECOVERY_SCREEN triggers navigation, and every other route is ignored
    // here.
    if(!isNavigated) {
        when (nextScreenRoute) {
            LoginRegisterNavigationRoutesEnum.INFO_SEND_EMAIL_RECOVERY_SCREEN -> {
                // Set before navigate runs, so a recomposition that still sees the same route does
                // not push the destination again.
                isNavigated = true
                // The enum entry's .value is the route string passed to the navigation controller.
                navController.navigate(nextScreenRoute.value)
            }
            else -> {}
        }
    }
    // The two content columns below fill the same area and are stacked, so the form draws over the
    // gradient image.
    Scaffold(modifier = Modifier.background(Color.White),
        topBar = {
            Box(modifier = Modifier
                .height(config.screenHeightDp.dp / 10)
                .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The handler is built from the view model and the navigation controller.
                IconButton(
                    onClick = RecoverPasswordScreenRecoverPasswordScreenClosure1x1x1(loginRegisterViewModel,navController),
                    content = { BackButton() }
                )
            }
        },
        content = {
            Column(modifier= Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally){
                // The gradient image is pinned to the bottom at 1/4.8 of the screen height, about
                // 166.7dp on an 800dp screen.
                Image(painter = painterResource(id = R.drawable.shapegrad_lit_img),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((config.screenHeightDp / 4.8).dp), contentScale = ContentScale.FillBounds )
            }
            val paddingLateralCol=25
            val paddingTopCol =25
            Column(modifier= Modifier
                .fillMaxSize()
                .padding(config.screenWidthDp.dp / paddingLateralCol, 0.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                // The illustration is centered, with extra side padding of width/25 inside the
                // form's own width/25 padding.
                Column(modifier= Modifier.fillMaxWidth().padding(horizontal = config.screenWidthDp.dp / paddingTopCol), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
                    // The bottom padding of the illustration is the screen height divided by this
                    // value, e.g. 800 / 40 = 20dp.
                    val paddingImgHeightProps = 40
                    // The top padding is width/7, about 51.4dp on a 360dp screen.
                    Image(painter = painterResource(id = R.drawable.restorepass_img),
                        contentDescription = "",
                        modifier = Modifier.padding(0.dp,config.screenWidthDp.dp / 7,0.dp,config.screenHeightDp.dp / paddingImgHeightProps))
                }
                // The title size is width/16, 22.5sp on a 360dp screen, with screenHeightDp / 40
                // of space below.
                Text(text= stringResource(id = R.string.new_loginRegister_recoverPassword_title), modifier = Modifier.padding(0.dp,0.dp,0.dp,config.screenHeightDp.dp / 40),fontSize = config.screenWidthDp.sp/16, fontWeight = FontWeight.W900, fontFamily = nunitoBold)
                // The field shows the delegated email, while the remembered change handler gets
                // both state holders. The handler is keyed on those holders, so the same instance
                // survives recomposition.
                TextField(value = email, onValueChange = remember(enableButtonNextState, emailState) { RecoverPasswordScreenRecoverPasswordScreenClosure2x2x3x1(enableButtonNextState, emailState) }, modifier = Modifier
                    .padding(bottom = config.screenHeightDp.dp / 40)
                    .height(config.screenHeightDp.dp / 13)
                    .fillMaxWidth(), enabled = true, singleLine = true,
                    textStyle = TextStyle(fontSize = config.screenWidthDp.sp/25), shape = RoundedCornerShape(2.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = RecoverPasswordScreenRecoverPasswordScreenClosure2x2x2(focusManager)),
                    placeholder = { RecoverPasswordScreenRecoverPasswordScreenClosure2x2x4(config)() },
                    colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = Color(64, 131, 250), unfocusedBorderColor=Color(0xFF0B000000), backgroundColor = Color(0xFF0B000000))
                )
                // The click handler receives the keyboard controller, the view model, and the
                // enabled and email holders. Any enabled check therefore happens at click time,
                // and the Box itself stays clickable.
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(colorResource(id = R.color.green_button))
                    .height(config.screenHeightDp.dp / 14)
                    .fillMaxWidth()
                    .clickable(onClick = RecoverPasswordScreenRecoverPasswordScreenClosure2x2x5(keyboardController, loginRegisterViewModel, enableButtonNextState, emailState)),
                    contentAlignment = Alignment.Center){
                    // The label is dimmed to 50% alpha while the enabled flag is false.
                    Text(text = stringResource(id = R.string.new_loginRegister_recoverPassword_btn),color= if(enableButtonNext){ Color.White }else{Color.White.copy(alpha=0.5f)},fontSize = config.screenWidthDp.sp/22, fontFamily = nunitoBold)
                }
            }
        }
    )
    // Drawn after the Scaffold, so it overlays the form.
    if(isLoading){
        LoadingView()
    }

    // Uses fixed password-error title and message strings, whatever the response contains, and
    // onDismiss stops loading.
    SnackBarApiResponse(apiResponse = apiResponse,
        onDismiss = { loginRegisterViewModel.stopLoading() },
        titleAlertDialog = stringResource(id = R.string.new_loginRegister_taskbar_title_pass_error),
        message= stringResource(id = R.string.new_loginRegister_taskbar_msg_pass_error),
        type = TaskInfoType.ALERT_DIALOG,

    )

}
