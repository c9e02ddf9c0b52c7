/*
 * Callback that stores each WebView it receives in a shared atomic reference, overwriting any
 * earlier instance so other holders can reach it.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.webkit.WebView
import java.util.concurrent.atomic.AtomicReference

internal class WebViewTutorIAWebViewTutorIAClosure2x1x1(private val webView: AtomicReference<WebView?>) : (WebView) -> Unit {
    override fun invoke(it: WebView) {
        webView.set(it)
    }
}
