/*
 * Function object that writes each received string into the linkText Compose state, so readers
 * observe the new value.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import androidx.compose.runtime.MutableState

internal class WebViewScreenWebViewClosure2x1x2x1(private val linkText: MutableState<String>) : (String) -> Unit {
    override fun invoke(nuevoTexto: String) {
        linkText.value = nuevoTexto
    }
}
