// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): buffering policy of a player.
package com.google.android.exoplayer2;

public interface LoadControl {
}
