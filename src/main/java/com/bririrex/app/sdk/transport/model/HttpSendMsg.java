package com.bririrex.app.sdk.transport.model;

import com.bririrex.app.sdk.bz.devmgr.model.Device;

/** A device command sent over HTTP: method and request body. */
public class HttpSendMsg extends SendMsg {
    public String httpMethod = "GET";
    public String payloadStr;

    public HttpSendMsg(Device device) {
        super(device);
    }
}
