package com.bririrex.app.sdk.transport;

import com.bririrex.app.sdk.transport.model.HttpSendMsg;
import com.bririrex.app.sdk.transport.model.RspMsg;

/** Sends a command to a device and waits for its answer. */
public interface ITransport {
    RspMsg sendSynCmd(HttpSendMsg msg);
}
