/*
 * Holds ready-made composable content blocks as stored values, so each screen reuses the same
 * lambda instance instead of building a new one on every recomposition. Each nested object groups
 * the blocks for one screen. The blocks are a gray label, a centered loading spinner, white
 * button-style labels and a black back icon.
 */
package com.belsania.lab4physics.mvvm.ui.views.activation_cta

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoMedium
import com.belsania.lab4physics.ui.theme.robotoRegular

object ComposableSingletons {
    object ActivationCtaScreenKt {
        /**
         * The font family is passed as its own argument, so it overrides any font set in the
         * style, which here only sets the gray color.
         */
        internal val lambda2: @Composable () -> Unit = {
            Text(text = stringResource(R.string.code),
                style = TextStyle(color = Color.Gray),
                fontFamily = robotoRegular)
        }

        internal val lambda1: @Composable () -> Unit = {
            Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
            }

        }

        /**
         * The RowScope receiver means this block can only be invoked inside a row scope, such as a
         * Material button's content slot.
         */
        internal val lambda3: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.access), color = Color.White )
        }
    }

    object ActivationCtaMainScreenKt {
        internal val lambda1: @Composable () -> Unit = {
            Icon(painterResource(id = R.drawable.back_btn),"", tint = Color.Black)
        }
    }

    object DialogActivationKt {
        internal val lambda1: @Composable RowScope.() -> Unit = {
            Text("OK",
                modifier = Modifier.padding(vertical = 5.dp),
                color = Color.White,
                fontSize = 16.sp,
                style = TextStyle(fontFamily = nunitoMedium))
        }
    }
}
