package com.belsania.lab4physics.mvvm.ui.controller.home

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus.HelpScreen
import com.belsania.lab4physics.mvvm.ui.controller.premium.PremiumViewModel
import com.belsania.lab4physics.mvvm.ui.views.activation_cta.ActivationCtaMainScreen
import com.belsania.lab4physics.mvvm.ui.views.thematics.ThematicsScreen

class MainHomeV3 {

    @Composable
    fun Navigation(
        navController: NavHostController,
        mainHomeV3: MainHomeV3,
        onReloadTest: (Boolean) -> Unit,
        onShowBottomBar: (Boolean) -> Unit
    ) {
        NavHost(navController, startDestination = "home") {
            composable("home") {
                HomeContent(
                    mainHomeV3 = mainHomeV3,
                    onReloadTest = onReloadTest,
                    onShowBottomBar = onShowBottomBar,
                    navHostController = navController
                )
            }
            composable("podcast") {
                podcastScreen()
            }
            composable("premium") {
                PremiumContent(navController)
            }
            composable("trial") {
                TrialContent(navController)
            }
            composable("stickers") {
                stickersScreen()
            }
            composable("support") {
                SupportContent()
            }
            composable("downloads") {
                downloadsScreen()
            }
            composable("activation_cta") {
                PremiumViewModel.setViewOptionsEnable(true)
                PremiumViewModel.setViewJoinEvaluationEnable(false)
                PremiumViewModel.setViewJoinClassEnable(false)
                ActivationCtaMainScreen(onShowBottomBar = { onShowBottomBar(it) })
            }
            composable("activation_cta_teacher") {
                activationCtaTeacherScreen()
            }
            composable("class") {
                ClassRoom()
            }
            composable("rewards") {
                rewardsScreen()
            }
            composable("pantalla1") {
                pantalla1Screen()
            }
            composable("pantalla2") {
                HelpScreen(homeViewModel)
            }
            composable("pantalla3") {
                pantalla3Screen()
            }
            composable("pantalla4") {
                pantalla4Screen()
            }
            composable("article") {
                articleScreen()
            }
            composable("thematics") {
                ThematicsScreen(
                    navController = navController,
                    showBottomBar = true
                )
            }
            composable("thematics-hide-tabbar") {
                ThematicsScreen(
                    navController = navController,
                    showBottomBar = false
                )
                onShowBottomBar(false)
            }
            composable("thematic-detail") {
                thematicDetailScreen(navController)
            }
            composable("thematic-detail-hide-tabbar") {
                thematicDetailHideTabbarScreen(navController, onShowBottomBar)
            }
            composable("quizzes") {
                quizzesScreen(navController)
            }
            composable("exercise") {
                exerciseScreen(navController)
            }
            composable("exercise-hide-tabbar") {
                exerciseHideTabbarScreen(navController, onShowBottomBar)
            }
        }
    }


    // --------------------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------
    // Corutines
    private suspend fun openDrawer(scaffoldState: ScaffoldState) {
        scaffoldState.drawerState.open()
    }


    private class StickersWebViewFactory(private val mUrl: String) : (Context) -> WebView {
        override fun invoke(context: Context): WebView {
            return WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = WebViewClient()
                loadUrl(mUrl)
            }
        }
    }

    private class StickersWebViewUpdater(private val mUrl: String) : (WebView) -> Unit {
        override fun invoke(webView: WebView) {
            webView.loadUrl(mUrl)
        }
    }


    private class RewardsWebViewFactory(private val mUrl: String) : (Context) -> WebView {
        override fun invoke(context: Context): WebView {
            return WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = WebViewClient()
                loadUrl(mUrl)
            }
        }
    }

    private class RewardsWebViewUpdater(private val mUrl: String) : (WebView) -> Unit {
        override fun invoke(webView: WebView) {
            webView.loadUrl(mUrl)
        }
    }


}
