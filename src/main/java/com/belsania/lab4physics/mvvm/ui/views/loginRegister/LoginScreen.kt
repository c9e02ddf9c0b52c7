/*
 * Holds the first login step: an email field and a Next button, a Google-login entry, a
 * privacy-policy link, and a red environment banner in non-"Prod" builds. Next asks the view model
 * to check the email, with a start callback wired to LoginRegisterMain. The screen reacts to the
 * outcome only through three observed values: a route enum, a loading StateFlow and an
 * ApiResponseModel LiveData. A remembered flag makes sure a route value triggers navigation just
 * once while the screen stays composed. The Google dialog is shown only while the view model's
 * flag is true and is closed through the view model as well. AlertDialogLoginWithGoogle draws that
 * dialog.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.Composable
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.ConfigLoader
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.NunitoBold
import com.belsania.lab4physics.ui.theme.RobotoRegular

private val loginContent: @Composable () -> Unit = {}

/**
 * Pantalla principal de inicio de sesión.
 * Se pide el email al principio y, dependiendo si existe o no, se redirige a la pantalla de contraseña
 * para que este pueda iniciar sesión o a crear reemplazar su contraseña.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun LoginScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController,
    loginRegisterMain: LoginRegisterMain,
) {
    //region DEFINITIONS

    val configuration = LocalConfiguration.current
    // Used by the email field's Done action to clear focus, which also dismisses the keyboard.
    val manager = LocalFocusManager.current
    // Gives access to environmentMode, which decides whether the debug banner is drawn.
    val configLoader: ConfigLoader = Lab4BC.getConfigLoader()

    // Seeded from the view model's stored email, so coming back to this screen shows the last
    // address entered.
    val email = remember { mutableStateOf(loginRegisterViewModel.email) }
    // Read as a property here, unlike the isLoading() calls on the other screens. Its value
    // switches the loading overlay.
    val isLoading = loginRegisterViewModel.isLoading.collectAsState()
    // A Flow collected with false as its start value, so the Google dialog stays hidden until the
    // view model emits true.
    val openDialogGoogle = loginRegisterViewModel.openDialogGoogle.collectAsState(false)
    // The latest API response. An empty ApiResponseModel() is used before the first emission.
    val apiResponse = loginRegisterViewModel.apiResponse.observeAsState(ApiResponseModel())

    val nextBtnEnabled : MutableState<Boolean> = remember { mutableStateOf(email.value != "") }
    // Carries the route the view model wants next; NOTHING is the value before any emission.
    val nextRouteObserved = loginRegisterViewModel.nextScreenRoute.observeAsState(LoginRegisterNavigationRoutesEnum.NOTHING)
    val keyboardController : SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // Needed to start the browser activity for the privacy-policy link.
    val context : Context = LocalContext.current
    // Remembered, so it outlives recompositions but not this screen leaving composition. Once
    // true, later route emissions are ignored.
    var navigationDone : MutableState<Boolean> = remember { mutableStateOf(false)}

    //endregion DEFINITIONS

    //region LAUNCHED EFFECTS

    //Se disparará el evento una vez se confirme el email
    if (!navigationDone.value) {
        //Navegar a la siguiente pantalla una sola vez
        when (nextRouteObserved.value) {
            // These four routes navigate; NOTHING and any other value leave the screen where it
            // is.
            LoginRegisterNavigationRoutesEnum.PASSWORD_SCREEN ,
            LoginRegisterNavigationRoutesEnum.NEW_PASSWORD_SCREEN ,
            LoginRegisterNavigationRoutesEnum.ROL_SCREEN ,
            LoginRegisterNavigationRoutesEnum.SUCCESSFUL_REGISTER_SCREEN -> {
                // Set before navigate runs. A recomposition that happens while the route still
                // holds the same value then cannot push the destination a second time.
                navigationDone.value = true
                // The inner .value is the route string carried by the enum entry, which is what
                // NavHostController.navigate expects.
                navController.navigate(nextRouteObserved.value.value)
            }
            else -> Unit
        }
    }
    //endregion LAUNCHED EFFECTS

    //region SCREEN

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            //Mostrar alerta si estoy en debug
            Box(
                modifier = Modifier.height(configuration.screenHeightDp.dp / 5).fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Any mode other than exactly "Prod" shows the banner, so a differently cased or
                // empty mode string counts as non-production.
                if (configLoader.environmentMode != "Prod") {
                    // The top bar box is 1/5 of the screen height, 160dp on an 800dp-tall screen,
                    // and this banner column sits at its top.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The text joins the localized debug label, " : " and the raw mode name,
                        // on a red full-width strip.
                        Text(
                            modifier = Modifier.fillMaxWidth().background(Color.Red),
                            text = stringResource(id = R.string.debug_mode_indicator) +
                                    " : " + configLoader.environmentMode,
                            color = Color.White,
                            fontSize = (configuration.screenWidthDp.sp) / 20,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                }
                // A second column in the same Box is drawn at the top too, with the logo pushed to
                // the right edge by Alignment.End.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            horizontal = (configuration.screenWidthDp.dp) / 24,
                            vertical = 0.dp
                        ),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The logo's box is 1/5 of the width by 1/8 of the height, e.g. 72dp by 100dp
                    // on a 360x800dp screen, and FillWidth scales the image to that width.
                    Image(
                        modifier = Modifier
                            .width((configuration.screenWidthDp.dp) / 5)
                            .height(configuration.screenHeightDp.dp / 8),
                        painter = painterResource(
                            id = R.drawable.lab_4_u_logo
                        ),
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                // A gradient image fills the bottom third of the screen. Both content columns fill
                // the screen and are placed at the same origin, so the card column declared next
                // draws on top of this image.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(configuration.screenHeightDp.dp / 3),
                    painter = painterResource(
                        id = R.drawable.shapegrad_big_img
                    ),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                //region ONCARD
                //Login card
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(configuration.screenHeightDp.dp / 1.8f)
                        .padding(horizontal = (configuration.screenWidthDp.dp) / 24),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The heading size is width/16, which gives 22.5sp on a 360dp-wide screen.
                    Text(
                        modifier = Modifier.padding(bottom = 15.dp),
                        text = stringResource(id = R.string.new_loginRegister_login_title1),
                        color = Color.Unspecified,
                        fontSize = (configuration.screenWidthDp.sp) / 16,
                        fontWeight = FontWeight.W900,
                        fontFamily = NunitoBold
                    )
                    // The subheading is smaller, at width/22, about 16.4sp on a 360dp screen.
                    Text(
                        text = stringResource(id = R.string.new_loginRegister_login_title2),
                        color = Color(0xFF4d4d4d),
                        fontSize = (configuration.screenWidthDp.sp) / 22,
                        fontFamily = RobotoRegular
                    )
                    //region ONCARD EMAIL TEXT
                    TextField(
                        modifier = Modifier
                            .padding(vertical = (configuration.screenHeightDp.dp) / 50)
                            .height(configuration.screenHeightDp.dp / 13)
                            .fillMaxWidth(),
                        enabled = true,
                        value = email.value,
                        onValueChange = { mail ->
                            email.value = mail
                            nextBtnEnabled.value = !email.value.isNullOrBlank()
                        },
                        textStyle = TextStyle(fontSize = (configuration.screenWidthDp.sp) / 25),
                        placeholder = {
                            Text(
                                text = stringResource(id = R.string.new_loginRegister_login_email_placeholder),
                                color = Color(0xFFa8a9ac),
                                fontSize = (configuration.screenWidthDp.sp) / 25,
                                fontFamily = RobotoRegular
                            )
                        },
                        isError = false,
                        visualTransformation = VisualTransformation.None,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            manager.clearFocus()
                        }),
                        singleLine = true,
                        shape = RoundedCornerShape(2.dp),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = Color(0xFF4083FA),
                            unfocusedBorderColor = Color(0xFF0B000000),
                            backgroundColor = Color(0xFF0B000000)
                        )
                    )
                    //endregion ONCARD EMAIL TEXT
                    //region NEXT BUTTON
                    Box(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .clip(RoundedCornerShape(50))
                            .background(colorResource(id = R.color.green_button))
                            .height(configuration.screenHeightDp.dp / 14)
                            .fillMaxWidth()
                            .clickable(onClick = {
                                if (nextBtnEnabled.value) {
                                    //Esconder el teclado
                                    keyboardController?.hide()
                                    // Runs only when nextBtnEnabled is true; otherwise the tap
                                    // does nothing and the keyboard stays open. The start callback
                                    // hands over to LoginRegisterMain, which in turn gets a
                                    // callback that stops loading, and the end callback is empty.
                                    // Whatever follows reaches this screen only through the route,
                                    // loading and response values observed above.
                                    loginRegisterViewModel.checkForRegisteredEmail(
                                        email.value,
                                        onStartTaskDialogRequest = {

                                            loginRegisterMain.onCheckForRegisteredEmail(
                                                onStartTaskDialogRequest = {
                                                    loginRegisterViewModel.stopLoading()
                                                }
                                            )

                                        },
                                        onEndTaskDialogRequest = {}
                                    )
                                }
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        // The Box stays clickable even when disabled, so the enable rule lives in
                        // the click handler. The label only shows it, dimmed to 50% alpha when the
                        // email is blank.
                        Text(
                            text = stringResource(id = R.string.new_loginRegister_login_button),
                            color = if (nextBtnEnabled.value) Color.White else Color.White.copy(
                                alpha = 0.5f
                            ),
                            fontSize = (configuration.screenWidthDp.sp) / 22,
                            fontFamily = NunitoBold
                        )
                    } // Next button
                    //endregion NEXT BUTTON
                }
                //Login with google card
                Column(
                    modifier = Modifier
                        .height(configuration.screenHeightDp.dp / 4.5f)
                        .fillMaxWidth()
                        .padding(horizontal = (configuration.screenWidthDp.dp) / 24),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The second card is 1/4.5 of the screen height, about 178dp on an 800dp
                    // screen. SpaceEvenly spreads this title, the Google button and the policy
                    // text across that height.
                    Text(
                        text = stringResource(id = R.string.new_loginRegister_login_title_options),
                        color = Color.White,
                        fontSize = (configuration.screenWidthDp.sp) / 22,
                        fontFamily = RobotoRegular
                    )
                    //region ONCARD LOGIN WITH OPTIONS
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(configuration.screenHeightDp.dp / 16)
                            .border(
                                1.dp,
                                Color(0xFFd9d9d9),
                                shape = RoundedCornerShape(15.dp)
                            )
                            .clip(RoundedCornerShape(15.dp))
                            .clickable(onClick = {
                                //Mostrar alerta de login con google no soportado en la app
                                loginRegisterViewModel.openGoogleDialog()
                            })
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        // The Google icon and label are laid out in a row, centered as a group
                        // inside the button by the Box's Center alignment.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // An end padding of 15dp separates the icon from its label.
                            Image(
                                modifier = Modifier
                                    .padding(end = 15.dp),
                                painter = painterResource(id = R.drawable.googleg_standard_color_18),
                                contentDescription = "",
                            )
                            // The label text is grey on the button's white background.
                            Text(
                                text = stringResource(id = R.string.new_loginRegister_login_google),
                                color = Color(0xFF6d6d6d),
                                fontSize = (configuration.screenWidthDp.sp) / 25,
                                fontFamily = RobotoRegular
                            )
                        }
                    }
                    //endregion ONCARD LOGIN WITH OPTIONS
                    //region TERMS AND PRIVACY ON POLICY
                    val privacyPolicyUrl = stringResource(id = R.string.url_privacy_policy)
                    // Builds two styled spans: the lead-in text plus a trailing space, then the
                    // bold link text. Only the second span carries the URL annotation.
                    val annotatedTermsAndPrivacyText = buildAnnotatedString {
                        // The lead-in span is white, light weight, at width/30 sp.
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = (configuration.screenWidthDp.sp) / 30,
                                fontWeight = FontWeight.W300,
                                fontFamily = RobotoRegular
                            )
                        ) {
                            // The space is appended here, so the link text does not run into the
                            // lead-in.
                            append(stringResource(id = R.string.new_loginRegister_login_terms_privacy_1) + " ")
                        }

                        // The link span is bold and one step larger, at width/29 sp.
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = (configuration.screenWidthDp.sp) / 29,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = RobotoRegular
                            )
                        ) {
                            // Records the builder length before the link text is appended. The
                            // annotation then covers exactly the link characters: a 20-character
                            // lead-in plus a 14-character link gives the range 20..34.
                            val privacyStart = length
                            // The annotation's end is read as `length` after this append, so it
                            // includes every character of this string.
                            append(stringResource(id = R.string.new_loginRegister_login_terms_privacy_2))

                            // We add an "URL" annotation scoped from the start of this text to the end of the text
                            addStringAnnotation(
                                tag = "URL",
                                annotation = privacyPolicyUrl,
                                start = privacyStart,
                                end = length
                            )
                        }
                    }

                    // A tap looks for URL annotations between offset 0 and the tapped offset. With
                    // the link at 20..34, a tap at 25 overlaps it and opens the link, while a tap
                    // at 5 finds nothing. The annotation's item is also compared with the policy
                    // URL before any intent is built.
                    ClickableText(
                        modifier = Modifier,
                        text = annotatedTermsAndPrivacyText,
                        style = TextStyle(
                            textAlign = TextAlign.Center, lineHeight = (configuration.screenHeightDp).sp / 50
                        ),
                        onClick = { offset ->
                            annotatedTermsAndPrivacyText.getStringAnnotations(
                                tag = "URL",
                                start = 0,
                                end = offset,
                            )
                                .firstOrNull()
                                ?.let { annotation ->
                                    if (annotation.item == privacyPolicyUrl) {
                                        // Abrir url
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(privacyPolicyUrl)
                                        )
                                        // A plain ACTION_VIEW intent is started with no options
                                        // bundle, so the system picks the app that handles the
                                        // URL.
                                        ContextCompat.startActivity(context, intent, null)
                                    }
                                }
                        }
                    )
                    //endregion TERMS AND PRIVACY ON POLICY
                }
                //endregion ONCARD
            }
        }
    )

    //region MODALS FOR NO EMAIL LOGIN

    if (openDialogGoogle.value) {
        // Shown only while the view model's Google-dialog flag is true. Both callbacks end with
        // closeDialogGoogle, and that call is what removes the dialog, because the dialog keeps no
        // open state of its own.
        AlertDialogLoginWithGoogle(onConfirm = {
            loginRegisterMain.onLoginWithGoogle()
            loginRegisterViewModel.closeDialogGoogle()
        }
        ){
            // The trailing lambda is the onDismiss argument.
            loginRegisterViewModel.closeDialogGoogle()
        }
    }

    //endregion MODALS FOR NO EMAIL LOGIN

    //region LOADING MODAL
    if (isLoading.value)
        // Drawn after the Scaffold and the dialog, so it covers both while loading is true.
        LoadingView()


    // Title and message are string resource IDs carried on the response, resolved on every
    // composition. This includes the empty ApiResponseModel() used before the first emission, and
    // onDismiss clears the loading flag.
    SnackBarApiResponse(
        apiResponse = apiResponse.value,
        type = TaskInfoType.ALERT_DIALOG,
        onDismiss = { loginRegisterViewModel.stopLoading() },
        titleAlertDialog = stringResource(id = apiResponse.value.stringIdTitleTaskBar),
        message = stringResource(id = apiResponse.value.stringIdMessageTaskBar)
    )
    //endregion LOADING MODAL

    //endregion SCREEN
}

/**
 * Draws the Google-login notice as a Material AlertDialog: a bold title, a grey message and a blue
 * "OK" text. The only clickable element is that "OK" text, which calls onDismiss.
 */
@Composable
fun AlertDialogLoginWithGoogle(onConfirm : () -> Unit, onDismiss : () -> Unit) {
    // Paddings and font sizes scale with the screen width, e.g. the title is 360/20 = 18sp on a
    // 360dp-wide screen.
    val configuration = LocalConfiguration.current
    // onDismissRequest is empty, so tapping outside or pressing back does not close the dialog.
    // The caller has to clear its own flag from onDismiss, and the OK text is placed in
    // dismissButton while confirmButton is empty.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        modifier = Modifier.padding(horizontal = 15.dp),
        dismissButton = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = (configuration.screenWidthDp.dp) / 30)
                    .padding(horizontal = (configuration.screenWidthDp.dp) / 30)
                    .padding(bottom = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed, non-localized "OK" label; the whole text is the click target.
                Text(
                    modifier = Modifier.clickable(onClick = { onDismiss() }),
                    text = "OK",
                    color = Color(0xFF4083FA),
                    fontWeight = FontWeight.Bold,
                    fontSize = (configuration.screenWidthDp.sp) / 25,
                    fontFamily = RobotoRegular,
                    textAlign = TextAlign.Center
                )
            }
        },
        title = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = (configuration.screenWidthDp.dp) / 30),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The title's bottom padding of 10dp separates it from the message.
                Text(
                    modifier = Modifier.padding(bottom = 10.dp),
                    text = stringResource(id = R.string.new_loginRegister_login_dialog_google_title),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = (configuration.screenWidthDp.sp) / 20,
                    fontFamily = RobotoRegular,
                    textAlign = TextAlign.Center
                )
                // The message color is black with partial alpha, which renders it as grey text.
                Text(
                    modifier = Modifier.padding(bottom = 10.dp),
                    text = stringResource(id = R.string.new_loginRegister_login_dialog_google_message),
                    color = Color(0xFF99000000),
                    fontSize = (configuration.screenWidthDp.sp) / 22,
                    fontFamily = RobotoRegular,
                    textAlign = TextAlign.Center
                )
            }
        },
        backgroundColor = Color.White
    )
}
