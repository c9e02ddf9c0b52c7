/*
 * Lets the user pick a role from four cards: teacher, student, parent and admin. Each card pairs a
 * string, an image and a UICombinationParamEnum value. Tapping a card hands the view model and
 * that card's entry to a click handler, and the screen then waits for the view model's route
 * LiveData. A remembered flag makes sure the password, new-password or successful-register route
 * triggers navigation only once while the screen is composed. A loading overlay and a response
 * dialog follow the view model's StateFlow and LiveData, and the dialog's text comes from resource
 * IDs on the response.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoBold

// Back button icon
private val rolContent: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.back_btn), contentDescription = stringResource(R.string.back))
}

/**
 * Draws the role list in a vertically centered column under a short top bar with a back button.
 */
@Composable
fun RolScreen(
    loginRegisterViewModel: LoginRegisterViewModel, navController: NavHostController
) {
    // Rebuilt on every composition. The card order on screen follows this list: teacher, student,
    // parent, admin.
    val infoRols = listOf(
        InfoRol(
            R.string.new_loginRegister_rol_teacher,
            R.drawable.grupo_6373,
            UICombinationParamEnum.TEACHER
        ),
        InfoRol(
            R.string.new_loginRegister_rol_student,
            R.drawable.grupo_6372,
            UICombinationParamEnum.STUDENT
        ),
        InfoRol(
            R.string.new_loginRegister_rol_parent,
            R.drawable.parent_btn,
            UICombinationParamEnum.PARENT
        ),
        InfoRol(R.string.new_loginRegister_rol_admin,
            R.drawable.admin_img,
            UICombinationParamEnum.ADMIN
        )
    )

    // The source of the proportional sizes below, e.g. card image size screenHeightDp / 8, which
    // is 100dp on an 800dp screen.
    val configuration = LocalConfiguration.current
    // Unwrapped to a plain Boolean; it switches the overlay at the end.
    val isLoading = loginRegisterViewModel.isLoading().collectAsState().value

    // An empty ApiResponseModel() is used before the first emission. Its resource IDs are still
    // resolved for the dialog.
    val apiResponse = loginRegisterViewModel.apiResponse.observeAsState(ApiResponseModel()).value

    // Unwrapped to the enum value; NOTHING is used before the first emission.
    val nextScreenRoute = loginRegisterViewModel.nextScreenRoute.observeAsState(LoginRegisterNavigationRoutesEnum.NOTHING).value


    /*
     * region Avoids navigating to the next screen more than once
     */

    var wentToTheNextScreen by remember { mutableStateOf(false) }

    // The flag is remembered, so it holds across recompositions for as long as the screen stays
    // composed.
    if (!wentToTheNextScreen) {
        // Only the three routes listed navigate. NOTHING, ROL_SCREEN and any other value leave the
        // user on this screen.
        when (nextScreenRoute) {
            // These routes are the possible outcomes of a role being picked.
            LoginRegisterNavigationRoutesEnum.PASSWORD_SCREEN,
            LoginRegisterNavigationRoutesEnum.NEW_PASSWORD_SCREEN,
            LoginRegisterNavigationRoutesEnum.SUCCESSFUL_REGISTER_SCREEN -> {
                // Set before navigate runs, so a recomposition that still sees the same route
                // cannot push it again.
                wentToTheNextScreen = true
                // The enum entry's .value is the route string passed to the navigation controller.
                navController.navigate(nextScreenRoute.value)
            }
            else -> {}
        }
    }

    // endregion

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = {
            Box(
                modifier = Modifier
                    .height(configuration.screenHeightDp.dp / 15)
                    .fillMaxWidth()
            ) {
                // The handler is built from the view model and the navigation controller on each
                // click and then called right away.
                IconButton(
                    onClick = { RolScreenRolScreenClosure1x1x1(loginRegisterViewModel, navController)() },
                ) {
                    // Uses the private back icon defined at the top of the file.
                    rolContent()

                }
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = configuration.screenWidthDp.dp / 25
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The size is computed from the raw float: a 360dp-wide screen gives 360 / 15 =
                // 24sp.
                Text(
                    stringResource(R.string.new_loginRegister_rol_title),
                    fontSize = (configuration.screenWidthDp.sp.value / 15).sp,

                    fontWeight = FontWeight.W900,
                    fontFamily = nunitoBold,
                    style = TextStyle(
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                )

                // One card per InfoRol entry; `it` is the current entry and is captured by that
                // card's click handler.
                infoRols.forEach {
                    // The shadow is applied before the clip with the same 35dp shape. The shadow
                    // keeps the card's outline, while the clip trims the white background and
                    // click ripple to the rounded corners.
                    Box(
                        modifier = Modifier
                            .padding(vertical = configuration.screenHeightDp.dp / 80)
                            .shadow(elevation = 5.dp,
                                shape = RoundedCornerShape(35.dp)
                            )
                            .clip(RoundedCornerShape(35.dp))
                            .background(Color.White)
                            .fillMaxWidth()
                            .clickable {
                                // The handler receives the view model and this card's InfoRol, so
                                // the tapped card decides which role value is used.
                                RolScreenRolScreenClosure2x1x1x1(loginRegisterViewModel, it)()
                            }
                    ) {
                        // The start padding of width/40 is 9dp on a 360dp screen.
                        Row(
                            modifier = Modifier.padding(start = configuration.screenWidthDp.dp / 40),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The card image is a square of height/8 plus 18dp padding on each
                            // side, so an 800dp screen gives a 100dp image inside a 136dp slot.
                            Image(
                                painter = painterResource(id = it.drawableId),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(18.dp)
                                    .size(configuration.screenHeightDp.dp / 8)
                            )
                            // The role label is sized width/20, 18sp on a 360dp screen, in grey
                            // bold text.
                            Text(
                                stringResource(it.nameStringId),
                                fontSize = (configuration.screenWidthDp.sp.value / 20).sp,
                                fontWeight = FontWeight.W900,
                                fontFamily = robotoBold,
                                style = TextStyle(
                                    color = Color(0xFF4D4D4D),
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }

                }
            }
        },
    )

    // region Loading and Snack


    if (isLoading) {
        // Drawn after the Scaffold, so it covers the role cards while loading.
        LoadingView()
    }

    // Title and message are string resource IDs taken from the response, and onDismiss clears the
    // loading flag.
    SnackBarApiResponse(
        apiResponse = apiResponse,
        message = stringResource(apiResponse.stringIdMessageTaskBar),
        titleAlertDialog =  stringResource(apiResponse.stringIdTitleTaskBar),
        type = TaskInfoType.ALERT_DIALOG,
        onDismiss = { loginRegisterViewModel.stopLoading() }
    )

    // endregion

}
