/*
 * Shows a pull-to-refresh list of quizzes under a fixed header, with data coming from a
 * Hilt-provided view model. ListQuizzesScreen observes three view-model streams: the refreshing
 * flag, the latest API response and the quiz list. Swiping calls refresh(), and the resulting
 * emissions recompose the screen through those observed states. The list starts with two
 * placeholder entries until real data arrives. TopAppBarQuizzes and RowQuiz size themselves from
 * the screen's dp dimensions, and RowQuiz shows a remote thumbnail with a shimmer while it loads
 * and a bundled image if it fails.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.event.TrackerFactory
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.ListQuizzesViewModel
import com.belsania.lab4physics.ui.theme.nunitoBold

@Composable
fun ListQuizzesScreen(navController: NavHostController,
                      listQuizzesViewModel: ListQuizzesViewModel = hiltViewModel()
){
    // The configuration supplies the screen height that caps the list height below.
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // The refreshing flow's current value is read on every recomposition and passed into the swipe
    // state, so the spinner follows the view model rather than the gesture alone.
    val refreshCollect: SwipeRefreshState = rememberSwipeRefreshState(listQuizzesViewModel.isRefreshing().collectAsState().value)
    // An empty ApiResponseModel stands in until the LiveData first emits, so the snack bar below
    // always receives a non-null value.
    val apiResponseCollect = listQuizzesViewModel.apiResponse.observeAsState(ApiResponseModel())
    // Until the LiveData emits, the list holds two QuizModel("data_init") items, so the LazyColumn
    // has two rows to render on first composition.
    val listQuizzesCollect = listQuizzesViewModel.listQuizzes.observeAsState(listOf(QuizModel("data_init"),QuizModel("data_init")))

    // The full-screen light grey backdrop sits behind both the header and the list, which are
    // aligned to the top start.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(242, 241, 246)), contentAlignment = Alignment.TopStart){
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The header is placed before SwipeRefresh in the Column, so pulling down moves only
            // the list and the header stays fixed.
            TopAppBarQuizzes()

            SwipeRefresh(
                state = refreshCollect,
                onRefresh = {
                    listQuizzesViewModel.refresh()
                },
                modifier = Modifier,
                indicator = { state, trigger ->
                    SwipeRefreshIndicator(
                        // Pass the SwipeRefreshState + trigger through
                        state = state,
                        refreshTriggerDistance = trigger
                    )
                },
                content = {
                    LazyColumn(modifier = Modifier.height((configuration.screenHeightDp/1.3).dp),
                        content = ListQuizzesScreenListQuizzesScreenClosure1x1x2x1(listQuizzesCollect, context)
                    )
                }
            )



        }
    }

    // The snack bar is composed after the Box, outside the layout, and receives the latest
    // observed API response on each recomposition.
    SnackBarApiResponse(apiResponse = apiResponseCollect.value)
}

@Composable
fun TopAppBarQuizzes(){
    val configuration = LocalConfiguration.current
    // The header height is one fifth of the screen height; an 800dp-tall screen gives 160dp.
    Box(modifier = Modifier
        .shadow(10.dp)
        .background(Color.White)
        .height(configuration.screenHeightDp.dp / 5)
        .fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
            // The padding and font size both scale with screen width. On a 380dp-wide screen the
            // padding is 20dp and the title is about 25.3sp.
            Row(modifier = Modifier.padding(configuration.screenWidthDp.dp / 19),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Ejercitación", fontSize = ((configuration.screenWidthDp.sp/15)),
                    fontFamily = nunitoBold)
            }
        }
    }
}

@Composable
fun RowQuiz(quiz : QuizModel,
            onClick : () -> Unit) {
    TrackerFactory.getCurrentMix()
    val configuration = LocalConfiguration.current
    // Start, top and end padding each take one nineteenth of the screen width. The bottom padding
    // is zero, so stacked cards are separated only by each card's top gap.
    Box(
        modifier = Modifier.padding(start = configuration.screenWidthDp.dp / 19,
            top = configuration.screenWidthDp.dp / 19,
            end = configuration.screenWidthDp.dp / 19,
            bottom = (0).dp), contentAlignment = Alignment.Center
    ) {
        // Each card is clipped to 20dp rounded corners and is a quarter of the screen height tall,
        // for example 200dp on an 800dp-tall screen.
        Row(modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .fillMaxWidth()
            .height((configuration.screenHeightDp / 4).dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Only the thumbnail area responds to taps and forwards them to the caller's onClick.
            Box(modifier = Modifier.clickable {
                onClick.invoke()
            }, contentAlignment = Alignment.TopStart) {
                //Image Here
                val context = LocalContext.current
                // Every "http:" in the thumbnail URL is rewritten to "https:" before the request
                // is built, so the image always loads over https.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(quiz.thumbnailUrl.replace("http:","https:"))
                        .build()
                )
                // When loading fails, the bundled drawable replaces the remote image. In every
                // other state, including loading, the async painter is drawn.
                if(painter.state is AsyncImagePainter.State.Error) {
                    Image(painter = painterResource(
                        id  = R.drawable.nonews_img
                    ), contentDescription = null, modifier = Modifier
                        .fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Image(painter = painter, contentDescription = null, modifier = Modifier
                        .fillMaxSize(), contentScale = ContentScale.Crop)
                }
                // This overlay is stacked over the image inside the Box and shows a grey shimmer
                // only while the painter is in the Loading state.
                Box(
                    modifier= Modifier
                        //add shimmer to image
                        .placeholder(
                            visible = painter.state is AsyncImagePainter.State.Loading,
                            color = Color.Gray.copy(alpha = 0.2f),
                            highlight = PlaceholderHighlight.shimmer(highlightColor = Color.LightGray)
                        )
                        .fillMaxSize()
                )
            }
            Column(modifier = Modifier.padding(start = 10.dp,
                top = 5.dp,
                end = 5.dp,
                bottom = 5.dp).width(200.dp).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start) {
            }
        }
    }
}
