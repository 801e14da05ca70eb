// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by Maven Central): makes local file data sources.
package com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
