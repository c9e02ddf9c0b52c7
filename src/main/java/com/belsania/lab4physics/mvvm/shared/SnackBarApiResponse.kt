/*
 * Shows the outcome of an API call as either a timed snackbar or an alert dialog, chosen from the
 * response code string and the caller's flags. SnackBarApiResponse is the entry point, and it
 * delegates to MessageSnackBar or AlertDialogTask. Each of those keeps its own remembered
 * visibility flag, so what is shown lives only as long as that call stays in composition. Codes
 * that are not listed render nothing.
 */
package com.belsania.lab4physics.mvvm.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.ui.theme.robotoRegular
import kotlinx.coroutines.delay

/**
 * The defaults read the composition locals where it is called. On a 360dp-wide screen, widthDialog
 * becomes 360 / 1.2 = 300dp. The message defaults to apiResponse.message.
 */
@Composable
fun SnackBarApiResponse(
    apiResponse: ApiResponseModel,
    combinationFound: Boolean = true,
    message: String = apiResponse.message,
    widthDialog: Dp = (LocalConfiguration.current.screenWidthDp / 1.2).dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    image: @Composable () -> Unit = {},
    textAlignmentContent: TextAlign = TextAlign.Center,
    titleAlertDialog: String = "",
    textButtonConfirm: String = stringResource(R.string.ok),
    textButtonDismiss: String = stringResource(R.string.cancel),
    colorTextButtonConfirm: Color = Color(0xFF6200EE),
    timeDelayToConfirm: Long = 0,
    backgroundColor: Color = Color.White,
    type: TaskInfoType = TaskInfoType.SNACKBAR,
    enableBtnDismiss: Boolean = false,
    colorTextButtonDismiss: Color = Color(0xFF6200EE),
    activationCode: Boolean = false,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // Codes are compared as strings, so an unlisted code such as "403" falls to the else branch
    // and shows nothing.
    when (apiResponse.code) {
        // Successful responses
        "200", "201" -> {
            // On success, the snackbar appears only when combinationFound is false, and then it
            // shows a fixed resource text instead of the response message. The type flag is not
            // consulted here.
            if (!combinationFound) MessageSnackBar(stringResource(R.string.taskbar_user_error))
            else {
                // When combinationFound is true and activationCode is false, a success response
                // shows nothing at all.
                if (activationCode) {
                    AlertDialogTask(
                        widthDialog = widthDialog,
                        horizontalAlignment = horizontalAlignment,
                        textAlignmentContent = textAlignmentContent,
                        titleAlert = titleAlertDialog,
                        textAlert = message,
                        image = image,
                        enableBtnDismiss = enableBtnDismiss,
                        textBtnConfirm = textButtonConfirm,
                        textBtnDismiss = textButtonDismiss,
                        backgroundColor = backgroundColor,
                        colorTextButtonConfirm = colorTextButtonConfirm,
                        colorTextButtonDismiss = colorTextButtonDismiss,
                        onClickDismiss = onDismiss,
                        onClickConfirm = onConfirm,
                        timeDelayToConfirm = timeDelayToConfirm,
                    )
                }
            }
        }

        // Error responses: show the message given for the response
        "400", "401", "404", "409", "410", "422",
        "480", "484", "485", "486", "490", "500" -> {
            // In this branch the caller's message and titleAlertDialog are used as given.
            if (type == TaskInfoType.SNACKBAR) MessageSnackBar(message)
            else {
                AlertDialogTask(
                    widthDialog = widthDialog,
                    horizontalAlignment = horizontalAlignment,
                    textAlignmentContent = textAlignmentContent,
                    titleAlert = titleAlertDialog,
                    textAlert = message,
                    image = image,
                    enableBtnDismiss = enableBtnDismiss,
                    textBtnConfirm = textButtonConfirm,
                    textBtnDismiss = textButtonDismiss,
                    backgroundColor = backgroundColor,
                    colorTextButtonConfirm = colorTextButtonConfirm,
                    colorTextButtonDismiss = colorTextButtonDismiss,
                    onClickDismiss = onDismiss,
                    onClickConfirm = onConfirm,
                    timeDelayToConfirm = timeDelayToConfirm,
                )
            }
        }

        // Responses whose texts come from the model's string resources
        "901", "999", "1000" -> {
            // In this branch the texts come from the resource ids carried by the model, so the
            // message and titleAlertDialog arguments are ignored.
            if (type == TaskInfoType.SNACKBAR) MessageSnackBar(stringResource(apiResponse.stringIdMessageTaskBar))
            else {
                AlertDialogTask(
                    widthDialog = widthDialog,
                    horizontalAlignment = horizontalAlignment,
                    textAlignmentContent = textAlignmentContent,
                    titleAlert = stringResource(apiResponse.stringIdTitleTaskBar),
                    textAlert = stringResource(apiResponse.stringIdMessageTaskBar),
                    image = image,
                    enableBtnDismiss = enableBtnDismiss,
                    textBtnConfirm = textButtonConfirm,
                    textBtnDismiss = textButtonDismiss,
                    backgroundColor = backgroundColor,
                    colorTextButtonConfirm = colorTextButtonConfirm,
                    colorTextButtonDismiss = colorTextButtonDismiss,
                    onClickDismiss = { onDismiss() },
                    onClickConfirm = { onConfirm() },
                    timeDelayToConfirm = timeDelayToConfirm,
                )
            }
        }
        else -> Unit
    }
}

@Composable
fun MessageSnackBar(message: String) {
    // The flag starts false and is switched on by the effect, so the very first frame draws no
    // snackbar.
    val showSnackBar  = remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    // The Unit key starts this effect once, when the call enters composition. A later change to
    // message updates the text but does not restart the timer.
    LaunchedEffect(key1 = Unit ) {
       showSnackBar.value = true
        // The first pass hides the snackbar after 5000 ms. Later passes only reassign false every
        // 5 seconds until the call leaves composition.
        while (true) {
            delay(5000L)
            showSnackBar.value = false
        }
    }
    if (showSnackBar.value) {
        // The outer column is a square whose side is the screen height minus 10dp, for example
        // 800dp becomes 790dp. Bottom arrangement places the snackbar at the lower edge of that
        // square.
        Column(
            modifier = Modifier.size(configuration.screenHeightDp.dp - 10.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Snackbar(
                    modifier = Modifier.padding(8.dp),
                    backgroundColor = Color.Black,
                    elevation = 10.dp,
                ) {
                    Text(
                        text = message,
                        color = Color.White
                    )
                }
            }
        }

    }
}
/**
 * Draws a dialog that can optionally confirm itself after a delay. Its visibility is local state,
 * so after a button hides it, it stays hidden for as long as this call remains composed.
 */
@Composable
fun AlertDialogTask(
    widthDialog: Dp,
    horizontalAlignment: Alignment.Horizontal,
    textAlignmentContent: TextAlign,
    titleAlert: String,
    textAlert: String,
    image: @Composable () -> Unit,
    enableBtnDismiss: Boolean = false,
    textBtnConfirm: String,
    textBtnDismiss: String,
    backgroundColor: Color,
    colorTextButtonConfirm: Color,
    colorTextButtonDismiss: Color,
    onClickConfirm: () -> Unit = {},
    onClickDismiss: () -> Unit = {},
    timeDelayToConfirm: Long
) {
    val configuration = LocalConfiguration.current
    // This is cleared only by the confirm and dismiss buttons. Nothing from outside can reopen the
    // dialog in the same composition.
    val showAlertDialog = remember { mutableStateOf(true) }
    // This guards the auto-confirm effect, and the effect clears it after the first delay.
    val pauseTwoSec = remember { mutableStateOf(true) }
    // A delay of 0 turns auto-confirm off. The guard also requires that the dialog is still
    // visible and that no auto-confirm has happened yet.
    if (timeDelayToConfirm != 0.toLong() && pauseTwoSec.value && showAlertDialog.value) {
        // After timeDelayToConfirm ms, the effect calls onClickConfirm without hiding the dialog.
        // Clearing pauseTwoSec makes the guard false on the next recomposition, which removes this
        // effect and cancels its loop.
        LaunchedEffect(key1 = Unit) {
            while (true) {
                delay(timeDelayToConfirm)
                pauseTwoSec.value = false
                onClickConfirm()
            }
        }
    }
    if (showAlertDialog.value) {
        // onDismissRequest is empty, so tapping outside the dialog or pressing back does not close
        // it. Only the buttons change showAlertDialog.
        AlertDialog(
            onDismissRequest = {},
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .width(width = widthDialog),
            confirmButton = {
                if (textBtnConfirm.isNotEmpty()) {
                    // The confirm button appears only for non-empty text. If the text is empty and
                    // enableBtnDismiss is false, no control can hide the dialog.
                    TextButton(
                        onClick = { showAlertDialog.value = false; onClickConfirm() }) {
                        Text(text = textBtnConfirm, color = colorTextButtonConfirm)
                    }
                }
            },
            dismissButton = { if (enableBtnDismiss) TextButton(onClick = { showAlertDialog.value = false; onClickDismiss() }) {
                Text(text = textBtnDismiss, color = colorTextButtonDismiss)
            } },
            title = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = configuration.screenWidthDp.dp / 50),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = horizontalAlignment
                ) {
                    // Font sizes also scale with screen width. At 360dp, the title is 18sp and the
                    // message is 360 / 22 ≈ 16.4sp.
                    if (titleAlert.isNotEmpty()) Text(
                        text = titleAlert,
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color.Black,
                        fontSize = (configuration.screenWidthDp.sp / 20),
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoRegular,
                        textAlign = textAlignmentContent
                    )
                    // An empty message is skipped entirely, so its 30dp bottom spacing disappears
                    // as well.
                    if (textAlert.isNotEmpty()) Text(
                        text = textAlert,
                        modifier = Modifier.padding(bottom = 30.dp),
                        color = Color(0xFF99000000),
                        fontSize = (configuration.screenWidthDp.sp / 22),
                        fontFamily = robotoRegular,
                        textAlign = textAlignmentContent
                    )
                    // The caller's image is drawn below the texts, inside the title slot, and
                    // shares its alignment.
                    image()
                }
            },
            backgroundColor = backgroundColor,
            contentColor = Color.White
        )
    }
}
