package com.bririrex.app.sdk.transport.model;

import com.bririrex.app.sdk.bz.devmgr.model.Device;

/** The answer of a device command: faultNo 0 is success; dataStr the body; cusObj a value a handler adds. */
public class RspMsg {
    public int faultNo = 0;
    public String dataStr;
    public Object cusObj;
    public Device device;
}
