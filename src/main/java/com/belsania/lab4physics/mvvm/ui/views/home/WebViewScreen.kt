/*
 * Shows a web page inside a Compose screen. The activity reads a URL from its launching intent and
 * passes it to WebView, which builds a scaffold with a top bar and an embedded android WebView.
 * WebViewContent creates that view through AndroidView, and setupWebView attaches page and
 * progress callbacks. These callbacks write the page title and a loading flag into state held by
 * WebView, so the top bar title and the loading overlay recompose as pages load. The top bar
 * buttons act directly on the WebView reference passed out by the content callbacks.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.view.ViewGroup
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * Expects to be started with a string extra keyed URL, and builds its whole UI from the WebView
 * composable.
 */
class WebViewScreen: ComponentActivity() {
    var url: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString on a missing extra yields the text null, not a null reference, so url
        // is always a non-null String and goes straight to loadUrl.
        url = intent.getStringExtra("URL").toString()
        setContent {
            Lab4PhysicsTheme {
                WebView(url = url)
            }
        }
    }
}

@Composable
fun WebView(url: String) {
    // Null when no back-dispatcher owner is provided; the arrow button then does nothing because
    // it calls through a safe call.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalContext.current
    // Title text for the top bar: it first gets the tapped link URL, and then the page title when
    // a page starts and when it finishes.
    val linkText = remember { mutableStateOf("") }
    // Receives view.canGoBack() at each page start.
    val backEnabled = remember { mutableStateOf(false) }
    // True while load progress is below 50, which draws the loading overlay over the page.
    val isVisible = remember { mutableStateOf(false) }
    // Filled in by the factory and update callbacks of WebViewContent; the top bar reads whatever
    // value it holds when the bar composes.
    var webView: WebView? = null

    Scaffold(
        topBar = { WebViewTopBar(dispatcher, webView, linkText.value, context) }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The page is drawn first, so the loading indicator placed after it in the same Box is
            // stacked on top.
            WebViewContent(url, { webView = it }, { linkText.value = it }, { backEnabled.value = it }, isVisible)

            if (isVisible.value) {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Top bar with a one-line title cut with an ellipsis, a back arrow that goes to the activity back
 * dispatcher, and the history, reload and share actions.
 */
@Composable
fun WebViewTopBar(dispatcher: OnBackPressedDispatcher?, webView: WebView?, linkText: String, context: Context) {
    TopAppBar(
        title = {
            Text(
                text = linkText,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                fontFamily = nunitoBold,
                maxLines = 1
            )
        },
        navigationIcon = {
            IconButton(onClick = { dispatcher?.onBackPressed() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "", tint = Color.Black)
            }
        },
        actions = {
            WebViewActions(webView, context)
        },
        backgroundColor = Color.White
    )
}

@Composable
fun WebViewActions(webView: WebView?, context: Context) {
    // Every action uses a safe call, so a tap made while the reference is still null does nothing.
    IconButton(onClick = { webView?.goBack() }) {
        Icon(
            painter = painterResource(id = R.drawable.previous),
            contentDescription = "Back Button",
            tint = Color.Black
        )
    }

    IconButton(onClick = { webView?.goForward() }) {
        Icon(
            painter = painterResource(id = R.drawable.next),
            contentDescription = "Forward Button",
            tint = Color.Black
        )
    }

    IconButton(onClick = { webView?.reload() }) {
        Icon(
            painter = painterResource(id = R.drawable.refresh),
            contentDescription = "Refresh Button",
            tint = Color.Black
        )
    }

    // Shares the URL currently shown as plain text through a system chooser; if webView is null,
    // the text extra is null.
    IconButton(onClick = {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this link!")
        shareIntent.putExtra(Intent.EXTRA_TEXT, webView?.url)
        context.startActivity(Intent.createChooser(shareIntent, "Share link"))
    }) {
        Icon(
            painter = painterResource(id = R.drawable.share),
            contentDescription = "Share Button",
            tint = Color.Black
        )
    }
}

/**
 * AndroidView runs factory once to build and configure the view; update runs on later
 * recompositions and hands the same instance back through the webView callback.
 */
@Composable
fun WebViewContent(url:String,webView: (WebView?) -> Unit,
                   linkText: (String) -> Unit, backEnabled: (Boolean) -> Unit, isVisible: MutableState<Boolean>) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Matches the parent in both directions, so the page fills the Box that already
                // applies the scaffold padding.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Setup and loadUrl run inside the factory, so the first load starts once, when
                // the view is created.
                setupWebView(this, context, url, linkText, backEnabled, isVisible)
                webView(this)
            }
        },
        update = { webView(it) }
    )
}

/**
 * Connectivity is checked once, before the first load, and the cache mode chosen here stays in the
 * view settings for later navigations; a null active network counts as offline.
 */
fun setupWebView(webView: WebView, context: Context, url: String, linkText: (String) -> Unit
                 , backEnabled: (Boolean) -> Unit, isVisible: MutableState<Boolean>) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val isConnected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

    with(webView) {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            // Fires for navigations started from the page, such as tapped links. The link URL is
            // shown as the title until the page reports its own, and returning the default lets
            // the WebView load the link in place.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                linkText(request?.url.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Clears the overlay flag and records whether the history allows going back; the title
            // is read again in onPageFinished.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                linkText(view.title.orEmpty())
                backEnabled(view.canGoBack())
                isVisible.value = false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                linkText(view.title.orEmpty())
                isVisible.value = false
            }
        }

        webChromeClient = object : WebChromeClient() {
            // The overlay shows only during the first half of loading: progress 30 sets the flag
            // true, and 50 or more sets it false.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                isVisible.value = newProgress < 50
            }
        }

        // Online: use cached content when available; offline: read from the cache only
        settings.cacheMode = if (isConnected) WebSettings.LOAD_CACHE_ELSE_NETWORK else WebSettings.LOAD_CACHE_ONLY
        loadUrl(url)
    }
}

/**
 * Draws a full-screen centred spinner with a caption from string resources over the page while
 * isVisible is true.
 */
@Composable
fun LoadingIndicator() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = Color(64, 131, 250))
        Text(
            text = stringResource(id = R.string.loading_blog_settings),
            color = Color(64, 131, 250),
            fontWeight = FontWeight.Bold,
            fontFamily = robotoRegular,
            textAlign = TextAlign.Center
        )
    }
}
