/*
 * Compose pieces of the code activation screen: a themed full-screen background, a top bar that
 * returns to the dashboard, texts, a code field, a progress indicator, an enter button and a
 * result dialog. The screen's state lives in MutableState holders created elsewhere and passed in.
 * The listener classes are the callbacks that write those holders: the field text is stored
 * trimmed, the loading and answer callbacks toggle the spinner and the button, and
 * EnterCodeCoroutine sends the stored text through the fragment before raising the dialog flag
 * read by CodeDialog.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.Lab4BiologyTheme
import com.belsania.lab4physics.ui.theme.largeCorners
import com.belsania.lab4physics.ui.theme.typography

// Code activation screen pieces shared by CodeActivationFragment, CodeActivationContent and MainHomeV3.

@Composable
fun Lab4BiologyBackground(content: @Composable () -> Unit) {
    // The theme wraps the Surface so that MaterialTheme.colors.background below reads the app
    // theme's colour.
    Lab4BiologyTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
            content()
        }
    }
}

// Top bar with a close button and a title.
@Composable
fun GenericTopBar(onBack: () -> Unit, title: @Composable () -> Unit) {
    TopAppBar(
        title = title,
        navigationIcon = { IconButton(onClick = onBack, content = CodeActivationFragmentComposables.lambda_4) }
    )
}

@Composable
internal fun CodeActivationTopBar(fragment: CodeActivationFragment) {
    // The close icon calls goBackToDashboard on the fragment.
    GenericTopBar({ fragment.goBackToDashboard() }) {
        Text(text = stringResource(id = R.string.ir_panel))
    }
}

@Composable
fun CodeScreenTitle() {
    Text(
        text = stringResource(R.string.dialog_enter_code_title),
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.large_padding)),
        style = typography.h5
    )
}

@Composable
fun CodeInstructionsText() {
    Text(
        text = stringResource(R.string.dialog_enter_code_text),
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.large_padding))
    )
}

@Composable
fun CodeActivationTextField(text: String, onTextChange: (String) -> Unit) {
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.single_padding)),
        label = CodeActivationFragmentComposables.lambda_3
    )
}

@Composable
fun CustomCircularIndicator(bool: Boolean) {
    // When false nothing is emitted, so the spinner takes no room in the layout.
    if (bool) {
        CircularProgressIndicator()
    }
}

@Composable
fun EnterCodeButton(text: String, onEnterClick: (String) -> Unit, isEnable: Boolean) {
    // The click sends the text captured at the last composition, so the button must be recomposed
    // with the current field text for that text to be sent.
    Button(
        onClick = { onEnterClick(text) },
        enabled = isEnable,
        content = CodeActivationFragmentComposables.lambda_2
    )
}

// Tells the result of the code; "200" goes back to the dashboard on OK.
@Composable
fun CodeDialog(
    openDialog: MutableState<Boolean>,
    code: String,
    codeMessage: (String) -> String,
    goBackToDashboard: () -> Unit
) {
    // Dismissing outside the buttons only clears openDialog; goBackToDashboard is handed only to
    // the confirm button's closure.
    AlertDialog(
        onDismissRequest = { openDialog.value = false },
        confirmButton = {
            TextButton(
                onClick = CodeActivationFragmentCodeDialogClosure2x1x1x1(openDialog, code, goBackToDashboard),
                content = { CodeActivationFragmentCodeDialogClosure2x1x2(code)(this) }
            )
        },
        text = { Text(text = codeMessage(code)) },
        shape = largeCorners.medium
    )
}

// The code answered by the server; a new answer flips the button back.
internal class CodeValidityListener(
    private val messageText: MutableState<String>,
    private val isEnableButton: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(code: String) {
        // The button flag is inverted, not set: from false, as left by a running request, it
        // becomes true, but from true it becomes false, so the result depends on the order of this
        // call and CircularIndicatorListener's.
        messageText.value = code
        isEnableButton.value = !isEnableButton.value
    }
}

// The button stays disabled while a request is running.
internal class CircularIndicatorListener(
    private val circularBool: MutableState<Boolean>,
    private val isEnableButton: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // true shows the spinner and disables the button, false hides it and enables it, so after
        // this call the two flags are always opposite.
        circularBool.value = loading
        isEnableButton.value = !loading
    }
}

internal class CodeTextChangeHandler(private val codeText: MutableState<String>) : (String) -> Unit {
    override fun invoke(newText: String) {
        // Whitespace at both ends is dropped on every change, so the stored text that
        // EnterCodeCoroutine sends is already trimmed.
        codeText.value = newText.trim()
    }
}

// Sends the code, then opens the result dialog.
internal suspend fun EnterCodeCoroutine(
    fragment: CodeActivationFragment,
    openDialog: MutableState<Boolean>,
    codeText: MutableState<String>
) {
    // The dialog flag is set only after useUserCode returns; if that call throws, the dialog stays
    // closed.
    fragment.useUserCode(codeText.value)
    openDialog.value = true
}
