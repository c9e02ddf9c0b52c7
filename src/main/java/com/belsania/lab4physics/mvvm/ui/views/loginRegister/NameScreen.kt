/*
 * Collects a user's first and last name during login/register. It has two single-line text fields,
 * a Next button enabled only when both trimmed names are non-empty, and a back button. Name text,
 * the enabled flag and a focus counter live in remembered state holders. The handlers receive
 * those holders, not their values, and this lets them read and update the same state the UI draws
 * from. The enabled flag is recomputed from both names on every composition, and the focus counter
 * switches the form between top and centered alignment. A loading overlay and a fixed-text error
 * dialog react to the view model's streams.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.getNunitoBold
import androidx.compose.runtime.collectAsState
import kotlin.text.trim

// Back button icon
private val nameContent: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.back_btn), contentDescription = stringResource(R.string.back))
}

/**
 * The opt-in covers LocalSoftwareKeyboardController, which is handed to the Next button's handler.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NameScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController,
) {

    // The source of every size below, e.g. a field height of screenHeightDp / 13, which is about
    // 61.5dp on an 800dp screen.
    val configuration = LocalConfiguration.current
    // Passed to both fields' Done actions.
    val manager: FocusManager = LocalFocusManager.current
    // A StateFlow; while it is true, LoadingView covers the screen.
    val isLoading = loginRegisterViewModel.isLoading().collectAsState()
    // Any emitted response feeds the error dialog at the end, and an empty ApiResponseModel() is
    // used until then.
    val apiResponse by loginRegisterViewModel.getApiResponse().observeAsState(ApiResponseModel())
    // The holder is kept for the change handler and the delegate is used for reading. Both point
    // to the same remembered state.
    val firstNameState = remember { mutableStateOf("") }
    val firstName by firstNameState
    val lastNameState = remember { mutableStateOf("") }
    val lastName by lastNameState
    // Starts false and is overwritten on every composition of the form from the two names.
    val enableButtonNextState = remember { mutableStateOf(false) }
    var enableButtonNext by enableButtonNextState
    val keyboardController = LocalSoftwareKeyboardController.current
    // Starts at 2 and is changed only by the focus handlers. While it is above 0 the form is
    // top-aligned, and it becomes centered only when those handlers bring it to 0 or below.
    val onFocusTextFieldsState = remember { mutableStateOf(2) }
    val onFocusTextFields by onFocusTextFieldsState

    // The Scaffold gets a white background, with the back button in the top bar.
    Scaffold(
        modifier = Modifier
            .background(Color.White),

        topBar = {
            Box(
                modifier = Modifier
                    .height(configuration.screenHeightDp.dp / 10)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The handler is built from the view model and the navigation controller, and
                // nameContent draws the icon.
                IconButton(onClick = NameScreenNameScreenClosure1x1x1(loginRegisterViewModel, navController)) {
                    nameContent()
                }
            }
        }
    ) {
        // A full-screen column that pins a gradient image to the bottom. The form column after it
        // is drawn over the image.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // The image height is a quarter of the screen height, and FillBounds stretches it to
            // the full width.
            Image(
                painterResource(com.belsania.lab4physics.R.drawable.shapegrad_lit_img),
                "",
                Modifier
                    .fillMaxWidth()
                    .height(configuration.screenHeightDp.dp / 4),
                contentScale = ContentScale.FillBounds
            )
        }

        // The arrangement is read from the focus counter. With its start value of 2, the form sits
        // at the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = configuration.screenWidthDp.dp / 24),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = if (onFocusTextFields > 0) Arrangement.Top else Arrangement.Center
        ) {
            // The form's height is screenHeightDp / 1.8 as a Double, e.g. 800 / 1.8 ≈ 444.4dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((configuration.screenHeightDp / 1.8).dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The heading size is width/15, which is 24sp on a 360dp-wide screen.
                Text(
                    text = stringResource(com.belsania.lab4physics.R.string.new_loginRegister_name_title),
                    modifier = Modifier.padding(bottom = 5.dp),
                    fontWeight = FontWeight.W900,
                    fontFamily = getNunitoBold(),
                    fontSize = configuration.screenWidthDp.sp / 15
                )

                // The field shows firstName, while its change handler gets the state holder. Text
                // only appears in the field if the handler writes it into that holder.
                TextField(
                    value = firstName,
                    onValueChange = NameScreenNameScreenClosure2x2x1x3x1(firstNameState),
                    modifier = Modifier
                        .padding(top = configuration.screenHeightDp.dp / 50)
                        .height(configuration.screenHeightDp.dp / 13)
                        .fillMaxWidth()
                        .onFocusChanged(NameScreenNameScreenClosure2x2x1x1x1(onFocusTextFieldsState)),
                    singleLine = true,
                    textStyle = TextStyle(fontSize = configuration.screenWidthDp.sp / 25),
                    placeholder = { NameScreenNameScreenClosure2x2x1x4(configuration)() },
                    shape = RoundedCornerShape(2.dp),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Text
                    ),
                    keyboardActions = KeyboardActions(onDone = NameScreenNameScreenClosure2x2x1x2(manager)),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color(0xFF0B000000),
                        focusedBorderColor = Color(64, 131, 250),
                        unfocusedBorderColor = Color(0xFF0B000000)
                    )
                )

                // The second field has the same setup for the last name, plus extra bottom padding
                // of screenHeightDp / 50 before the button.
                TextField(
                    value = lastName,
                    onValueChange = NameScreenNameScreenClosure2x2x1x7x1(lastNameState),
                    modifier = Modifier
                        .padding(
                            top = configuration.screenHeightDp.dp / 60,
                            bottom = configuration.screenHeightDp.dp / 50
                        )
                        .height(configuration.screenHeightDp.dp / 13)
                        .fillMaxWidth()
                        .onFocusChanged(NameScreenNameScreenClosure2x2x1x5x1(onFocusTextFieldsState)),
                    singleLine = true,
                    textStyle = TextStyle(fontSize = configuration.screenWidthDp.sp / 25),
                    placeholder = { NameScreenNameScreenClosure2x2x1x8(configuration)() },
                    shape = RoundedCornerShape(2.dp),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Text
                    ),
                    keyboardActions = KeyboardActions(onDone = NameScreenNameScreenClosure2x2x1x6(manager)),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color(0xFF0B000000),
                        focusedBorderColor = Color(64, 131, 250),
                        unfocusedBorderColor = Color(0xFF0B000000)
                    )
                )

                // Runs during composition, so the flag always matches the current names. "Ana"
                // with "  " gives false, because the second name trims to empty; "Ana" with "Ruiz"
                // gives true.
                enableButtonNext = firstName.trim().isNotEmpty() && lastName.trim().isNotEmpty()

                // The click handler receives the keyboard controller, the view model, the
                // navigation controller and all three state holders. It can therefore check the
                // enabled flag and read both names at click time.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(id = com.belsania.lab4physics.R.color.green_button))
                        .height(configuration.screenHeightDp.dp / 14)
                        .fillMaxWidth()
                        .clickable(
                            onClick = NameScreenNameScreenClosure2x2x1x9(
                                keyboardController,
                                loginRegisterViewModel,
                                navController,
                                enableButtonNextState,
                                firstNameState,
                                lastNameState
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is dimmed to 50% alpha while either name is blank.
                    Text(
                        stringResource(com.belsania.lab4physics.R.string.new_loginRegister_name_button),
                        color = if (enableButtonNext) Color.White else Color.White.copy(alpha = 0.5f),
                        fontSize = configuration.screenWidthDp.sp / 22,
                        fontFamily = getNunitoBold()
                    )
                }
            }

        }

    }
    // Drawn after the Scaffold, so it overlays the form.
    if (isLoading.value) {
        LoadingView()
    }
    // Uses fixed password-error title and message strings, not text from the response, and
    // onDismiss stops loading.
    SnackBarApiResponse(
        apiResponse,
        message = stringResource(com.belsania.lab4physics.R.string.new_loginRegister_taskbar_msg_pass_error),
        titleAlertDialog = stringResource(com.belsania.lab4physics.R.string.new_loginRegister_taskbar_title_pass_error),
        type = TaskInfoType.ALERT_DIALOG,
        onDismiss = {
            loginRegisterViewModel.stopLoading()
        }
    )
}
