package com.bririrex.app.sdk.transport.listener;

import com.bririrex.app.sdk.transport.exception.TransportException;

/**
 * Progress of a download. isInterrupt is asked while data comes in; true stops the download
 * (onStopped). T is the kind of item downloaded.
 */
public interface DownloadProgressListener<T> {
    void onStart(long fileSize);

    default void onDownloadSize(long size) {
    }

    boolean isInterrupt();

    void onStopped(String localFilePath);

    void onFinish(String localFilePath);

    void onDownError(TransportException error);
}
