package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsania.lab4physics.R

// Lays out the row of controls and draws the tappable button that triggers the light evaluation.
@Composable
fun BtnsColorimeter(
    paddindXRowContent: Dp,
    onLightEvaluate: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(paddindXRowContent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                modifier = Modifier
                    .padding(
                        end = 10.dp
                    )
                    .clickable(
                        onClick = { onLightEvaluate() }
                    ),
                painter = painterResource(R.drawable.go_big_btn),
                contentDescription = stringResource(R.string.start)
            )
        }
    }
}
