// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): the default track choice.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
