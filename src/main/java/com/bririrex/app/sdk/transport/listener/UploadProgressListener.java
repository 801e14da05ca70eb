package com.bririrex.app.sdk.transport.listener;

/** Progress of an upload (RemoteOptor.upload). */
public interface UploadProgressListener {
}
