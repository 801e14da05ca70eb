package com.bririrex.app.sdk.common;

/** The same callback as sdk.utils.VCallBack, under the name the UI code imports. */
public interface VCallBack extends com.bririrex.app.sdk.utils.VCallBack {
}
