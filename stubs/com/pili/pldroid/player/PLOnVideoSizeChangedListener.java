// Stand-in for the Pili player (com.pili.pldroid.player, not served by Maven Central): called when the video size is known.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
