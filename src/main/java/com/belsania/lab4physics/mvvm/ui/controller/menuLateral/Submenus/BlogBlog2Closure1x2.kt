/*
 * Draws the blog app bar's back, forward and reload icon buttons in the given row. Each click
 * handler is built from the same AtomicReference, so it acts on whichever WebView the reference
 * holds at click time. The WebView factory and the update callback keep that reference current.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.belsania.lab4physics.R
import java.util.concurrent.atomic.AtomicReference

// Blog app bar actions: back, forward and reload of the blog WebView
internal class BlogBlog2Closure1x2(private val webView: AtomicReference<WebView?>, private val context: Context) {

    /**
     * Takes the RowScope so it can fill an app bar's actions slot; the three buttons appear in
     * that row in this order.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        IconButton(onClick = BlogBlog2Closure1x2x1(webView)) {
            Icon(painter = painterResource(id = R.drawable.previous), contentDescription = "Back Button", tint = Color.Black)
        }
        IconButton(onClick = BlogBlog2Closure1x2x2(webView)) {
            Icon(painter = painterResource(id = R.drawable.next), contentDescription = "Forward Button", tint = Color.Black)
        }
        IconButton(onClick = BlogBlog2Closure1x2x3(webView)) {
            Icon(painter = painterResource(id = R.drawable.refresh), contentDescription = "Refresh Button", tint = Color.Black)
        }
    }
}
