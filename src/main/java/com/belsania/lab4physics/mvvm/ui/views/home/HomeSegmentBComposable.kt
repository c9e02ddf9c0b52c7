/*
 * Draws the home screen's segment B as one column: a horizontal news row, then one entry per item
 * of the view model's segmentB2 list in list order, then a row of three subject labs. The news and
 * segment lists are LiveData observed as state, so the column recomposes when either changes. Each
 * button type gets a gradient card with its own click action, except the direct branded lab, which
 * gets a clickable image box, and the placeholder, which draws nothing. A news thumbnail loads
 * from its URL until a base64 copy exists. After a successful download the bitmap is encoded as
 * PNG base64 and handed to a callback.
 */
package com.belsania.lab4physics.mvvm.ui.views.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.activity.GenericActivity
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment
import com.belsania.lab4physics.mvvm.data.model.home.Laboratories
import com.belsania.lab4physics.mvvm.data.model.home.SegmentB2BtnTypeEnum
import com.belsania.lab4physics.mvvm.domain.news.model.NewModel
import com.belsania.lab4physics.mvvm.ui.HomeViewModel
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.MainQuizzes
import com.belsania.lab4physics.ui.theme.nunitoBold
import java.io.ByteArrayOutputStream

// Home segment B, rebuilt from its lambda extracts (HomeSegmentBComposable*Closure*): the news row,
// then one card per segment-B2 button of the home answer, then the subject labs row.
@Composable
fun HomeSegmentB(homeViewModel: HomeViewModel, context: Context, onNavigate: (String) -> Unit) {
    // Kept as a State object rather than a delegated value, so the news row and its click actions
    // read slidesList.value at the moment they run.
    val slidesList = homeViewModel.news.observeAsState(listOf())
    val segmentB2 by homeViewModel.segmentB2.observeAsState(listOf())
    val configuration = LocalConfiguration.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        HomeSegmentB1News(homeViewModel, context, slidesList)
        // A type listed twice gives two cards, and an empty list leaves only the news and labs
        // rows.
        segmentB2?.forEach { segment ->
            when (segment.btnTypeEnum) {
                SegmentB2BtnTypeEnum.THEMES ->
                    HomeSegmentBCard(stringResource(R.string.home_thematics), HomeSegmentBComposableThemesCardClosure1x1x1x1(onNavigate))
                SegmentB2BtnTypeEnum.QUIZZES_TRAINING ->
                    HomeSegmentBCard(stringResource(R.string.home_quizzes), HomeSegmentBComposableQuizzesTrainingCardClosure1x1x1x1(onNavigate))
                SegmentB2BtnTypeEnum.BRANDED_LABS ->
                    HomeSegmentBCard(stringResource(R.string.txtBranded), HomeSegmentBComposableBrandedLabsClosure1x1x1(context))
                SegmentB2BtnTypeEnum.OFFLINE ->
                    HomeSegmentBCard(stringResource(R.string.home_downloads), HomeSegmentBComposableOfflineCardClosure1x1x1(context))
                // The direct branded lab box is one third of the screen width high; a 360dp-wide
                // screen gives 120dp. Its content is drawn with zero padding and clicking it uses
                // this segment item.
                SegmentB2BtnTypeEnum.BRANDED_LAB_DIRECT -> Box(
                    modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth().height((configuration.screenWidthDp / 3).dp)
                        .clip(RoundedCornerShape(18.dp))
                        .clickable(onClick = HomeSegmentBComposableBrandedLabsDirectClosure1x1x1(context, segment))
                ) {
                    HomeSegmentBComposableBrandedLabsDirectClosure1x1x2x1(segment, configuration)(PaddingValues(0.dp))
                }
                // Placeholder entries take no space.
                SegmentB2BtnTypeEnum.PLACE_HOLDER -> {}
            }
        }
        // Fixed list of three labs, always in this order, each with its app name, icon and colour
        // resource.
        HomeSegmentB3Labs(homeViewModel, listOf(
            lab(R.string.home_lab4physics, "LAB4PHYSICS", R.drawable.navbar_lab4physics, R.color.color_lab4physics),
            lab(R.string.home_lab4chemistry, "LAB4CHEMISTRY", R.drawable.navbar_lab4chemistry, R.color.color_lab4chemistry),
            lab(R.string.home_lab4biology, "LAB4BIOLOGY", R.drawable.navbar_lab4biology, R.color.color_lab4biology)
        ))
    }
}

/**
 * Resolves the colour resource once and passes that same colour to all three colour parameters of
 * Laboratories.
 */
@Composable
private fun lab(title: Int, app: String, icon: Int, color: Int) = colorResource(color).let { Laboratories(title, app, icon, it, it, it) }

// Decompiled-form call of the lazy-list item extract (HomeSegmentBItem): runs HomeSegmentB in the caller's composer.
@JvmName("HomeSegmentBInComposer")
internal fun HomeSegmentB(homeViewModel: HomeViewModel, context: Context, onNavigate: (String) -> Unit, composer: Composer, `$dirty`: Int) {
    // For callers that hold a Composer rather than a composable scope: wraps HomeSegmentB in a
    // composable lambda instance and invokes it with the caller's composer and dirty flags.
    composableLambdaInstance(-1340414105, true, @Composable { HomeSegmentB(homeViewModel, context, onNavigate) }).invoke(composer, `$dirty`)
}

// News row: thumbnail and title of each news item; the downloaded thumbnail is kept (base64) for offline use.
@Composable
fun HomeSegmentB1News(homeViewModel: HomeViewModel, context: Context, slidesList: State<List<NewModel>>) {
    val configuration = LocalConfiguration.current
    LazyRow {
        // Items are addressed by index into the current list, so item count and content follow the
        // latest news value.
        items(slidesList.value.size) { page ->
            val new = slidesList.value[page]
            // Receives the base64 text of a downloaded thumbnail for this page.
            val onThumbnail = HomeSegmentBComposableHomeSegmentB1NewsClosure1x1x1x2x1(page, homeViewModel, slidesList)
            // Each news card is screen width / 1.5 wide; a 360dp screen gives 240dp. The click
            // action gets the intent that newsIntent builds now for this item.
            Column(
                modifier = Modifier.padding(5.dp).width((configuration.screenWidthDp / 1.5).dp)
                    .clip(RoundedCornerShape(18.dp))
                    .clickable(onClick = HomeSegmentBComposableHomeSegmentB1NewsClosure1x1x1x1(homeViewModel, context, page, newsIntent(context, new), slidesList))
            ) {
                // A non-empty base64 copy is drawn directly. Otherwise the thumbnail URL is loaded
                // with "http:" turned into "https:", and on success only a BitmapDrawable result
                // is encoded and passed on.
                Image(
                    painter = if (new.thumbnailBase64.isNotEmpty()) new.getThumbnailPainter() else rememberAsyncImagePainter(
                        new.thumbnailUrl.replace("http:", "https:"),
                        onSuccess = { state -> (state.result.drawable as? BitmapDrawable)?.bitmap?.let { onThumbnail(toBase64(it)) } }
                    ),
                    contentDescription = new.title,
                    modifier = Modifier.fillMaxWidth().height((configuration.screenWidthDp / 3).dp),
                    contentScale = ContentScale.Crop
                )
                // Long titles are cut at two lines.
                Text(text = new.title, modifier = Modifier.padding(5.dp), fontFamily = nunitoBold, maxLines = 2)
            }
        }
    }
}

// Row of subject labs.
@Composable
fun HomeSegmentB3Labs(homeViewModel: HomeViewModel, labs: List<Laboratories>) {
    LazyRow {
        // Each lab cell is drawn by its closure from the item scope and its index into labs.
        items(labs.size) { index -> HomeSegmentBComposableHomeSegmentB3LabsClosure1x1x1(homeViewModel, labs)(this, index) }
    }
}

/**
 * Card for one segment-B2 button. The outer padding acts as a margin, the clickable comes after
 * the clip so the ripple keeps the rounded corners, and the inner 20dp padding sits inside the tap
 * area.
 */
@Composable
fun HomeSegmentBCard(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth().clip(RoundedCornerShape(18.dp))
            .background(Brush.verticalGradient(listOf(Color(81, 211, 197), Color(53, 112, 243))))
            .clickable(onClick = onClick).padding(20.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(text = title, color = Color.White, fontFamily = nunitoBold)
    }
}

// Screen a news item opens: a web page (LINK), the experiment profile (OPEN_EXP) or the quiz (OPEN_EXERCISE_QUIZ).
fun newsIntent(context: Context, new: NewModel): Intent = when (new.type) {
    "OPEN_EXP" -> Intent(context, GenericActivity::class.java)
        .putExtra("container", ProfileExperimentFragment::class.java.canonicalName)
        .putExtra("TAF", Bundle().apply { putString("TAG_I", new.experiment?.expId); putString("TAG_N", "") })
    "OPEN_EXERCISE_QUIZ" -> Intent(context, MainQuizzes::class.java).putExtra("idQuiz", new.quiz?.quizId)
    else -> Intent(context, WebViewScreen::class.java).putExtra("URL", new.linkUrl)
}

/**
 * Encodes a bitmap as base64 PNG text. PNG is lossless, so the quality value 100 has no effect.
 * Base64.DEFAULT inserts line breaks into the output.
 */
private fun toBase64(bitmap: Bitmap): String {
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
}
