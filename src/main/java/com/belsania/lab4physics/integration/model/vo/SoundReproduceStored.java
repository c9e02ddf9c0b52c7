/*
 * Wraps an Android MediaPlayer for a SampleSoundTool. play toggles between starting and pausing,
 * and isPlaying reads the player's state.
 */
package com.belsania.lab4physics.integration.model.vo;

import android.media.MediaPlayer;

import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;

public class SoundReproduceStored {

    private boolean swIsPlaying = false;

    private SampleSoundTool msampleSoundTool = null;

    private MediaPlayer mPlayer;

    public SoundReproduceStored(SampleSoundTool sampleSoundTool)
    {

        msampleSoundTool = sampleSoundTool;
        mPlayer = new MediaPlayer();
        try
        {
            // An exception from prepare is only printed, so construction still succeeds.
            mPlayer.prepare();
        }
        catch (Exception e)
        {
            System.err.println(e.getMessage());
        }
    }

    public void play()
    {
        // The second call pauses whatever the first one started.
        if(!mPlayer.isPlaying())
        {
            mPlayer.start();
        }
        else
        {
            mPlayer.pause();
        }
    }

    public MediaPlayer getMediaInstance()
    {
        return mPlayer;
    }

    public boolean isPlaying()
    {
        return  mPlayer.isPlaying();
    }
}
