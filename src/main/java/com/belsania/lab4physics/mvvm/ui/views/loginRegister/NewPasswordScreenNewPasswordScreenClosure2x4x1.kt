package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.ui.text.AnnotatedString

/**
 * This function handles the click event for the privacy policy link.
 * It retrieves the clicked string annotation from the annotated string and starts an activity to open the URL.
 *
 * @param annotatedString The annotated string containing the privacy policy link.
 * @param urlPrivacyPolicy The URL of the privacy policy.
 * @param context The context used to start the activity.
 * @return A lambda function that handles the click event for the privacy policy link.
 */
internal fun NewPasswordScreenNewPasswordScreenClosure2x4x1(
    annotatedString: AnnotatedString,
    urlPrivacyPolicy: String,
    context: Context
): (Int) -> Unit {
    return { offset ->
        annotatedString.getStringAnnotations(offset, offset)
            .firstOrNull()?.also { span ->
                if (span.tag == "URL") {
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
