/*
 * Builds a scrollable podcast screen with header artwork, a title and three tappable platform
 * buttons. Podcast wraps PodcastContent in a Scaffold, and PodcastContent lays everything out in a
 * white vertical column. Each button's click handler runs the same steps in the same order: log a
 * message, build a JSON payload with the platform's URL and name, send it through the tracker as a
 * podcast-selected event, then launch an ACTION_VIEW intent for that URL. The context, tracker and
 * bold font are obtained once in PodcastContent and shared by all three handlers.
 */
package com.belsania.lab4physics.mvvm.ui.views.podcast

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import org.json.JSONObject

/**
 * Entry point for the screen; the Scaffold supplies the surface, and its content lambda ignores
 * the padding values it receives.
 */
@Composable
fun Podcast() {
    Scaffold {
        PodcastContent()
    }
}

@Composable
fun PodcastContent() {
    // Bare Modifier used as the starting point for several chains; Modifier chains are immutable,
    // so each chain built from it is independent.
    val modifier = Modifier

    val context = LocalContext.current
    // Read on each recomposition and captured by the three click lambdas, so all buttons report
    // through the same tracker value from that composition.
    val tracker = TrackerFactory.getCurrentMix()

    // Loaded once and kept across recompositions by remember; the !! makes a missing or unloadable
    // nunitobold font throw a NullPointerException here instead of falling back to a default.
    val fontBold = remember {
        FontFamily(
            ResourcesCompat.getFont(context, R.font.nunitobold)!!
        )
    }

    // fillMaxHeight with verticalScroll lets the content run past the screen and scroll, with
    // children stacked from the top and centered horizontally.
    Column (
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box draws its children in order, so the cover is laid over the background image; the Box
        // takes the height of its taller child, and the cover's 63dp top and 28dp bottom padding
        // count toward its height.
        Box(modifier = modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(id = R.drawable.bg_podcast),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Image(
                painter = painterResource(id = R.drawable.cover_podcast),
                contentDescription = "Portada del Podcast con Ana Torres en un primer plano",
                modifier = modifier
                    .padding(top = 63.dp, bottom = 28.dp)
                    .fillMaxWidth()
            )
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color follows the system theme, gray in dark mode and black otherwise, while the
            // column background stays white in both.
            Text(
                stringResource(R.string.title_podcast),
                color = if (isSystemInDarkTheme()) Color.Gray else Color.Black,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = fontBold
                )
            )

            Spacer(modifier = Modifier.height(40.dp))

            // Botón de Anchor

            Image(
                painter = painterResource(id = R.drawable.anchor_btn),
                contentDescription = "Anchor FM Podcasts",
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .clickable {
                        Log.i("Podcast", "Redirigiendo a plataforma externa: Anchor FM / Navegador")

                        // Property keys come from the enum constants' names; the URL recorded here
                        // repeats the one opened below, so both must be changed together.
                        val params = JSONObject()
                        params.put(TrackerProperties.podcast_url.name, "https://anchor.example/podcast/")
                        params.put(TrackerProperties.podcast_name.name, "ANCHOR")

                        // Tracking runs before startActivity, so the selection is recorded even if
                        // launching the intent then fails.
                        tracker.track(TrackerEvents.PODCASTS_PODCAST_SELECTED.name, params)

                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://anchor.example/podcast/")
                        )

                        // The system picks whichever app or browser handles the https URI; if none
                        // does, startActivity throws ActivityNotFoundException, which is not
                        // caught here.
                        context.startActivity(intent)
                    }
            )

            // Botón de Spotify

            Image(
                painter = painterResource(id = R.drawable.spotify_btn),
                contentDescription = "Spotify Podcasts",
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 25.dp)
                    .clickable {
                        // The 25dp vertical padding comes before clickable in the chain, so it
                        // spaces this button from its neighbours without making that gap tappable.
                        Log.i("Podcast", "Redirigiendo a plataforma externa: Spotify / Navegador")

                        val params = JSONObject()
                        params.put(TrackerProperties.podcast_url.name, "https://spotify.example/show/podcast")
                        params.put(TrackerProperties.podcast_name.name, "SPOTIFY")

                        tracker.track(TrackerEvents.PODCASTS_PODCAST_SELECTED.name, params)

                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://spotify.example/show/podcast")
                        )

                        context.startActivity(intent)
                    }
            )

            // Botón de Apple Podcasts

            Image(
                painter = painterResource(id = R.drawable.applepod_btn),
                contentDescription = "Apple Podcasts",
                modifier = modifier
                    .padding(bottom = 90.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .clickable {
                        // Here the 90dp bottom padding is applied outermost, leaving untappable
                        // space below the last button at the end of the scroll; the horizontal
                        // padding then narrows the tappable area.
                        Log.i(
                            "Podcast",
                            "Redirigiendo a plataforma externa: Apple Music / Navegador"
                        )

                        val params = JSONObject()
                        params.put(TrackerProperties.podcast_url.name, "https://podcasts.example/podcast/show")
                        params.put(TrackerProperties.podcast_name.name, "APPLE")

                        // Same event as the other buttons, told apart only by the APPLE name and
                        // URL in the payload.
                        tracker.track(TrackerEvents.PODCASTS_PODCAST_SELECTED.name, params)

                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://podcasts.example/podcast/show")
                        )

                        context.startActivity(intent)
                    }
            )
        }
    }
}
