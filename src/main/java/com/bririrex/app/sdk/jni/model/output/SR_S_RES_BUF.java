package com.bririrex.app.sdk.jni.model.output;

/** The events of one kind. */
public class SR_S_RES_BUF {
    public SR_S_RES_INFO[] infoList;
}
