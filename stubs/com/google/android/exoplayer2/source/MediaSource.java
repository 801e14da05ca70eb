// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): the media a player prepares.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
