package com.bririrex.app.sdk.transport;

import com.bririrex.app.sdk.transport.model.AsynRspMsg;

/** Receives what a device sends by itself. */
public interface IDataHandler {
    void handleData(AsynRspMsg rsp);

    void handleData(byte[] data, int size);

    void handleDataException(int errorNo);
}
