package com.bririrex.app.sdk.transport;

import java.io.File;

import com.bririrex.app.sdk.transport.exception.TransportUnInitiallizedException;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.model.HttpSendMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;

/** Sends a command to a device and waits for its answer; downloads a file of the device. */
public interface ITransport {
    RspMsg sendSynCmd(HttpSendMsg msg);

    void download(String remoteName, File localFile, DownloadProgressListener listener, boolean unLimit) throws TransportUnInitiallizedException;
}
