/*
 * Shows the screen where a user picks a new password for the email held by LoginRegisterViewModel,
 * with a strength bar under the field and a privacy-policy link at the foot. The composable keeps
 * the typed text, the visibility toggle, the strength progress, the strength label id, the bar
 * colour and the button flag in remembered MutableState holders. It passes those holders, not
 * their values, to separate callback objects for text changes, the trailing icon, the Done key and
 * the button click, so the callbacks can update them and the screen picks up the new values when
 * it recomposes. Sizes and font sizes are fractions of the screen size taken from
 * LocalConfiguration.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.getNunitoBold
import com.belsania.lab4physics.ui.theme.getRobotoRegular

/**
 * Needs an active NavHostController and the shared LoginRegisterViewModel; the back arrow and the
 * main button each get both of them. The opt-in covers LocalSoftwareKeyboardController, which is
 * experimental in Compose UI.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewPasswordScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController
) {
    // Screen width and height in dp drive every proportional size below; for example, a 360x800 dp
    // screen gives a top bar 80 dp tall and a side padding of 15 dp.
    val configuration = LocalConfiguration.current
    val focusManager = LocalFocusManager.current
    // Collecting the view model's loading stream as Compose state recomposes the screen each time
    // the flag flips, which shows or removes the LoadingView at the end.
    val isLoading by loginRegisterViewModel.isLoading().collectAsState()
    // Each value is kept in a remembered holder plus a delegated read-only view; the holder is
    // what the callbacks receive, and the delegate is what the layout reads. Without remember,
    // every recomposition would reset the password to an empty string.
    val passwordState = remember { mutableStateOf("") }
    val password by passwordState
    val showPasswordState = remember { mutableStateOf(false) }
    val showPassword by showPasswordState
    val enableButtonNextState = remember { mutableStateOf(false) }
    val enableButtonNext by enableButtonNextState
    // Starts at 0f, so the strength bar is empty until the change handler writes a new value;
    // LinearProgressIndicator clamps it to the 0..1 range.
    val securityLevelPassProgressState = remember { mutableStateOf(0f) }
    val securityLevelPassProgress by securityLevelPassProgressState
    // Holds a string resource id, not text; the label below resolves it with stringResource on
    // every recomposition, so swapping the id swaps the message.
    val textLevelPassIdState = remember { mutableStateOf(R.string.new_loginRegister_new_password_security_default) }
    val textLevelPassId by textLevelPassIdState
    // The bar starts red and only changes when the change handler writes a new colour.
    val colorProgressBarLevelPassState = remember { mutableStateOf(Color.Red) }
    val colorProgressBarLevelPass by colorProgressBarLevelPassState
    var flag by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            // Barra superior con botón
            Box(
                modifier = Modifier
                    .height(configuration.screenHeightDp.dp / 10) // 10% del alto
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The back arrow's handler receives the view model and the nav controller; what it
                // does with them lies in that handler object.
                IconButton(
                    onClick = NewPasswordScreenNewPasswordScreenClosure1x1x1(loginRegisterViewModel, navController)
                ) {
                    // With a null contentDescription, accessibility services get no label for this
                    // button.
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        },
        content = { paddingScaffold ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Imagen superior
                Image(
                    painter = painterResource(id = R.drawable.shapegrad_lit_img),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((configuration.screenHeightDp.dp.value / 4.8).dp), // Proporción de pantalla
                    contentScale = ContentScale.FillBounds
                )
                // This block is 1/10 of the screen height, 80 dp on an 800 dp screen. The title
                // and the email must fit in it, because the column does not grow.
                Column (
                    modifier = Modifier
                        .height(configuration.screenHeightDp.dp / 10)
                        .padding(horizontal = configuration.screenWidthDp.dp / 24), // Proporción de la pantalla
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The explicit fontSize overrides any size in the style, so only the colour
                    // comes from TextStyle; on a 360 dp wide screen this gives 18 sp.
                    Text(
                        text = stringResource(id = R.string.new_loginRegister_new_password_title_reg),
                        style = TextStyle(
                            color = Color.Black
                        ),
                        fontSize = configuration.screenWidthDp.sp/20, // Tamaño del texto = 1/20 del ancho
                        fontFamily = getNunitoBold(),
                    )
                    // Reads the email straight from the view model during composition, so it only
                    // updates when this screen recomposes; at 360 dp wide it is 14.4 sp.
                    Text(
                        text = loginRegisterViewModel.getEmail(),
                        style = TextStyle(
                            color = Color.Black
                        ),
                        fontSize = configuration.screenWidthDp.sp/25, // Tamaño del texto = 1/25 del ancho
                        fontFamily = getRobotoRegular()
                    )
                }
                // Columna inferior para el input de contraseña y el botón
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = configuration.screenWidthDp.dp / 24), // Proporción de la pantalla
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Título, campo de contraseña, nivel de seguridad y botón
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((configuration.screenHeightDp.dp.value / 1.8).dp), // Proporción de la pantalla
                    ) {
                        // Heading at a sixteenth of the width, 22.5 sp on a 360 dp screen.
                        Text(
                            text = stringResource(id = R.string.new_loginRegister_new_password_title1),
                            modifier = Modifier.padding(bottom = 5.dp),
                            fontSize = configuration.screenWidthDp.sp / 16, // Proporción de la pantalla
                            fontWeight = FontWeight.W900, // ExtraBold
                            fontFamily = getNunitoBold()
                        )
                        // Campo de texto de la contraseña
                        TextField(
                            value = password,
                            onValueChange = NewPasswordScreenNewPasswordScreenClosure2x3x1x2(
                                loginRegisterViewModel,
                                enableButtonNextState,
                                passwordState,
                                securityLevelPassProgressState,
                                textLevelPassIdState,
                                colorProgressBarLevelPassState
                            ),
                            modifier = Modifier
                                .padding(vertical = configuration.screenHeightDp.dp / 50) // Proporción de la pantalla
                                .height(configuration.screenHeightDp.dp / 13) // Proporción de la pantalla
                                .fillMaxWidth(),
                            enabled = true,
                            singleLine = true,
                            textStyle = TextStyle(
                                fontSize = configuration.screenWidthDp.sp / 25 // Proporción de la pantalla
                            ),
                            placeholder = NewPasswordScreenNewPasswordScreenClosure2x3x1x3(configuration),
                            trailingIcon = NewPasswordScreenNewPasswordScreenClosure2x3x1x4(showPasswordState, configuration),
                            visualTransformation = if (showPassword) {
                                // When showPassword is true, the characters are shown as typed;
                                // the trailing icon's handler is the one that holds the holder it
                                // can toggle.
                                VisualTransformation.None // Mostrar u ocultar contraseña
                            } else {
                                // PasswordVisualTransformation replaces each character with a mask
                                // on screen only; the password state keeps the real text.
                                PasswordVisualTransformation() // Ocultar por defecto
                            },
                            keyboardOptions = KeyboardOptions( //Para configurar el teclado
                                keyboardType = KeyboardType.Password, // Definir tipo de teclado
                                imeAction = ImeAction.Done // Acción de listo
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = NewPasswordScreenNewPasswordScreenClosure2x3x1x1(focusManager)
                            ),
                            shape = RoundedCornerShape(2.dp),
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                focusedBorderColor = Color(64, 131, 250),
                                unfocusedBorderColor = Color(0xFF0B000000),
                                backgroundColor = Color(0xFF0B000000)
                            )
                        )
                        // Progress and colour both come from state written by the change handler,
                        // so bar length and colour follow each keystroke that handler processes.
                        LinearProgressIndicator(
                            progress = securityLevelPassProgress,
                            modifier = Modifier
                                .padding(top = configuration.screenHeightDp.dp / 80) // Proporción de la pantalla
                                .fillMaxWidth()
                                .height(8.dp),
                            color = colorProgressBarLevelPass,
                            backgroundColor = Color.LightGray
                        )

                        // Right-aligned strength message; the bottom padding of 1/15 of the width
                        // (24 dp at 360 dp) separates it from the button.
                        Text(
                            text = stringResource(id = textLevelPassId),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(
                                    top = configuration.screenWidthDp.dp / 60, // Proporción de la pantalla
                                    bottom = configuration.screenWidthDp.dp / 15 // Proporción de la pantalla
                                ),
                            color = Color.Black,
                            fontSize = configuration.screenWidthDp.sp / 24, // Proporción de la pantalla
                            fontFamily = getRobotoRegular(),
                            textAlign = TextAlign.Right
                        )
                        // Botón principal
                        Box(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .clip(RoundedCornerShape(50))
                                .background(colorResource(id = R.color.green_button))
                                .height(configuration.screenHeightDp.dp / 14) // Proporción de la pantalla
                                .fillMaxWidth()
                                .clickable(
                                    onClick = NewPasswordScreenNewPasswordScreenClosure2x3x1x5(
                                        keyboardController,
                                        loginRegisterViewModel,
                                        navController,
                                        enableButtonNextState,
                                        passwordState
                                    )
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The label is at half opacity when enableButtonNext is false. The Box
                            // above stays clickable either way, so any gating by that flag happens
                            // inside the click handler, which receives the same holder.
                            Text(
                                text = stringResource(id = R.string.new_loginRegister_new_password_button),
                                color = if (enableButtonNext) {
                                    // The strength message, the bar colour and this label colour
                                    // all read state written from outside this function, so the
                                    // handler objects must keep writing the same holders that were
                                    // passed in.
                                    Color.White // Color cuando está habilitado
                                } else {
                                    // copy with alpha 0.5f keeps the white hue and halves only its
                                    // opacity.
                                    Color.White.copy(alpha = 0.5f) // Color cuando está deshabilitado
                                },
                                fontSize = configuration.screenWidthDp.sp / 22, // Proporción de la pantalla
                                fontFamily = getNunitoBold()
                            )
                        }
                    }
                }
                // Base de la pantalla
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = configuration.screenWidthDp.dp / 24) // Proporción de la pantalla
                        .padding(bottom = configuration.screenHeightDp.dp / 31), // Proporción de la pantalla
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The URL is resolved here, in composable scope, because stringResource cannot
                    // be called from the click callback.
                    val urlPrivacyPolicy = stringResource(id = R.string.url_privacy_policy)
                    // Builds one AnnotatedString with two styled runs; only the second run carries
                    // a URL annotation, so taps on the first run find no annotation.
                    val textTerms = buildAnnotatedString {
                        // White text; whether it shows depends on the background the image and
                        // layout put behind this column.
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = configuration.screenWidthDp.sp / 30, // Proporción de la pantalla
                                fontFamily = getRobotoRegular()
                            )
                        ) {
                            // Añade el primer texto
                            append(stringResource(id = R.string.new_loginRegister_login_terms_privacy_1) + " ")
                        }
                        // The second run is one sp step larger (a 29th instead of a 30th of the
                        // width) and extra bold, so the link stands out.
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = configuration.screenWidthDp.sp / 29, // Proporción de la pantalla
                                fontWeight = FontWeight.ExtraBold, // Aplica negrita
                                fontFamily = getRobotoRegular()
                            )
                        ) {
                            // Añade el segundo texto (clickable)
                            val privacyStart = length
                            // length is read before and after this append, so the annotation
                            // covers exactly the appended text; for example, if the first run plus
                            // its space is 40 characters and this text is 18, the range is 40 to
                            // 58.
                            append(stringResource(id = R.string.new_loginRegister_login_terms_privacy_2))
                            // Tagged "URL" with the policy address. The click handler gets the
                            // same AnnotatedString and URL, so it can look up annotations at the
                            // tapped offset.
                            addStringAnnotation(
                                "URL",
                                urlPrivacyPolicy,
                                privacyStart,
                                length
                            )
                        }
                    }
                    // ClickableText passes the tapped character offset to onClick; the handler
                    // also receives the Context it may need to start an activity.
                    ClickableText(
                        text = textTerms,
                        style = TextStyle(
                            textAlign = TextAlign.Center,
                            lineHeight = configuration.screenHeightDp.sp / 50
                        ),
                        onClick = NewPasswordScreenNewPasswordScreenClosure2x4x1(textTerms, urlPrivacyPolicy, context)
                    )
                }
            }
        }
    )
    // Emitted after the Scaffold on each recomposition while isLoading is true; when the flag
    // turns false, the view leaves composition.
    if (isLoading) {
        // Whether this covers the form depends on how the caller's layout places the two children.
        LoadingView()
    }
}
