/*
 * Shows a "coming soon" page for courses. CoursesScreen fills the screen with a Box anchored
 * top-start and hosts CoursesContent. CoursesContent stacks a headline, an explanatory text and a
 * full-width image in a column pushed to the bottom. All strings, colors and the image come from
 * app resources.
 */
package com.belsania.lab4physics.mvvm.ui.views.courses

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.ui.theme.nunitoBlack

@Composable
fun CoursesScreen() {

    val contentAlignment = Alignment.TopStart

    val modifier = Modifier.fillMaxSize()

    // The inner Box in CoursesContent has no size modifier, so its Column's fillMaxSize is
    // measured against this full-screen Box's bounds.
    Box(contentAlignment = contentAlignment, modifier = modifier) {
        CoursesContent()
    }
}

@Composable
fun CoursesContent() {

    val contentAlignment = Alignment.TopStart

    Box(contentAlignment = contentAlignment
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Text(
                text = stringResource(R.string.soon),
                color = colorResource(id = R.color.red_app),
                fontSize = 28.sp,
                fontFamily = nunitoBlack
            )
            Text(
                text = stringResource(R.string.txtCourses),
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 77.dp),
                color = colorResource(id = R.color.text_live_capture),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource(id = R.drawable.courses_soon_img),
                contentDescription = "back",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
