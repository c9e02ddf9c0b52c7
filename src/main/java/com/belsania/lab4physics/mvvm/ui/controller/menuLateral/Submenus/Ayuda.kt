/*
 * Builds a Compose help and support screen: a gradient header card shows support text, the
 * signed-in user's email and, outside "Prod", an environment banner, above a list with one item
 * drawn by a helper closure. The user comes from HomeViewModel's LiveData, and screen sizes come
 * from LocalConfiguration, so heights and font sizes scale with the device. A MutableState flag
 * shared with that list item decides whether the delete-account dialog appears. Confirming the
 * dialog logs out, opens the login activity at its login route and then opens the configured
 * account-deletion URL. Separate composables show the Android SDK level with a fixed app version
 * string, and build the dialog sized from the screen.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.event.TrackerFactory
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterMain
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterNavigationRoutesEnum
import com.belsania.lab4physics.ui.theme.NunitoBlack
import com.belsania.lab4physics.ui.theme.NunitoBold
import com.belsania.lab4physics.ui.theme.RobotoRegular

@Composable
fun HelpScreen(homeViewModel: HomeViewModel) {
    // Until the LiveData emits, an empty UserModel() is used, so the header renders before a user
    // is loaded.
    val state by homeViewModel.user.observeAsState(UserModel())
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val brushDegradate = listOf(
        colorResource(id = R.color.Degradado3),
        colorResource(id = R.color.Degradado4)
    )
    // The MutableState object and the delegated var below point at the same state, so a write
    // through either one recomposes this screen and toggles the dialog.
    val showAlertDialogDeleteAccountState = remember { mutableStateOf(false) }
    var showAlertDialogDeleteAccount by showAlertDialogDeleteAccountState
    // The tracker mix and the config loader are read on each recomposition and passed on: the mix
    // goes to the list item closure, and the loader drives the environment banner.
    val currentMix = TrackerFactory.getCurrentMix()
    val generalConfigLoader = Lab4BC.getConfigLoader()
    // Radius in dp for the card's two bottom corners; the top corners stay square.
    val sizeCompose = 40f
    // The outer column scrolls vertically, so content taller than the screen can still be reached.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //parte 1
        Box(modifier = Modifier.fillMaxHeight()) {
            // Height is screenHeightDp / 1.025, e.g. 800 dp tall gives about 780.5 dp for the card
            // and list together.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((configuration.screenHeightDp.dp.value / 1.025).dp)
            ) {
                // Card height is screenHeightDp / 1.8, e.g. 800 gives about 444.4 dp, and clipping
                // cuts its content to the rounded bottom shape.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((configuration.screenHeightDp.dp.value / 1.8).dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = sizeCompose.dp,
                                bottomEnd = sizeCompose.dp,
                            )
                        )
                ) {
                    // The header column fills the card with a vertical gradient between the two
                    // theme colours and spreads its children with SpaceAround.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    colors = brushDegradate
                                )
                            )
                            .padding(horizontal = 0.dp),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val textAboutUs = stringResource(id = R.string.about_support)
                        // Font size is screen width / 20, e.g. 400 dp wide gives 20 sp.
                        Text(
                            text = textAboutUs,
                            color = Color.White,
                            fontFamily = NunitoBlack,
                            textAlign = TextAlign.Center,
                            fontSize = configuration.screenWidthDp.sp / 20
                        )
                        // The comparison is exact and case-sensitive, so any environmentMode other
                        // than "Prod" shows the red banner with its mode name.
                        if (generalConfigLoader.environmentMode != "Prod") {
                            Text(
                                text = stringResource(id = R.string.debug_mode_indicator) + " : " + generalConfigLoader.environmentMode,
                                modifier = Modifier
                                    .background(Color.Red)
                                    .fillMaxWidth(),
                                color = Color.White,
                                fontSize = (configuration.screenWidthDp.sp.value / 20).sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The image box is 150 dp, and the 20 dp horizontal padding on each side
                        // shrinks the drawn picture to 110 dp wide.
                        Image(
                            modifier = Modifier
                                .size(150.dp)
                                .padding(horizontal = 20.dp),
                            painter = painterResource(id = R.drawable.img_support),
                            contentDescription = null
                        )
                        // The localized message is joined by a space to the user's email, so
                        // before the user loads it shows the empty UserModel's email.
                        Text(
                            text = stringResource(R.string.help_message_logged) + " " + "${state.email}",
                            modifier = Modifier
                                .width((configuration.screenWidthDp).dp)
                                .padding(horizontal = 20.dp),
                            color = Color.White,
                            fontFamily = RobotoRegular,
                            fontSize = configuration.screenWidthDp.sp / 20,
                            textAlign = TextAlign.Center
                        )
                        // Uses the same width, padding and width / 20 font size as the email line
                        // so the two paragraphs line up.
                        Text(
                            text = stringResource(R.string.biology_support_description_text),
                            modifier = Modifier
                                .width((configuration.screenWidthDp).dp)
                                .padding(horizontal = 20.dp),
                            color = Color.White,
                            fontFamily = RobotoRegular,
                            fontSize = configuration.screenWidthDp.sp / 20,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                //parte 2
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((configuration.screenHeightDp.dp.value / 2.2).dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The helper returns a lambda that is invoked at once with the LazyItemScope
                    // receiver (this); it gets the configuration, the shared dialog flag, the
                    // tracker mix and the context.
                    item(
                        content = { AyudaHelpScreenClosure1x1x1x2x1(
                            configuration,
                            showAlertDialogDeleteAccountState,
                            currentMix,
                            context
                        )(this) }
                    )
                }
            }
        }
    }

    // The dialog is composed only while the flag is true; dismissing sets it back to false, which
    // removes the dialog on the next recomposition.
    if (showAlertDialogDeleteAccount) {
        // On confirm, logOut runs first, then the login activity starts with the
        // "start-destination-route" extra set to LOGIN_SCREEN. The browser intent for
        // urlDeleteAccount starts last, so it opens above the login screen; if no app can handle
        // that view intent, startActivity throws ActivityNotFoundException after the login
        // activity has already been launched.
        AlertDialogDeleteAccount(
            onClickDismiss = {
                showAlertDialogDeleteAccount = false
            },
            onClickConfirm = {
                homeViewModel.logOut()
                val intentHome = Intent(context,LoginRegisterMain::class.java)
                intentHome.putExtra("start-destination-route",LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value)
                context.startActivity(intentHome)

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(homeViewModel.utils.config.urlDeleteAccount))
                context.startActivity(intent)

            }
        )
    }
}

/**
 * Stacks two grey lines at the bottom of a full-size column: the device's Build.VERSION.SDK_INT
 * and a fixed app version string. Text is sized at width / 28, e.g. 400 dp gives about 14.3 sp.
 */
@Composable
fun InfoAppCompose(){
    val configuration = LocalConfiguration.current
    val messageMarginFactor = 20f
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                start = messageMarginFactor.dp,
                top = 0.dp,
                end = messageMarginFactor.dp,
                bottom = 10.dp
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.help_version_android) + " " + Build.VERSION.SDK_INT,
            color = Color.Gray,
            fontSize = (configuration.screenWidthDp.sp.value / 28).sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.help_version_app) + " " + "3.2.17 633",
            color = Color.Gray,
            fontSize = (configuration.screenWidthDp.sp.value / 28).sp,
            textAlign = TextAlign.Center
        )
    }

}

/**
 * Shows a confirmation dialog whose confirm and dismiss buttons run the callbacks passed in, each
 * wrapped by a helper closure that also gets the configuration to draw its label.
 */
@Composable
fun AlertDialogDeleteAccount(
    onClickDismiss: () -> Unit,
    onClickConfirm: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // The dialog is screenWidthDp / 1.2 wide and a quarter of the screen height tall, e.g. 400 ×
    // 800 dp gives about 333.3 × 200 dp.
    val sizeCompose = Modifier.size(
        width = (configuration.screenWidthDp.dp.value / 1.2).dp,
        height = (configuration.screenHeightDp.dp) / 4,
    )
    // The callbacks are not passed to onDismissRequest; only the two buttons receive them. The
    // title uses width / 20 and the message width / 21, so on a 400 dp screen they are 20 sp and
    // about 19 sp.
    AlertDialog(
        onDismissRequest = AyudaAlertDialogDeleteAccountClosure,
        confirmButton = {
            TextButton(
                onClick = AyudaAlertDialogDeleteAccountClosure2x1x1(onClickConfirm),
                content = { AyudaAlertDialogDeleteAccountClosure2x2(configuration)(this) }
            )
        },
        modifier = sizeCompose,
        dismissButton = {
            TextButton(
                onClick = AyudaAlertDialogDeleteAccountClosure3x1x1(onClickDismiss),
                content = { AyudaAlertDialogDeleteAccountClosure3x2(configuration)(this) }
            )
        },
        title = {
            Text(
                text = stringResource(R.string.help_title_alert_dialog_delete_account),
                color = Color.Black,
                fontFamily = NunitoBold,
                style = TextStyle(
                    fontSize = configuration.screenWidthDp.sp / 20,
                    fontWeight = FontWeight.W600
                )
            )
        },
        text = {
            Text(
                text = stringResource(R.string.help_message_alert_dialog_delete_account),
                color = Color(0xFF989898),
                fontFamily = RobotoRegular,
                style = TextStyle(
                    fontSize = configuration.screenWidthDp.sp / 21
                )
            )
        },
        backgroundColor = Color.White,
        contentColor = Color.White
    )
}
