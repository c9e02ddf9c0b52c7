/*
 * Click handler for annotated text: if the first annotation at the tapped offset has the tag URL,
 * it opens the privacy-policy link in a viewing activity.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.ui.text.AnnotatedString

internal class LoginScreenLoginScreenClosure2x2x2x3 constructor(
    private val annotatedString: AnnotatedString,
    private val urlPrivacyPolicy: String,
    private val context: Context
) :
    (Int) -> Unit {
    override fun invoke(offset: Int) {
        // An empty range at the offset finds the annotations covering that spot; plain text yields
        // null, so nothing happens.
        annotatedString.getStringAnnotations(offset, offset).firstOrNull()
            ?.let { annotation ->
                if (annotation.tag == "URL") {
                    // Opens urlPrivacyPolicy itself, not the annotation's own stored value.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(urlPrivacyPolicy)
                        )
                    )
                }
            }
    }
}
