/*
 * Shows a screen that offers a premium trial, driven by four StateFlows from PremiumViewModel.
 * GetTrial reads those flows, loads two fonts and stacks GetTrialContent above GetTrialButton in a
 * white column. It then draws the loading screen, the trial dialog and an error snackbar on top,
 * each shown only while its flow says so. GetTrialContent shows a banner with a back arrow and the
 * title and body text. GetTrialButton records a tracking event and then calls trialConsumed on the
 * view model; the overlays react to whatever that call changes in the flows.
 */
package com.belsania.lab4physics.mvvm.ui.views.premium

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel

import org.json.JSONObject

/**
 * Root composable of the screen; every overlay below is redrawn whenever one of the collected
 * flows emits a new value.
 */
@SuppressLint("ResourceType")
@Composable
fun GetTrial(
    navController: NavController,
    premiumViewModel: PremiumViewModel,
) {
    val mContext = LocalContext.current
    // collectAsState subscribes for as long as this composable stays on screen, so each new flow
    // value triggers a recomposition.
    val isMostrandoDialogTrial by
        premiumViewModel.dialogTrial.collectAsState()
    val isCargando by
        premiumViewModel.isLoadingBlock.collectAsState()
    val isError by
        premiumViewModel.error.collectAsState()
    val errorMensaje by
        premiumViewModel.errorMsj.collectAsState()

    val configuration = LocalConfiguration.current
    // remember loads each font only once instead of on every recomposition; the !! throws if
    // getFont returns null. fonttNunito holds the nunitoblack face and becomes the title font,
    // while fonttNunitoBlack holds the nunitobold face and serves the body text and the button.
    val fonttNunito = remember {
        FontFamily(
            ResourcesCompat.getFont(mContext, R.font.nunitoblack)!!
        )
    }
    val fonttNunitoBlack = remember {
        FontFamily(
            ResourcesCompat.getFont(mContext, R.font.nunitobold)!!
        )
    }

    Column(
        modifier = Modifier
            .background(Color.White)
    ) {
        //1.Contenido
        GetTrialContent(
            modifier = Modifier,
            navController = navController,
            fontFamilyNunitoBlack = fonttNunito,
            fontFamilyNunitoBold= fonttNunitoBlack,
        )
        //2.Boton
        GetTrialButton(
            modifier = Modifier,
            fontFamilyNunitoBold= fonttNunitoBlack,
            navController =navController,
            viewModel= premiumViewModel
        )
    }

    // The comparison with true means only a true value shows the loading screen; false, or null if
    // the flow allows it, shows nothing.
    if (isCargando == true) {
        LoadingFullScreen()
    }

    if (isMostrandoDialogTrial) {
        // The backdrop colour flips with the system theme: white in dark mode, black in light
        // mode. The Box has no size modifier, so it only wraps DialogTrial.
        Box(
            modifier = Modifier
                .background(
                    if (isSystemInDarkTheme()) {
                        Color.White
                    } else {
                        Color.Black
                    }
                )
        ) {
            DialogTrial()
        }
    }

    // The error flag and the message are both asserted non-null; the snackbar appears only while
    // the flag is true and shows the current message text.
    if (isError!!) {
        // A square whose side is the screen height minus 10dp, with children pushed to its bottom
        // edge. For example, an 800dp-tall screen gives a 790dp by 790dp area, with the snackbar
        // near its bottom.
        Column(
            modifier = Modifier
                .size(configuration.screenHeightDp.dp - 10.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            Column() {
                Snackbar(
                    modifier = Modifier.padding(8.dp),
                    elevation = 10.dp
                ) {
                    Text(text = errorMensaje!!)
                }
            }
        }
    }
}

//1.Contenido
@Composable
fun GetTrialContent(
    modifier: Modifier,
    navController: NavController,
    fontFamilyNunitoBlack: FontFamily,
    fontFamilyNunitoBold: FontFamily
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box overlays its children, so the back arrow sits on the banner's top-left corner
        // instead of below it.
        Box(modifier = modifier.fillMaxWidth()) {
            //ImageBanner
            Image(
                painter = painterResource(id = R.drawable.banner_trial2),
                contentDescription = "Bienvenido",
                modifier = Modifier
                    .padding(
                        bottom = 17.dp
                    )
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            //Back
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 10.dp,
                        end = 10.dp,
                        bottom = 10.dp
                    )
                    .clickable {
                        // Leaves this screen by popping it off the navigation back stack; the view
                        // model is not involved.
                        navController.popBackStack()
                    },
                tint = Color.White
            )
        }
        //Texto
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 40.dp, top = 15.dp, end = 40.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title in the black face, using a fixed dark colour instead of a theme colour.
            Text(
                text = stringResource(R.string.try_premium_title_all_in_one),
                color = Color(75, 60, 60, 255),
                fontSize = 25.sp,
                textAlign = TextAlign.Center,
                style = TextStyle(fontFamily = fontFamilyNunitoBlack),
            )
            Spacer(
                modifier = Modifier
                    .height(
                        20.dp
                    )
            )
            // Inner column with an empty padding call, so it adds only full width and centring to
            // the body text.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.get_trial_all_in_one),
                    color = Color(77, 77, 77, 255),
                    fontSize = 16.sp,
                    style = TextStyle(fontFamily = fontFamilyNunitoBold),
                )
            }
        }
    }
}

//2.Boton
@Composable
fun GetTrialButton(
    modifier: Modifier,
    fontFamilyNunitoBold: FontFamily,
    navController: NavController,
    viewModel: PremiumViewModel
) {
    // The tracker is looked up again on every recomposition, and the click handler below uses the
    // instance from the latest composition.
    val currentMix = TrackerFactory.getCurrentMix()

    // In the parent column this takes whatever height the content leaves, and Bottom arrangement
    // pins the button to the bottom of that space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click first tracks PAYWALL_START_TRIAL_SELECTED with source_name set to LAB4UAPP,
        // then calls trialConsumed. Because the event is sent first, it is recorded whatever that
        // call does later. The 70dp top and bottom padding also keeps a gap of at least 70dp
        // between the button and the screen bottom.
        Button(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 25.dp,
                    top = 70.dp,
                    end = 25.dp,
                    bottom = 70.dp
                ),
            onClick = {
                val jsonObject = JSONObject()
                jsonObject.put(TrackerProperties.source_name.name, "LAB4UAPP")
                currentMix.track(TrackerEvents.PAYWALL_START_TRIAL_SELECTED.name, jsonObject)
                viewModel.trialConsumed()
            },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF1885F5))
        ) {
            // Alpha 222 out of 255 draws the label as white at about 87% opacity on the blue
            // button.
            Text(
                text = stringResource(R.string.start_trial),
                modifier = Modifier.padding(
                    top = 5.dp,
                    bottom = 5.dp
                ),
                fontSize = 18.sp,
                color = Color(255, 255, 255, 222),
                style = TextStyle(fontFamily = fontFamilyNunitoBold),
            )
        }
    }
}
