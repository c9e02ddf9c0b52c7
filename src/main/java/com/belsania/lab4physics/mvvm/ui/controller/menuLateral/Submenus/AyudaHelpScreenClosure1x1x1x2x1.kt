/*
 * Renders the content of one lazy-list item on a help screen: a green help-center button, a
 * clickable support-website link, a grey delete-account button and then InfoAppCompose, emitted in
 * that order. Paddings, heights and font sizes are fractions of the current Configuration's screen
 * size, so the layout scales with the device. Click handlers are separate callable objects built
 * from the tracker and context, or from the shared dialog flag.
 */
package com.belsania.lab4physics.mvvm.ui.controller.menuLateral.Submenus

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.event.tracker.ifaces.ITracker
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBlack
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * showAlertDialogDeleteAccount is the caller's MutableState object, passed by reference to the
 * delete-account handler.
 */
internal class AyudaHelpScreenClosure1x1x1x2x1(
    private val configuration: Configuration,
    private val showAlertDialogDeleteAccount: MutableState<Boolean>,
    private val tracker: ITracker,
    private val context: Context
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {

    // Width/7 padding on each side: a 360dp screen gives about 51dp per side and a 257dp-wide
    // button. Clip comes before background so the green fill gets rounded corners.
    Box(
        Modifier
            .padding(
                horizontal = (configuration.screenWidthDp.dp / 7)
            )
            .padding(
                top = (configuration.screenHeightDp.dp / 20)
            )
            .clip(RoundedCornerShape(15.dp))
            .background(Color(0xFF08BD00))
            .fillMaxWidth()
            .height(configuration.screenHeightDp.dp / 15)
            .clickable(onClick = AyudaHelpScreenClosure1x1x1x2x1x1(tracker, context)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.main_btn_helpcenter2),
            color = Color.White,
            fontFamily = nunitoBlack,
            fontSize = configuration.screenWidthDp.sp / 22,
        )
    }
    // Top gap is height/25, so 32dp on an 800dp-tall screen.
    Text(
        text = stringResource(R.string.biology_support_website_text),
        modifier = Modifier
            .padding(
                top = (configuration.screenHeightDp.dp / 25)
            )
            .clickable(onClick = AyudaHelpScreenClosure1x1x1x2x1x3(tracker, context)),
        color = colorResource(R.color.biology_links),
        fontFamily = robotoRegular,
        fontSize = configuration.screenWidthDp.sp / 20,

        )

    // Dp cannot be divided by a Double such as 3.3, so the raw value is divided and converted
    // back: 360/3.3 ≈ 109dp per side.
    Box(
        Modifier
            .padding(
                horizontal = (configuration.screenWidthDp.dp.value / 3.3).dp
            )
            .padding(
                top = (configuration.screenHeightDp.dp / 10)
            )
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFE9E9EA))
            .fillMaxWidth()
            .height(configuration.screenHeightDp.dp / 19)
            .clickable(onClick = remember(showAlertDialogDeleteAccount) {
                // Remembered with the state as key, so one handler object is reused across
                // recompositions, unlike the two handlers above, which are built anew each time.
                AyudaHelpScreenClosure1x1x1x2x1x4x1(showAlertDialogDeleteAccount)
            }),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.help_btn_delete_account),
            color = Color(0xFFFF4040),
            fontFamily = robotoRegular,
            fontSize = configuration.screenWidthDp.sp / 22,

            )
    }

    InfoAppCompose()
}
}
