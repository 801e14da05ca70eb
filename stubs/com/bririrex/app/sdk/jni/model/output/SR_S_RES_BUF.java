package com.bririrex.app.sdk.jni.model.output;

/** Stand-in for the native sport-analysis library (not bundled): the events of one kind. */
public class SR_S_RES_BUF {
    public SR_S_RES_INFO[] infoList;
}
