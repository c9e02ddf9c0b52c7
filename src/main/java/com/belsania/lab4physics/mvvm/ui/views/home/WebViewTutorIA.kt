/*
 * Shows a web page in a Compose screen whose top bar holds only a back arrow and a reload button.
 * The activity takes a URL from its intent and passes it to WebViewTutorIA, which keeps the title,
 * back-history and loading state and places an embedded android WebView below the bar.
 * WebViewContentIA builds the view through remembered factory and update lambdas. setupWebViewIA
 * attaches the page and progress callbacks that feed that state, and then starts the load. When a
 * network is present it uses the default cache mode rather than preferring cached content.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Expects a string extra keyed URL; if the extra is missing, toString turns it into the text null.
 */
class WebViewTutorIA: ComponentActivity() {
    var url: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("URL").toString()
        setContent {
            Lab4PhysicsTheme {
                WebViewTutorIA(url = url)
            }
        }
    }
}

@Composable
fun WebViewTutorIA(url: String) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalContext.current
    // Delegated state, so assigning linkText inside the content callback writes the underlying
    // MutableState.
    var linkText by remember { mutableStateOf("") }
    // Set by the content callbacks and read by the top bar when the bar composes.
    var webView: WebView? = null
    var canGoBack by remember { mutableStateOf(false) }
    // Kept as a MutableState object rather than a delegate because WebViewContentIA and
    // setupWebViewIA write its value directly.
    val isVisible = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            WebViewTopBarIA(backDispatcher, webView, linkText, context)
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            WebViewContentIA(
                url,
                { webView = it },
                { linkText = it },
                { canGoBack = it },
                isVisible
            )

            // Drawn after the page in the Box, so it sits above the page while load progress is
            // under 50.
            if (isVisible.value) {
                LoadingIndicatorIA()
            }
        }
    }
}

@Composable
fun WebViewTopBarIA(
    onBackPressedDispatcher: OnBackPressedDispatcher?,
    webView: WebView?,
    linkText: String,
    context: Context
) {
    // The back arrow goes to the activity dispatcher through a safe call, so it does nothing when
    // no owner is provided.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { WebViewActionsIA(webView, context) },
        backgroundColor = Color.White
    )
}

@Composable
fun WebViewActionsIA(webView: WebView?, context: Context) {
    // Reloads the current page; a tap while the reference is null does nothing.
    IconButton(onClick = { webView?.reload() }) {
        Icon(Icons.Filled.Refresh, contentDescription = null)
    }
}

@Composable
fun WebViewContentIA(
    url: String,
    webView: (WebView) -> Unit,
    linkText: (String) -> Unit,
    backEnabled: (Boolean) -> Unit,
    isVisible: MutableState<Boolean>
) {
    // Keyed on every input, so a change in any of them gives a new factory lambda; AndroidView
    // still calls its factory only when it first creates the view.
    val factory: (Context) -> WebView = remember(url, linkText, backEnabled, isVisible, webView) {
        { ctx ->
            WebView(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                setupWebViewIA(this, ctx, url, linkText, backEnabled, isVisible)
                webView(this)
            }
        }
    }

    // Runs on recomposition and hands the existing view back through the webView callback.
    val update = remember(webView) { { wv: WebView -> webView(wv) } }

    AndroidView(factory = factory, update = update)
}

fun setupWebViewIA(
    webView: WebView,
    context: Context,
    url: String,
    linkText: (String) -> Unit,
    backEnabled: (Boolean) -> Unit,
    isVisible: MutableState<Boolean>
) {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Comparing with true turns a null network info into false, so the view is treated as offline.
    val isConnected = cm.activeNetworkInfo?.isConnectedOrConnecting == true

    webView.settings.javaScriptEnabled = true
    webView.webViewClient = object : WebViewClient() {
        // Reports the tapped link URL as the title text, then returns the default so the WebView
        // loads the link itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            linkText(request?.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        // At each page start, clears the overlay flag and records whether the history allows going
        // back.
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            linkText(view.title ?: "")
            backEnabled(view.canGoBack())
            isVisible.value = false
        }

        override fun onPageFinished(view: WebView, url: String?) {
            linkText(view.title ?: "")
            isVisible.value = false
        }
    }

    webView.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress 20 shows the overlay, and 50 or above hides it.
            isVisible.value = newProgress < 50
        }
    }

    // Offline: serve only from cache
    webView.settings.cacheMode = if (isConnected) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ONLY
    // The load begins only after both clients and the cache mode are set, so the first page
    // already reports its progress and title.
    webView.loadUrl(url)
}

/**
 * Same layout as LoadingIndicator: a centred spinner and a caption drawn over the page.
 */
@Composable
fun LoadingIndicatorIA() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            color = Color(64, 131, 250)
        )
        Text(
            text = stringResource(id = R.string.loading_blog_settings),
            color = Color(64, 131, 250),
            fontWeight = FontWeight.Bold,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Center
        )
    }
}
