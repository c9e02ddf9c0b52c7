/*
 * Shows the confirmation after a registration succeeds: an image, two headings and a green pill
 * button, all scaled from the screen size. It observes two streams from LoginRegisterViewModel, a
 * loading flag collected as a StateFlow and an API response observed as LiveData. The loading view
 * and the response snackbar are emitted after the Scaffold. Tapping the button does nothing while
 * offline. Otherwise it routes students to the join-classroom options screen and every other user
 * type to goToHomeV3.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import androidx.compose.runtime.Composable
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.composable.LoadingView
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold

/**
 * Empty composable; TopToolBar just invokes it, leaving the Scaffold's top bar slot blank.
 */
private val successfulRegistrationContent: @Composable () -> Unit = {}

// The top bar of the success screen is empty.
@Composable
fun TopToolBar() = successfulRegistrationContent()

@Composable
fun SuccessfullRegistrationScreen(
    loginRegisterViewModel: LoginRegisterViewModel,
    navController: NavHostController
) {
    val configuration = LocalConfiguration.current

    // collectAsState without an initial value means isLoading() exposes a StateFlow, whose current
    // value is used on first composition.
    val isLoadingState = loginRegisterViewModel.isLoading().collectAsState()
    // Until the LiveData emits, an empty ApiResponseModel is supplied so the snackbar below always
    // receives a non-null model.
    val apiResponseData: State<ApiResponseModel> =
        loginRegisterViewModel.apiResponse.observeAsState(
            initial = ApiResponseModel()
        )

    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = { TopToolBar() },
    ) {

        // Padding is a 25th of the width, 14.4dp on a 360dp screen; title sizes come to 30sp and
        // 20sp there.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = configuration.screenWidthDp.dp / 25),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.success_img),
                contentDescription = "",
                modifier = Modifier.padding(18.dp)
            )

            // Title
            Text(
                stringResource(R.string.new_loginRegister_successfulreg_title1),
                fontSize = configuration.screenWidthDp.sp / 12,
                style = TextStyle(
                    color = Color.Black,
                    textAlign = TextAlign.Center
                ),
                fontFamily = nunitoBold
            )
            // Title
            Text(
                stringResource(R.string.new_loginRegister_successfulreg_title2),
                fontSize = configuration.screenWidthDp.sp / 18,
                style = TextStyle(
                    color = Color(0xFF4D4D4D),
                    textAlign = TextAlign.Center
                ),
                fontFamily = nunitoBold
            )

            // Padding is applied before clip and background, so the 30dp gap above stays
            // uncoloured. RoundedCornerShape(50) is 50 percent, giving fully rounded ends. Height
            // is a 14th of the screen, about 51dp at 720dp.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .clip(RoundedCornerShape(50))
                    .background(colorResource(id = R.color.green_button))
                    .height(configuration.screenHeightDp.dp / 14)
                    .fillMaxWidth()
                    .clickable {
                        // When isOnline() is false the tap is ignored with no feedback.
                        if (loginRegisterViewModel.isOnline()) {
                            // Only STUDENT goes to the join-classroom route; any other userType
                            // value, including ones added later, falls to goToHomeV3.
                            if (loginRegisterViewModel.userType == UICombinationParamEnum.STUDENT) {
                                navController.navigate(LoginRegisterNavigationRoutesEnum.JOIN_CLASSROOM_OPTIONS_SCREEN.value)
                            } else {
                                loginRegisterViewModel.goToHomeV3()
                            }
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(id = R.string.new_loginRegister_successfulreg_btn),
                    color = Color.White,
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontFamily = nunitoBold,
                )
            }
        }
    }

    // Re-evaluated whenever the collected flag changes, so the loading view appears and disappears
    // with the view model's state.
    if (isLoadingState.value) {
        LoadingView()
    }

    // Given the latest response each recomposition. The trailing callback calls stopLoading on the
    // view model, which is how the loading flag above can be cleared from this screen.
    SnackBarApiResponse(
        apiResponse = apiResponseData.value,
        type = TaskInfoType.ALERT_DIALOG
    ) {
        loginRegisterViewModel.stopLoading()
    }
}
