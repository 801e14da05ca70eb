package com.bririrex.app.sdk.bz.usermgr.listener;

/** Progress of an upload to the server. */
public interface ISvrUploadListener {
    void onStart(Object data);

    void onUploadSize(Object data);

    void onFinish(Object data);

    void onUpError(Object data, Exception e);
}
