/*
 * Shows a blog screen: a Scaffold whose top bar title reads a text state, and whose body hosts an
 * Android WebView through AndroidView. The composable keeps its flags and text in remembered
 * state. It hands them, together with an AtomicReference for the WebView, to closure objects that
 * build and update the view and supply the bar actions. A Box stacks a loading overlay above the
 * WebView. The overlay is drawn only while the visibility flag is true, so whatever sets that flag
 * decides when the spinner appears.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBold
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.concurrent.atomic.AtomicReference

@Composable
fun Blog2() {
    // Starts empty, so the title shows no text until something writes into this state; the
    // delegated read below makes the title recompose whenever the value changes.
    val linkTextState = remember { mutableStateOf("") }
    val linkText by linkTextState
    // Holds the WebView created by the factory so the app bar actions can reach it
    val webView = AtomicReference<WebView?>()
    val context = LocalContext.current
    // False at start, so the loading overlay stays hidden until the flag is set to true.
    val visibility = remember { mutableStateOf(false) }
    val backEnabled = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0.0f) }



    androidx.compose.material.Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = linkText,
                        color = Color.Black,
                        fontFamily = nunitoBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                backgroundColor = Color.White,
                actions = { BlogBlog2Closure1x2(webView, context)(this) }
            )
        },
        content = {

            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxSize()

            ) {

                // Compose runs the factory once to build the view and runs the update lambda on
                // later recompositions; backEnabled and the title state are handed only to the
                // factory.
                AndroidView(
                    factory = BlogBlog2Closure2x1x1(visibility, webView, linkTextState, backEnabled),
                    update = BlogBlog2Closure2x1x2(webView)
                )

                // Loading overlay shown while the page is being loaded
                if (visibility.value) {
                    // Fills the whole Box and comes after the AndroidView in it, so it is drawn
                    // over the WebView, with spinner and caption centred.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(color = Color(64, 131, 250))
                        Text(
                            text = stringResource(R.string.loading_blog_settings),
                            color = Color(64, 131, 250),
                            fontWeight = FontWeight.Bold,
                            fontFamily = robotoRegular,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

        }
    )
}
