/*
 * Plays one recorded audio file inside a card with a play/pause button, a seek bar and an
 * elapsed-time label. A single MediaPlayer lives in the companion object, so starting a note stops
 * and releases whatever player was active before. Each view records the audio session id of the
 * player it created and compares it with the shared player's id to tell whether that player is its
 * own. A button click plays, pauses or resumes, then starts a coroutine on Dispatchers.Default
 * that polls the player and updates the seek bar and label until playback stops.
 */
package com.belsania.lab4physics.tools.journal

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.belsania.lab4physics.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioNoteView @JvmOverloads constructor(
    context: Context, audioFilePath: String = "", attrs: AttributeSet? = null, defStyle: Int = 0
) : CardView(context, attrs, defStyle), OnLifecycleOwnerPauseListener, OnRecordListener {

    companion object {
        // Shared so that only one audio note plays at a time
        private var player: MediaPlayer? = null
    }

    var audioFilePath = ""
    /**
     * Session id of the player this view last created; stays 0 until playAudio runs.
     */
    private var audioId: Int = 0
    private var playButton: ImageView? = null
    private var audioSeekBar: SeekBar? = null
    internal var time: TextView? = null
    private var onError: ((String) -> Unit)? = null

    init {
        this.audioFilePath = audioFilePath
        inflate(context, R.layout.audio_note_view_layout, this)
        setBackgroundResource(R.drawable.journal_audio_note_bg)
        playButton = findViewById(R.id.audio_play_button)
        audioSeekBar = findViewById(R.id.audio_seekbar)
        time = findViewById(R.id.audio_current_time_tv)
        // With the default empty path the file check fails, so no duration is read and the labels
        // keep their layout values.
        if (checkPathFileExist(this.audioFilePath)) {
            time?.text = convertTime(getAudioDuration(audioFilePath).toLong())
            // The maximum is in milliseconds, the same unit as MediaPlayer.currentPosition, so
            // progress values can be passed straight to seekTo.
            audioSeekBar?.max = getAudioDuration(audioFilePath)
        }
        playButton?.setOnClickListener {
            if (!checkPathFileExist(this.audioFilePath)) {
                onError?.invoke(context.getString(R.string.journal_audionote_moved_or_deleted))
                return@setOnClickListener
            }
            // Toggles only when the shared player is the one this view started; otherwise a new
            // player is created, which ends another note's playback.
            if (player != null && audioId == player?.audioSessionId) {
                if (player?.isPlaying == true) {
                    pauseAudio()
                } else {
                    resumeAudio()
                    // Resuming then seeks to the bar's progress, so a position dragged while
                    // paused takes effect.
                    updateSeekChange()
                }
            } else {
                playAudio(this.audioFilePath)
                updateSeekChange()
            }
            // After a pause the polling loop's condition is false at once, so the coroutine
            // returns immediately.
            it.viewScope.launch(Dispatchers.Default) {
                updateProgressState()
            }
        }

        audioSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // Progress set by the polling loop arrives with fromUser false, so only user drags
                // seek, and only while playing.
                if (fromUser) {
                    updateSeekChange()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A player started by another note is left running when this view detaches.
        if (player != null && audioId == player?.audioSessionId) {
            player?.release()
            player = null
        }
    }

    override fun onLifecyclePause() {
        pauseAudio()
    }

    override fun onRecord() {
        pauseAudio()
    }

    fun setPlayer(player: MediaPlayer?) {
        AudioNoteView.player = player
    }

    fun getDataSource() = audioFilePath

    /**
     * On a missing file the previous path and labels stay unchanged and the error listener is
     * told.
     */
    fun setDataSource(audioFilePath: String) {
        if (checkPathFileExist(audioFilePath)) {
            this.audioFilePath = audioFilePath
        } else {
            Log.e(
                this::class.java.canonicalName,
                null,
                IllegalArgumentException("The file doesn't exist")
            )
            onError?.invoke(context.getString(R.string.journal_audionote_moved_or_deleted))
            return
        }
        time?.text = convertTime(getAudioDuration(audioFilePath).toLong())
        audioSeekBar?.max = getAudioDuration(audioFilePath)
    }

    fun setOnErrorListener(errorListener: (String) -> Unit) {
        onError = errorListener
    }

    fun toggleAudioNoteEnable(isEnable: Boolean) {
        playButton?.isEnabled = isEnable
    }

    // Keeps the seek bar and the time label in step while this note is playing
    internal suspend fun updateProgressState() {
        // Stops once the player is paused, released on completion (player becomes null) or
        // replaced by another note's player.
        while (player?.isPlaying == true && audioId == player?.audioSessionId) {
            audioSeekBar?.progress = player?.currentPosition ?: 0
            // The seek bar is updated from the background thread, but the label text is switched
            // to the main thread.
            withContext(Dispatchers.Main) {
                time?.text = convertTime(player?.currentPosition?.toLong() ?: 0L)
            }
        }
    }

    private fun checkPathFileExist(audioFilePath: String) =
        File(audioFilePath).exists()

    private fun getAudioDuration(audioFilePath: String): Int {
        val audioInfo = MediaMetadataRetriever()
        if (audioFilePath.isNotEmpty()) {
            try {
                audioInfo.setDataSource(audioFilePath)
            } catch (e1: Exception) {
                e1.printStackTrace()
                // The exception is printed and then rethrown to the caller.
                throw e1
            }
        }
        return Integer.parseInt(audioInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
    }

    private fun playAudio(audioFilePath: String) {
        // The old player is stopped and released first, so two notes never play at once.
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
        }
        player = MediaPlayer().apply {
            setDataSource(audioFilePath)
            // On completion the view returns to its start state, and the shared player is cleared
            // so the next click goes through playAudio again.
            setOnCompletionListener { mediaPlayer ->
                playButton?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.journal_audio_ic_play_btn
                    )
                )
                time?.text = convertTime(getAudioDuration(audioFilePath).toLong())
                audioSeekBar?.progress = 0
                mediaPlayer.release()
                player = null
            }
            playButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.pause_btn
                )
            )
            // prepare() runs synchronously, and audioId is taken after start() to mark this view
            // as the owner.
            prepare()
            start()
            audioId = audioSessionId
        }
    }

    /**
     * Also called from the lifecycle-pause and record callbacks.
     */
    private fun pauseAudio() {
        player?.pause()
        playButton?.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.journal_audio_ic_play_btn
            )
        )
    }

    private fun resumeAudio() {
        player?.start()
        playButton?.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.pause_btn
            )
        )
    }

    private fun updateSeekChange() {
        if (player?.isPlaying == true) {
            player?.seekTo(audioSeekBar?.progress ?: 0)
        }
    }

    /**
     * Example: 3,725,000 ms gives hour 1, minute 62 % 60 = 2 and second 5, so "01:02:05"; 65,000
     * ms gives "01:05"; zero or negative gives "00:00".
     */
    internal fun convertTime(time: Long): String {
        val millis = time.toInt()
        return if (millis <= 0) {
            "00:00"
        } else {
            val hour = millis / (3600 * 1000)
            val minute = millis / (60 * 1000) % 60
            val second = millis % (60 * 1000) / 1000

            if (hour > 0) {
                String.format("%02d:%02d:%02d", hour, minute, second)
            } else {
                String.format("%02d:%02d", minute, second);
            }
        }
    }
}
