package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseProfileModel
import com.belsania.lab4physics.ui.theme.robotoRegular

// Top bar of the exercise questions screen: a close button,
// the exercise title and the chronometer text.

@Composable
fun TopBarExerciseQuestions(chronometer: String, exerciseProfile: ExerciseProfileModel, onClick: () -> Unit){

    val configuration = LocalConfiguration.current

    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth()
            .height((configuration.screenHeightDp.dp / 10))
        ,
        contentAlignment = Alignment.TopStart
    ){

        Column(
            modifier=Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {
            Row(
                modifier= Modifier
                    .padding(horizontal = (configuration.screenWidthDp.dp / 35))
                    .fillMaxWidth(),
                horizontalArrangement= Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onClick
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Ir hacia atras",
                        modifier= Modifier.size((configuration.screenWidthDp.dp / 13)),
                        tint = Color.White

                    )
                }
                Text(
                    text = exerciseProfile.title,
                    modifier= Modifier.width((configuration.screenWidthDp.dp / 1.5f)),
                    color = Color.White,
                    fontSize = ((configuration.screenWidthDp.sp.value / 20).sp),
                    fontFamily = robotoRegular
                )

                Box(
                    modifier=Modifier.clip(RoundedCornerShape(20.dp))
                        .background(colorResource(id = R.color.color_lab4biology))
                ) {
                    Text(
                        text = chronometer,
                        modifier=Modifier.padding(horizontal = 5.dp),
                        color = Color.White,
                        fontSize = ((configuration.screenWidthDp.sp.value / 30).sp),
                        fontFamily = robotoRegular
                    )
                }
            }
        }
    }
}
