// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): buffering policy with buffer durations in ms.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public final int minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs;

    DefaultLoadControl(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int afterRebufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = afterRebufferMs;
    }

    public static final class Builder {
        private int min = 15000, max = 50000, start = 2500, restart = 5000;

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                int bufferForPlaybackAfterRebufferMs) {
            // This stub rejects only max below min, while ExoPlayer also rejects negative playback
            // buffers and a minimum below either playback buffer.
            if (maxBufferMs < minBufferMs) {
                throw new IllegalArgumentException("maxBufferMs < minBufferMs");
            }
            min = minBufferMs;
            max = maxBufferMs;
            start = bufferForPlaybackMs;
            restart = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(min, max, start, restart);
        }
    }
}
