package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.webkit.WebView
import java.util.concurrent.atomic.AtomicReference

// Keeps the app bar actions pointed at the current blog WebView
internal class BlogBlog2Closure2x1x2(private val webView: AtomicReference<WebView?>) : (WebView) -> Unit {

    override fun invoke(view: WebView) {
        webView.set(view)
    }
}
