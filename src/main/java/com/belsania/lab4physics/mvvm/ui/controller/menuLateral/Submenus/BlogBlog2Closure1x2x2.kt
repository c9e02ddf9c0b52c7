/*
 * Moves the shared WebView one page forward in its history when invoked, and does nothing if no
 * WebView is stored yet.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.webkit.WebView
import java.util.concurrent.atomic.AtomicReference

internal class BlogBlog2Closure1x2x2(private val webView: AtomicReference<WebView?>) : () -> Unit {

    override fun invoke() {
        val element = webView.get()
        if (element != null) {
            element.goForward()
        }
    }
}
