/*
 * Renders an activation call-to-action screen that picks which join options to offer from the
 * user's business type. The main composable reads the current screen configuration and scales its
 * padding and text sizes from it. It then branches on bizType: an empty value shows two
 * placeholders, the B2C enum name shows both the class and evaluation cards, and any other value
 * shows only the evaluation card. The two card composables hold no state and pass their click
 * callback straight to the clickable modifier.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.shared.placeHolder.activation_cta.ComponentActivationCtaPlaceHolder
import com.belsania.lab4physics.ui.theme.NunitoBold

/**
 * Both callbacks default to empty lambdas, so callers may leave them out and the cards then do
 * nothing when tapped.
 */
@Composable
fun ActivationCtaOptionsScreen(
    user: UserModel,
    onClickBtnJoinClass: () -> Unit = { },
    onClickBtnJoinEvaluation: () -> Unit = { },
) {
    // Sizes here follow the screen in dp; for example, a 400dp-wide screen gives 16dp horizontal
    // padding and a title font of 400/15, about 26.7sp.
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = configuration.screenWidthDp.dp / 25, vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // TITLE
        Text(
            text = stringResource(R.string.new_activation_cta_title_options),
            modifier = Modifier.padding(
                top = configuration.screenHeightDp.dp / 20,
                bottom = configuration.screenHeightDp.dp / 20
            ),
            style = TextStyle(color = Color(0xFF00A0BE), textAlign = TextAlign.Center),
            fontSize = (configuration.screenWidthDp.sp.value / 15).sp,
            fontWeight = FontWeight.W900,
            fontFamily = NunitoBold
        )


        // The branches compare against the enum constant's name, which is exactly "B2C", and the
        // match is case-sensitive, so a value such as "b2c" falls through to the else branch.
        when (user.bizType) {

            "" -> {
                // Loading placeholders while the business type is unknown
                ComponentActivationCtaPlaceHolder()
                // There are two placeholders, the same count as the most cards any branch shows.
                ComponentActivationCtaPlaceHolder()
            }

            // The column stacks cards top-down in call order, so the class card appears above the
            // evaluation card.
            UICombinationParamEnum.B2C.name -> {

                BtnJoinClass(onClickBtnJoinClass)


                    BtnJoinEvaluation(onClickBtnJoinEvaluation)


            }

            else -> {

                // Every other non-empty bizType, including values this screen does not know, gets
                // only the evaluation card.
                BtnJoinEvaluation(onClickBtnJoinEvaluation)
            }
        }


    }

}

@Composable
fun BtnJoinClass(onClickButton: () -> Unit) {

    val configuration = LocalConfiguration.current

    // The modifier order matters: padding comes first, so the vertical gap sits outside the shadow
    // and outside the tap area. Clipping before the background rounds the white fill, and
    // clickable comes last, so its hit area is the clipped card.
    Box(
        modifier = Modifier
            .padding(vertical = configuration.screenHeightDp.dp / 80)
            .shadow(elevation = 5.dp, shape = RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .fillMaxWidth()
            .clickable(onClick = onClickButton),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon's size comes from the screen height, while its padding comes from the
            // width; for example, an 800dp-tall screen gives about 114dp, so proportions shift
            // between tall and wide screens.
            Image(
                painter = painterResource(R.drawable.join_a_class),
                contentDescription = "",
                modifier = Modifier
                    .padding(configuration.screenWidthDp.dp / 20)
                    .size(configuration.screenHeightDp.dp / 7),

                )
            // The font size is the screen width divided by 20, so a 400dp-wide screen gives 20sp.
            Text(
                text = stringResource(R.string.new_activation_cta_join_class_text),
                style = TextStyle(color = Color.Black, textAlign = TextAlign.Center),
                fontSize = (configuration.screenWidthDp.sp.value / 20).sp,
                fontWeight = FontWeight.W900,
                fontFamily = NunitoBold

            )
        }


    }
}


/**
 * This has the same layout as BtnJoinClass and differs only in its drawable, string and callback,
 * so a layout change has to be made in both.
 */
@Composable
fun BtnJoinEvaluation(onClickButton: () -> Unit) {

    val configuration = LocalConfiguration.current

    Box(
        modifier = Modifier
            .padding(vertical = configuration.screenHeightDp.dp / 80)
            .shadow(elevation = 5.dp, shape = RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .fillMaxWidth()
            .clickable(onClick = onClickButton),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(R.drawable.join_a_evaluation),
                contentDescription = "",
                modifier = Modifier
                    .padding(configuration.screenWidthDp.dp / 20)
                    .size(configuration.screenHeightDp.dp / 7),

                )
            // The text uses the same width-based size as the class card, so both cards keep
            // matching text at any screen width.
            Text(
                text = stringResource(R.string.new_activation_cta_join_evaluation_text),
                style = TextStyle(color = Color.Black, textAlign = TextAlign.Center),
                fontSize = (configuration.screenWidthDp.sp.value / 20).sp,
                fontWeight = FontWeight.W900,
                fontFamily = NunitoBold

            )
        }


    }
}
