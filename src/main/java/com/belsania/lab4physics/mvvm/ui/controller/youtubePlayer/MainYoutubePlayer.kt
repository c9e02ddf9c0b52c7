/*
 * Plays one YouTube video whose ID arrives in the "ID_VIDEO" intent extra. onCreate inflates the
 * layout, turns off the player view's automatic start and then initializes it by hand, with iframe
 * options and a listener. When the player is ready, the listener installs the library's default UI
 * controller, wires its fullscreen button and loads the video. The player view field is shared by
 * onCreate, the listener and onDestroy, which releases it.
 */
package com.belsania.lab4physics.mvvm.ui.controller.youtubePlayer

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.belsania.lab4physics.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

class MainYoutubePlayer : AppCompatActivity() {
    lateinit var youtubePlayerView: YouTubePlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.youtube_player)
        // A missing extra gives a null, and toString turns it into the text "null", which then
        // reaches loadVideo.
        val videoID = this.intent.getStringExtra("ID_VIDEO").toString()
        this.youtubePlayerView = this.findViewById(R.id.youTubePlayerView)
        // Automatic initialization is off so that the manual initialize call at the end of
        // onCreate, with custom options, starts the player.
        this.youtubePlayerView.enableAutomaticInitialization = false

        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val defaultPlayerUiController = DefaultPlayerUiController(
                    youtubePlayerView,
                    youTubePlayer
                )
                defaultPlayerUiController.showFullscreenButton(true)
                // The click branches on the view's current fullscreen state: leaving restores
                // visible system bars and the action bar, and entering hides both.
                defaultPlayerUiController.setFullScreenButtonClickListener { view ->
                    if (youtubePlayerView.isFullScreen()) {
                        youtubePlayerView.exitFullScreen()
                        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                        if (supportActionBar != null) {
                            supportActionBar!!.show()
                        }
                    } else {
                        youtubePlayerView.enterFullScreen()
                        window.decorView
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN)
                        if (supportActionBar != null) {
                            supportActionBar!!.hide()
                        }
                    }
                }
                youtubePlayerView.setCustomPlayerUi(defaultPlayerUiController.rootView)
                // The second argument is the start time in seconds, so playback starts at the
                // beginning.
                youTubePlayer.loadVideo(videoID, 0f)
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                super.onStateChange(youTubePlayer, state)
            }
        }

        // controls(0) hides the iframe's own controls, so only the custom UI controller shows.
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder().controls(0).build()
        this.youtubePlayerView.initialize(listener,options);
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy so the view is freed while the activity
        // still exists.
        youtubePlayerView.release()
        super.onDestroy()
    }
}
