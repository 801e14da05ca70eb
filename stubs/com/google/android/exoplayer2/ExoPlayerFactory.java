// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): creates players.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context, new DefaultLoadControl.Builder().build());
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
            LoadControl loadControl) {
        // This stub ignores the track selector, while ExoPlayer uses it.
        return new SimpleExoPlayer(context, loadControl);
    }
}
