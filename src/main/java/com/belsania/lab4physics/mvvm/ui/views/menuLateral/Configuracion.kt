/*
 * Shows a web page inside a Compose screen through an embedded WebView and lays a loading
 * indicator over it while the page loads. Connectivity is checked once, when the WebView is
 * created. When online, WebView callbacks set the loadingState and progressState flags. When
 * offline, pages come only from the cache and no progress callbacks are installed. The webview
 * reference used by the back handler is set by the factory and again on every update pass.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.RobotoRegular

@Composable
fun Configuracion() {
    // Controls the overlay. The WebView callbacks write it, which causes the Box below to
    // recompose.
    val loadingState = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0.0f) }
    // Holds canGoBack as read when each page starts loading. It enables the BackHandler so that
    // system back moves through the page history instead of being handled elsewhere.
    val progressState = remember { mutableStateOf(false) }

    // This is a plain local, not remembered, so it is null again on every recomposition. The
    // update block reassigns it so the BackHandler lambda can reach the current WebView.
    var webview: WebView? = null

    Box(
        modifier = Modifier.fillMaxSize().padding(bottom = 50.dp)
    ) {
        // The factory runs once, when the view is first created. The update block runs after
        // creation and after every recomposition.
        AndroidView(
            factory = {
                WebView(it).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo

                    // This is evaluated only here, so a later change in connectivity does not swap
                    // the clients or the cache mode.
                    val isInternetAvailable =
                        activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                    settings.javaScriptEnabled = true

                    if (isInternetAvailable) {
                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                                progressState.value = view.canGoBack()
                                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                                loadingState.value = false
                            }

                            override fun onPageFinished(view: WebView, url: String) {
                                loadingState.value = false
                            }
                        }
                        webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView, newProgress: Int) {

                                // Progress is reported from 0 to 100. With 10, 30, 50 the overlay
                                // shows and then hides at exactly 50. With 10, 80 it stays shown
                                // until onPageFinished clears it.
                                if (newProgress < 50) {
                                    loadingState.value = true
                                }
                                if (newProgress == 50) {
                                    loadingState.value = false
                                }
                            }
                        }
                        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    }

                    // Offline: serve only what is already cached
                    if (!isInternetAvailable) {
                        // No chrome client is installed here, so loadingState stays false and the
                        // overlay never appears offline.
                        webViewClient = WebViewClient()
                        loadingState.value = false
                        settings.cacheMode = WebSettings.LOAD_CACHE_ONLY
                    }
                    loadUrl("https://company-site.example/es/privacidad-y-terminos-app/")
                   webview = this
                }
            },
            update = {
                webview = it
            }
        )

        // When it is disabled, the back press goes to whatever other handler is registered.
        BackHandler(enabled = progressState.value) {
            webview?.goBack()

        }

        // It is drawn after the AndroidView inside the Box, so the centered indicator and label
        // sit on top of the page.
        if (loadingState.value) {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = Color(64,131,250)
                )
                Text(
                    text = stringResource(id = R.string.loading_blog_settings),
                    color = Color(64,131,250),
                    fontFamily = RobotoRegular,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
