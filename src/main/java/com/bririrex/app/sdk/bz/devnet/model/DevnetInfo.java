package com.bririrex.app.sdk.bz.devnet.model;

/** Live state a 4G camera reports: camera in use, rear camera present, bytes pushed. */
public class DevnetInfo {
    /** 0 front, 1 rear. */
    public int remoteOptCam;
    public int rearCamera;
    public long pushFlow;

    public boolean hasRearCamera() {
        return rearCamera == 1;
    }

    /** MB pushed (the live page shows and reminds in MB). */
    public double getPushFlow() {
        return pushFlow / 1048576d;
    }
}
