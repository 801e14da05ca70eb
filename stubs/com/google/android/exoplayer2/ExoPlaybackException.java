// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): a failure reported to the player's listeners.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
