/*
 * Draws a screen that lists exercises as image cards inside a pull-to-refresh list, under a white
 * top bar. ListExerciseScreen reads LiveData and StateFlow values from ListExercisesViewModel and
 * hands the list state to a content closure for the LazyColumn. Based on the API response code, it
 * shows either a coming-soon dialog or a snackbar. RowExerciseItem loads a thumbnail with Coil and
 * shows a shimmer while it loads and a fallback drawable on error. It adds the title, duration and
 * ProgressBarUserScoreExercise only after the image loads. Most sizes are fractions of the
 * screen's width or height in dp, so the layout scales with the device.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.event.TrackerFactory
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ListExercisesViewModel
import com.belsania.lab4physics.ui.theme.robotoRegular

/**
 * hiltViewModel() as the default lets callers pass their own ListExercisesViewModel. The screen
 * only reads the model's streams and calls refresh, closeDialogGoogle and navigation in response
 * to user actions.
 */
@Composable
fun ListExerciseScreen(navController: NavHostController, showTabbar: Boolean = true, model: ListExercisesViewModel = hiltViewModel()) {
    //Configurations
    val configuration = LocalConfiguration.current
    // Get context
    val mContext = LocalContext.current

    //snackBarHost
    val apiResponse by model.apiResponse.observeAsState(ApiResponseModel())

    //refresh
    val isRefresh by  model.isRefreshing.collectAsState()
    // rememberSwipeRefreshState keeps one state object but copies isRefresh into it on every
    // recomposition, so the spinner follows model.isRefreshing.
    val state = rememberSwipeRefreshState(isRefresh)

    //dialog google
    val openDialogComingSoon  by  model.openDialogComingSoon.collectAsState(false)

    //listExercise
    val listExercise = model.listExercises.observeAsState(listOf(ExerciseModel("data_init"), ExerciseModel("data_init")))

    // listExercise is the State object, not its list. Until the LiveData emits, it holds two
    // ExerciseModel instances built from "data_init", so the list starts with two entries. The
    // background is an opaque light grey given as RGBA integers.
    Box(modifier = Modifier.fillMaxSize().background(Color(242,241,246, 255)), contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            //TopAppBar
            TopAppBarExercise(showTabbar, {
                // The back arrow goes to the "home" route rather than popping the back stack.
                // TopAppBarExercise shows it only when showTabbar is false.
                navController.navigate("home")
            })

            // A pull gesture calls model.refresh(). The spinner stays up until the view model sets
            // isRefreshing back to false.
            SwipeRefresh(
                state = state,
                onRefresh = { model.refresh() },
                modifier = Modifier,
                indicator = { indicatorState, trigger ->
                    SwipeRefreshIndicator(indicatorState, trigger)
                }
            ){
                // The list height is the screen height divided by 1.24 with the tab bar or 1.2
                // without it. For an 800dp screen that gives about 645dp or about 667dp, so the
                // list is shorter when showTabbar is true.
                LazyColumn(
                    modifier = Modifier.height((configuration.screenHeightDp.dp.value / (if(showTabbar) 1.24 else 1.2)).dp),
                    content = ListExerciseScreenListExerciseScreenClosure1x1x3x1(listExercise, mContext)
                )
            }
        }

    }

    // Code "999" shows only the snackbar and suppresses the dialog. Any other code, including the
    // default ApiResponseModel before the first emission, lets openDialogComingSoon decide whether
    // the dialog appears.
    if(apiResponse.code != "999"){
        if (openDialogComingSoon){
            AlertDialogComingSoon(
                onConfirm = { model.closeDialogGoogle() },
                onDismiss = ListExerciseScreenListExerciseScreenClosure3
            )
        }
    }else{
        SnackBarApiResponse(
            apiResponse = apiResponse
        )
    }

}

@SuppressLint("SuspiciousIndentation")
@Composable
fun TopAppBarExercise(showTabbar: Boolean, onClickBtn: () -> Unit) {
    //Configurations
    val configuration = LocalConfiguration.current

    // The bar height is a third of the screen width, so a 360dp-wide screen gets a 120dp bar. The
    // 10dp shadow is applied before the background, so it is drawn outside the white area.
    Box(modifier = Modifier.shadow(10.dp).background(Color.White).height(configuration.screenWidthDp.dp / 3).fillMaxWidth()
        , contentAlignment = Alignment.TopStart){
        // Bottom arrangement pushes the optional back button and the title to the lower edge of
        // the bar.
        Column (modifier =  Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start){
            if(!showTabbar) {
                IconButton(onClick = onClickBtn) {
                    // The icon is a thirteenth of the screen width, about 27.7dp on a 360dp
                    // screen.
                    Icon(
                        Icons.Filled.ArrowBack,
                        "Ir hacia atras",
                        modifier = Modifier.size(configuration.screenWidthDp.dp / 13),
                        tint = Color.Black
                    )
                }
            }
            // Padding is the screen width over 19, about 18.9dp at 360dp. The title font is the
            // width over 15 in sp, which is 24sp at 360dp.
            Row(modifier = Modifier.padding(configuration.screenWidthDp.dp / 19), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.training_quizzes_title),
                    fontSize = configuration.screenWidthDp.sp / 15,
                    fontFamily = robotoRegular
                )
            }

        }
    }

}

@SuppressLint("SuspiciousIndentation")
@Composable
fun RowExerciseItem(exercise: ExerciseModel, onClick: () -> Unit) {

    //Tracker
    TrackerFactory.getCurrentMix()
    //Configurations
    val configuration = LocalConfiguration.current



    // Start, top and end padding are a nineteenth of the screen width, with no bottom padding.
    // Stacked cards are therefore separated only by each card's top padding. Card height is
    // screenHeightDp / 4 in integer division, so 800 gives 200dp.
    Box (modifier = Modifier.padding(start = configuration.screenWidthDp.dp / 19,
                                            top = configuration.screenWidthDp.dp / 19,
                                            end = configuration.screenWidthDp.dp / 19,
                                            bottom = 0.dp)
                                            .clip(RoundedCornerShape(20.dp))
                                            .background(Color.White)
                                            .fillMaxWidth()
                                            .height((configuration.screenHeightDp / 4).dp),
         contentAlignment = Alignment.TopStart){

        //Context
        val mContext = LocalContext.current

        //Paiter
        val rememberPainter = rememberAsyncImagePainter(
            ImageRequest.Builder(mContext)
                .data((exercise.thumbnailUrl.replace("http:", "https:")))
                .build(),
        )

        // Taps are ignored only when userScore is exactly 100f. A score of 99.5 still calls
        // onClick.
        val instantOnClick = {
            if(exercise.userScore != 100f){
                onClick()
            }
        }


        // The click target covers the whole card, including the image and the shimmer overlay.
        Box(modifier = Modifier.fillMaxSize().clickable(onClick = instantOnClick), contentAlignment = Alignment.TopStart) {
            // The request rewrites "http:" to "https:" in the thumbnail URL before loading. On a
            // load error the nonews_img drawable replaces the painter. While loading, the painter
            // draws nothing yet.
            if(rememberPainter.state is AsyncImagePainter.State.Error){
                Image(
                    //error
                    painterResource(id = R.drawable.nonews_img),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }else{
                Image(
                    painter =  rememberPainter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // This overlay is declared after the image, so it draws on top. Its shimmer is visible
            // only in the Loading state.
            Box(
                Modifier
                    .placeholder(
                        visible = rememberPainter.state is AsyncImagePainter.State.Loading,
                        color = Color.Gray.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.LightGray
                        )
                    )
                    .fillMaxSize()
            )
        }

        // The overlay text and score appear only in the Success state. Cards that failed or are
        // still loading show just the image or the shimmer.
        if(rememberPainter.state is AsyncImagePainter.State.Success){
            Box(modifier = Modifier.fillMaxSize().padding(configuration.screenWidthDp.dp / 20), contentAlignment = Alignment.TopStart ){
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
                    //USERSCORE
                    ProgressBarUserScoreExercise(exercise.userScore)

                    // The title is limited to the screen width over 1.9, about 189dp at 360dp, so
                    // longer titles wrap instead of spanning the card.
                    Text(text = exercise.title, modifier = Modifier.padding(vertical = configuration.screenHeightDp.dp / 90).width((configuration.screenWidthDp.dp.value / 1.9).dp), color = Color.White, fontSize = configuration.screenWidthDp.sp / 25, fontFamily = robotoRegular)
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        Icon(
                            painter = painterResource(R.drawable.time_ic),
                            "",
                            modifier = Modifier.padding(end = configuration.screenWidthDp.dp / 80),
                            tint = Color.White
                        )
                        // time / 60 is truncated by toInt. For example, 150 shows "2 min" and
                        // anything under 60 shows "0 min".
                        Text(text = "${(exercise.time / 60).toInt().toString()} min", color = Color.White, fontSize = configuration.screenWidthDp.sp / 30, fontFamily = robotoRegular)
                    }
                }
            }
        }


    }

}

/**
 * Draws a score badge: an image strip, a progress fill over it, and a centred label. All three
 * depend on whether the truncated score is exactly 100.
 */
@Composable
fun ProgressBarUserScoreExercise(userScore: Float) {
    //Configurations
    val configuration = LocalConfiguration.current
    // A score of exactly 0f renders nothing, so the card shows no badge.
    if(userScore != 0f){
        //si tiene progreso se muestra el indicador

        Box(modifier = Modifier
            .width((configuration.screenWidthDp.dp.value/3.5).dp)
            .height(configuration.screenHeightDp.dp/35),
            contentAlignment = Alignment.Center,
        ){
            Image(
                modifier = Modifier
                    .width((configuration.screenWidthDp.dp.value / 3.5).dp)
                    .height(configuration.screenHeightDp.dp / 30),
                contentScale = ContentScale.FillWidth,
                painter = painterResource(
                    id = (if((
                                when (val userScoreInt = userScore.toInt()) {
                                    // This when expression, repeated below, truncates the score
                                    // and yields null for 0 or otherwise whether it equals 100.
                                    // Only a true result picks the "complete" variant. So 100.7
                                    // counts as complete, 99.9 does not, and 0.5 gives null and
                                    // the regular variant.
                                    0 -> null
                                    else -> userScoreInt == 100
                                }) == true
                        ) R.drawable.complete_ic_esp_1 else R.drawable.logrobar_img)
                )
                ,
                contentDescription = ""
            )
            // Progress is userScore / 100, so 75f fills 0.75 of the bar. When complete, the fill
            // is transparent so only the complete image shows. Otherwise it is black at 20% alpha
            // over the bar image.
            LinearProgressIndicator(progress = userScore/100, modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(7.dp)),
                color = (if((
                            when (val userScoreInt = userScore.toInt()) {
                                0 -> null
                                else -> userScoreInt == 100
                            }) == true
                    ) Color.Transparent else Color.Black.copy(0.2f)),
                backgroundColor = Color.Transparent)

            // The label uses the truncated score. For example, 75.6 gives "75% APROBADO" in white,
            // and 100 gives "100% COMPLETADO" in the orange colour.
            Text(text = "${userScore.toInt()}% ${(if((
                        when (val userScoreInt = userScore.toInt()) {
                            0 -> null
                            else -> userScoreInt == 100
                        }) == true
                ) "COMPLETADO" else "APROBADO")}",
                color = (if((
                            when (val userScoreInt = userScore.toInt()) {
                                0 -> null
                                else -> userScoreInt == 100
                            }) == true
                    ) Color(0xFFD97019) else Color.White) ,
                fontSize = configuration.screenWidthDp.sp / 42 ,
                fontFamily = robotoRegular
                )

        }

    }
}

/**
 * A Material 2 AlertDialog with only a title and an "OK" confirm action. The dismiss button slot
 * is empty.
 */
@Composable
fun AlertDialogComingSoon(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {

    //Configurations
    val configuration = LocalConfiguration.current

    // Taps outside the dialog or the back key go to the closure in onDismissRequest, not to this
    // function's onDismiss argument.
    AlertDialog(
        onDismissRequest = ListExerciseScreenAlertDialogComingSoonClosure,
        confirmButton = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = configuration.screenWidthDp.dp / 30)
                    .padding(horizontal = configuration.screenWidthDp.dp / 30)
                    .padding(bottom = 22.dp)
            ) {
                // The fully qualified Material 2 Text is needed because the unqualified Text
                // import refers to Material 3. The click handler is remembered with onConfirm as
                // its key, so it is rebuilt only when onConfirm changes.
                androidx.compose.material.Text(
                    text = "OK",
                    modifier = Modifier.clickable(onClick = remember(onConfirm) { ListExerciseScreenAlertDialogComingSoonClosure2x1x1x1(onConfirm) }),
                    color = Color(0xFF6200EE),
                    fontSize = configuration.screenWidthDp.sp / 25,
                    fontWeight = FontWeight.W900,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Right
                )
            }
        },
        modifier = Modifier.padding(horizontal = configuration.screenWidthDp.dp / 10),
        dismissButton = {},
        title = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = configuration.screenWidthDp.dp / 30),
                horizontalAlignment = Alignment.Start
            ) {
                // The title text comes from the taskbar_message_coming_soon string resource, sized
                // at the screen width over 22 in sp.
                Text(
                    text = stringResource(id = R.string.taskbar_message_coming_soon),
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = Color(0xFF99000000),
                    fontSize = configuration.screenWidthDp.sp / 22,
                    fontFamily = robotoRegular,
                    textAlign = TextAlign.Left
                )
            }
        },
        backgroundColor = Color.White
    )
}
