package com.bririrex.app.sdk.transport.model;

import com.bririrex.app.sdk.bz.devmgr.model.Device;

/** A device command: the command, its text for the device and its parameter. */
public class SendMsg {
    public Device device;
    public Object sendCmd;
    public String sendCmdStr;
    public Object paramObj;

    public SendMsg() {
    }

    public SendMsg(Device device) {
        this.device = device;
    }
}
