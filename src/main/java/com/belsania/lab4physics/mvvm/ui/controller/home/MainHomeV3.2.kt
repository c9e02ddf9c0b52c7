package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.dashboard.landingpage.code_activation.CodeActivationTextField as ActivationCodeTextField
import com.belsania.lab4physics.dashboard.landingpage.code_activation.CodeInstructionsText as ActivationCodeInstructionsText
import com.belsania.lab4physics.dashboard.landingpage.code_activation.CodeScreenTitle as ActivationCodeScreenTitle
import com.belsania.lab4physics.mvvm.data.model.home.BottomMenuContent
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.utils.Utils
import com.belsania.lab4physics.ui.theme.largeCorners
import com.belsania.lab4physics.ui.theme.typography
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainHomeV3 : Hilt_MainHomeV3() {

    val utils = Utils()
    val homeViewModel: HomeViewModel by viewModels()
    val premiumViewModel: PremiumViewModel by viewModels()

    // Only single-pointer touches are delivered
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return ev != null && (ev.pointerCount == 1 && super.dispatchTouchEvent(ev))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreenFullScreen()
        utils.processAppUpgrade(this)
        TrackerFactory.getCurrentMix().properties
            .registerSuperProperties(TrackerProperties.source_name.name, "ACMEAPP")
        setContent {
            Lab4PhysicsTheme {
                HomeContent(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setSettingScreenFullScreen()
    }

    @Composable
    fun Navigation(
        mainHomeV3: MainHomeV3,
        navController: NavHostController,
        onReloadTest: (Boolean) -> Unit,
        onShowBottomBar: (Boolean) -> Unit,
    ) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            NavigationContent(
                navController = navController,
                activity = mainHomeV3,
                homeActivity = this,
                loadRewardsTab = onReloadTest,
                showBottomBar = onShowBottomBar
            )
        }
    }

    @Composable
    fun BottomMenuCode(
        item: BottomMenuContent,
        isSelected: Boolean = false,
        activeHightColor: Color = Color.Blue,
        activeTextColor: Color = Color.White,
        inactiveTextColor: Color = Color.DarkGray,
        onItemClick: () -> Unit
    ) {


        Column(
            modifier = Modifier
                .clickable { }
                .width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                Image(
                    painter = painterResource(id = item.iconId),
                    contentDescription = item.title,
                    modifier = Modifier.size(80.dp),
                )
            }
        }
    }

    @Composable
    fun ClassRoom() {
        var isLoading by remember { mutableStateOf(false) }
        var isEnable by remember { mutableStateOf(true) }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                var activationText by remember { mutableStateOf("") }
                var codeDialogResponse by remember { mutableStateOf("") }
                val openDialog = remember { mutableStateOf(false) }

                // Shared code-activation widgets from the landing page
                ActivationCodeScreenTitle()
                ActivationCodeInstructionsText()
                ActivationCodeTextField(
                    activationText,
                    { activationText = it }
                )
                EnterCodeButton(
                    activationText,
                    onEnterClick = { lifecycleScope.launch { openDialog.showCodeDialog() } },
                    isEnable
                )
            }
        }
    }

    @Composable
    private fun CustomCircularIndicator(show: Boolean) {
        if (show) {
            CircularProgressIndicator()
        }
    }

    @Composable
    private fun EnterCodeButton(activationText: String, onEnterClick: (String) -> Unit, shouldEnable: Boolean) {
        Button(
            onClick = { onEnterClick(activationText) },
            enabled = shouldEnable
        ) {
            Text(
                text = stringResource(R.string.btn_enter)
            )
        }
    }

    @Composable
    private fun CodeDialog(
        openDialog: MutableState<Boolean>,
        code: String,
        codeMessage: (String) -> String,
        goBackToDashboard: () -> Unit
    ) {
        val dialogShape = largeCorners.medium

        AlertDialog(
            onDismissRequest = {
                openDialog.setToFalse()
            },
            confirmButton = { CodeDialogContent(openDialog, code, goBackToDashboard) },
            title = { CodeDialogTitle(code) },
            text = { CodeDialogConfirm(codeMessage, code) },
            shape = dialogShape
        )
    }

    @Composable
    private fun CodeInstructionsText() {
        Text(
            text = stringResource(R.string.dialog_enter_code_text),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.large_padding))
        )
    }

    @Composable
    private fun CodeScreenTitle() {
        Text(
            text = stringResource(R.string.dialog_enter_code_title),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.large_padding)),
            style = typography.h5
        )
    }

    @Composable
    fun CodeActivationTextField(
        text: String,
        onTextChange: (String) -> Unit
    ) {

        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.single_padding)
            ),
            label = { CodeActivationTextFieldLabel() }
        )
    }

    @Composable
    fun Rewards() {
        val uri = Uri.parse("https://acme-labs.example/en/science-education/brand-new-category-chemical-reactions/")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        val URL = "https://acme-labs.example/en/blog/"
        AndroidView(
            factory = { context -> WebView(context).apply { loadUrl(URL) } },
            update = { webView -> webView.loadUrl(URL) }
        )
    }

    @Composable
    fun Stickers() {
        val URL = "https://acme-labs.example/en/lab-in-your-pocket/"
        AndroidView(
            factory = { context -> WebView(context).apply { loadUrl(URL) } },
            update = { webView -> webView.loadUrl(URL) }
        )
    }

    @Composable
    fun MainScreen() {
        Scaffold(
            bottomBar = { MainScreenBottomBar() },
            content = { MainScreenContent() },
        )
    }

    fun setSettingScreenFullScreen() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setSettingScreenWithBottonBar() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
