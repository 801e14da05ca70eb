package com.bririrex.app.sdk.transport.listener;

public interface DownloadProgressListener {
}
