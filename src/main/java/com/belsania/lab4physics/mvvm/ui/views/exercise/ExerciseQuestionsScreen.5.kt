package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseViewModel
import com.belsania.lab4physics.tools.journal.toDP
import com.belsania.lab4physics.ui.theme.robotoRegular

// Collapsed top bar of the exercise questions screen: the question image, the back button,
// title and timer, followed by the progress bar.
@Composable
fun CollapsedTopBarExerciseQuestions(
    feedbackSectionEnable: Boolean,
    exerciseViewModel: ExerciseViewModel,
    offsetYTopImage: Dp,
    currentQuestion: Int,
    exerciseQuestions: Int,
    positionYImageTop: Float,
    exerciseCurrentQuestion: ExerciseQuestionModel,
    enableTopBar: Boolean,
    topBarHeightAnimated: Dp,
    chronometer: String,
    title: String,
    onClick: () -> Unit
) {

    val context = LocalContext.current
    val configuration = LocalConfiguration.current


    var topBarHeight by remember { mutableStateOf(0.dp) }

    if (!enableTopBar){
        topBarHeight = Dp(positionYImageTop.toDP(context).toFloat())
    }else{
        topBarHeight = offsetYTopImage
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = topBarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        Column(
            modifier = Modifier
                .height(configuration.screenHeightDp.dp / 3)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {


            Box(
                modifier = Modifier
                    .height(topBarHeightAnimated)
                    .fillMaxWidth()
            ){


                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(data = exerciseCurrentQuestion.profileUrl.replace("http:","https:"))
                        .build()
                )


                // Shimmering placeholder while the image can't be shown
                if (painter.state is AsyncImagePainter.State.Error){
                    Box(
                        modifier = Modifier
                            .placeholder(
                                visible = true,
                                color = Color.Gray.copy(alpha = 0.2f),
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.LightGray
                                ))
                            .fillMaxSize()
                    )
                }else{
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                    )
                }


            }

        }


    }


    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .height(configuration.screenHeightDp.dp / 10)
            .fillMaxWidth()
    ){

        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Row(modifier = Modifier
                .padding(horizontal = configuration.screenWidthDp.dp / 35)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {

                IconButton(
                    onClick = onClick
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Ir hacia atras",
                        modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
                        tint = Color.White
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .width(configuration.screenWidthDp.dp/1.5f),
                    color = Color.White,
                    fontSize = (configuration.screenWidthDp / 20f).sp,
                    fontFamily = robotoRegular
                )
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(colorResource(id = R.color.color_lab4biology))
                ){
                    Text(text = chronometer,
                        modifier = Modifier.padding(horizontal = 5.dp),
                        color = Color.White,
                        fontSize = (configuration.screenWidthDp / 30f).sp,
                        fontFamily = robotoRegular
                    )
                }
            }

        }
    }


    ProgressBarExerciseQuestion(
        feedbackSectionEnable,
        exerciseViewModel,
        exerciseQuestions,
        topBarHeight
    )

}
