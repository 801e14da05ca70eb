// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): a source of media bytes.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
