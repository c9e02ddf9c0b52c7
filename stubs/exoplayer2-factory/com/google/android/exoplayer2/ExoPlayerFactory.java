// Stand-in for ExoPlayer 2.10/2.11's ExoPlayerFactory (com.google.android.exoplayer2), written from Lab4Physics's calls; not the library's code.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/** The old factory entry point, handing on to the builder of the ExoPlayer 2.14 on the class path. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
