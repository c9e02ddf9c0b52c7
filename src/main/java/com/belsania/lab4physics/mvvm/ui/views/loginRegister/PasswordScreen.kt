/*
 * Holds the password step of login. It shows the email being used, a masked password field with a
 * show/hide trailing icon, a login button and a "forgot password" link. Password text, a
 * button-enabled flag and the visibility flag are remembered state holders passed into the
 * handlers, so the handlers and the UI share the same state. The login button's handler receives
 * the keyboard controller, the view model, the enabled flag and the password. The loading
 * StateFlow and the response LiveData drive an overlay and a response dialog whose text comes from
 * resource IDs on the response.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belsania.lab4physics.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.NunitoBold
import com.belsania.lab4physics.ui.theme.RobotoBold
import com.belsania.lab4physics.ui.theme.RobotoRegular

// Back button icon
private val passwordContent: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.back_btn), contentDescription = stringResource(R.string.back))
}

/**
 * The opt-in covers LocalSoftwareKeyboardController, which the login button's handler receives.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordScreen(loginRegisterViewModel: LoginRegisterViewModel, navController: NavHostController) {

    // The source of all proportional sizes below, e.g. title size width/16, which is 22.5sp on a
    // 360dp screen.
    val configuration = LocalConfiguration.current
    // Passed to the field's Done action.
    val focusManager = LocalFocusManager.current
    // A StateFlow; LoadingView is drawn while it is true.
    val isLoading = loginRegisterViewModel.isLoading().collectAsState()
    // Kept as the State object, not a delegate, so reads below go through .value. An empty
    // ApiResponseModel() is used before the first emission.
    val apiResponse = loginRegisterViewModel.getApiResponse().observeAsState(ApiResponseModel())
    // Starts empty each time the screen enters composition, so a password is never carried over.
    val password = remember { mutableStateOf("") }
    // Starts false and is never recomputed in composition here. Only the handlers that receive
    // this holder can change it.
    val enableButtonNext = remember { mutableStateOf(false) }
    // Switches the field between PasswordVisualTransformation and plain text. The trailing-icon
    // content receives it so it can flip the value.
    val showPassword = remember { mutableStateOf(false) }

    val isError = remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Several content columns below fill the same area and are stacked, so later ones draw over
    // earlier ones.
    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            Box(
                Modifier
                    .height(configuration.screenHeightDp.dp / 10)
                    .fillMaxWidth()
            ) {
                // The handler is built from the view model and the navigation controller.
                IconButton(onClick = PasswordScreenPasswordScreenClosure1x1x1(loginRegisterViewModel, navController)) {
                    // Uses the Material ArrowBack vector, not the drawable in the file's private
                    // back-icon lambda.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
                }
            }
        },
        content = {

            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The gradient image is 1/4.8 of the screen height, about 166.7dp on an 800dp
                // screen, and is pinned to the bottom.
                Image(
                    painter = painterResource(id = R.drawable.shapegrad_lit_img),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((configuration.screenHeightDp / 4.8).dp),
                    contentScale = ContentScale.FillBounds
                    )
            }

            Column(
                Modifier
                    .height(configuration.screenHeightDp.dp / 10)
                    .padding(horizontal = configuration.screenWidthDp.dp / 24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top-left header is capped at a tenth of the screen height. It holds a
                // "logging in with" label and the email below it.
                Text(
                    text = stringResource(id = R.string.new_loginRegister_password_loggin_with),
                    fontSize =   (configuration.screenWidthDp.sp/20),
                    fontFamily = NunitoBold,
                    style = TextStyle(
                        color = Color.Black,
                    ),
                )
                // The email is read from the view model on each composition, so it always shows
                // the address chosen on the previous step.
                Text(
                    text = loginRegisterViewModel.getEmail(),
                    fontSize =   (configuration.screenWidthDp.sp/25),
                    fontFamily = RobotoRegular,
                    style = TextStyle(
                        color = Color.Black,
                    ),
                )
            }

            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = configuration.screenWidthDp.dp / 24),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The form block is centered on screen and is about 444.4dp tall on an 800dp
                // screen (800 / 1.8).
                Column(
                    Modifier
                        .fillMaxWidth()
                        .height((configuration.screenHeightDp / 1.8).dp)
                ) {

                    // The heading has 5dp of padding below it, above the password field.
                    Text(
                        modifier = Modifier.padding(bottom = 5.dp),
                        text = stringResource(id = R.string.new_loginRegister_password_title1),
                        fontSize =   (configuration.screenWidthDp.sp/16),
                        fontWeight = FontWeight.W900,
                        fontFamily = NunitoBold,
                    )


                    // A single-line field with the password keyboard type and a Done IME action.
                    // The visual transformation depends on showPassword.
                    TextField(

                        value = password.value,
                        onValueChange = remember(enableButtonNext, password) {
                            // Wrapped in remember keyed on the two holders. Since those holders
                            // are remembered themselves, the same handler instance is reused
                            // across recompositions.
                            PasswordScreenPasswordScreenClosure2x3x1x2x1(enableButtonNext, password)
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password , imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = PasswordScreenPasswordScreenClosure2x3x1x1(focusManager)
                        ),
                        visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
                        singleLine = true,
                        shape = RoundedCornerShape(2.dp),
                        textStyle = TextStyle(fontSize = (configuration.screenWidthDp.sp/25)),
                        modifier = Modifier
                            .padding(vertical = configuration.screenHeightDp.dp / 50)
                            .height(configuration.screenHeightDp.dp / 13)
                            .fillMaxWidth(),
                        enabled = true,
                        placeholder = { PasswordScreenPasswordScreenClosure2x3x1x3(configuration)() },
                        trailingIcon = { PasswordScreenPasswordScreenClosure2x3x1x4(showPassword, configuration)() },


                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = Color(0xFF0B000000),                                   //color of background
                            /**FOCUSED**/
                            focusedBorderColor = Color(64,131,250),                                   //color of border
                            unfocusedBorderColor = Color(0xFF0B000000),                               //color of border
                        )
                    )

                    // Stays clickable whatever the enabled flag says. The handler receives the
                    // flag and the password, so any check against the flag happens at click time.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(id = R.color.green_button))
                        .height(configuration.screenHeightDp.dp / 14)
                        .fillMaxWidth()
                        .clickable(
                            onClick = PasswordScreenPasswordScreenClosure2x3x1x5(
                                keyboardController, loginRegisterViewModel, enableButtonNext, password
                            )
                        ),

                    ) {

                        // The label is dimmed to 50% alpha while enableButtonNext is false.
                        Text(
                            text = stringResource(id = R.string.form_login),
                            color = if(enableButtonNext.value) Color.White else Color.White.copy(alpha =  0.5f),
                            fontSize = (configuration.screenWidthDp.sp/22),
                            fontFamily = NunitoBold,
                        )
                    }
                }
            }

                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = configuration.screenHeightDp.dp / 18),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The forgot-password link sits at the bottom, raised by screenHeightDp / 18,
                    // which is about 44dp on an 800dp screen. It is uppercased at runtime, so the
                    // resource can stay in normal case, and its handler gets only the navigation
                    // controller.
                    Text(
                        modifier = Modifier.clickable(
                            onClick = PasswordScreenPasswordScreenClosure2x4x1(navController)
                        ),
                        text = stringResource(id = R.string.new_loginRegister_password_forgot).uppercase(),
                        fontSize =   (configuration.screenWidthDp.sp / 25),
                        fontWeight = FontWeight.W900,
                        fontFamily = RobotoBold,
                        style = TextStyle(
                            color = Color.White,
                            letterSpacing = 1.sp
                        )
                    )
                }
        }
    )

    // Drawn after the Scaffold, so it covers everything while loading is true.
    if (isLoading.value == true ) {
        LoadingView()

    }
    // No type argument is passed, so SnackBarApiResponse's own default presentation applies here,
    // while the other screens ask for ALERT_DIALOG. Title and message are resolved from resource
    // IDs on the response.
    SnackBarApiResponse(
        apiResponse = apiResponse.value ,
        titleAlertDialog = stringResource(id = apiResponse.value.stringIdTitleTaskBar),
        message = stringResource(id =  apiResponse.value.stringIdMessageTaskBar),
        onDismiss = { loginRegisterViewModel.stopLoading() })
}
