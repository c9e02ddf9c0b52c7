package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.belsania.event.tracker.ifaces.ITracker
import com.belsania.lab4physics.ui.theme.nunitoMedium

// Named pieces of the activation CTA screens; the options wrap the decompiled callbacks kept beside them.

// "Join a class" option: shows the enter-code view for a classroom.
internal fun ActivationCtaMainScreenOptionsOne(isTest: ITracker) =
    ActivationCtaMainScreenActivationCtaMainScreenClosure3x1x1(isTest)()

// "Join an evaluation" option: shows the enter-code view for an evaluation.
internal fun ActivationCtaMainScreenOptionsTwo(isTest: ITracker) =
    ActivationCtaMainScreenActivationCtaMainScreenClosure3x1x2(isTest)()

// Result of using an activation code, with an OK button.
@Composable
fun PopupResponseActivation(message: String, onClickAccept: () -> Unit) {
    Dialog(onDismissRequest = {}) {
        Surface(shape = RoundedCornerShape(20.dp), color = Color.White) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(bottom = 20.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = nunitoMedium,
                    textAlign = TextAlign.Center
                )
                Button(
                    onClick = onClickAccept,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF4083FA)),
                    content = { Text("OK", modifier = Modifier.padding(vertical = 5.dp), color = Color.White, fontSize = 16.sp, style = androidx.compose.ui.text.TextStyle(fontFamily = com.belsania.lab4physics.ui.theme.nunitoMedium)) }
                )
            }
        }
    }
}

// Keeps the code the user entered, for the tracking sent once the code is accepted.
internal fun setCodeUsed(codeUsed: MutableState<String>, code: String) {
    codeUsed.value = code
}
