package com.belsania.lab4physics.mvvm.ui.views.podcast

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Scaffold body for the podcast screen; the padding is not used.
internal val podcastScaffoldContent: @Composable (PaddingValues) -> Unit = {
    PodcastContent()
}
