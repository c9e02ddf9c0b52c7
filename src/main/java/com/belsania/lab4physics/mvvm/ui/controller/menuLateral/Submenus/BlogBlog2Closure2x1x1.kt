/*
 * Factory for the blog WebView. It creates the view, turns on JavaScript, and hooks page callbacks
 * that drive the loading overlay, the page title and the back-button state. It then starts loading
 * the blog page and publishes the view through the AtomicReference shared with the app bar
 * buttons.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

// Creates the blog WebView: shows the loading overlay while a page loads and keeps its title and back state
internal class BlogBlog2Closure2x1x1(
    private val visibility: MutableState<Boolean>,
    private val webView: AtomicReference<WebView?>,
    private val linkText: MutableState<String>,
    private val backEnabled: MutableState<Boolean>,
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        val view = WebView(context)
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            // The overlay is shown from the start of every page load. Back is enabled only when
            // the view has history to return to.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                visibility.value = true
                backEnabled.value = view.canGoBack()
            }

            // Hides the overlay and shows the page title, or an empty string when the page has
            // none.
            override fun onPageFinished(view: WebView, url: String?) {
                visibility.value = false
                linkText.value = view.title.orEmpty()
            }
        }
        view.loadUrl("https://acme-labs.example/en/blog/")
        // Stored before returning, so the app bar buttons can act on the view as soon as it
        // exists.
        webView.set(view)
        return view
    }
}
