package com.bririrex.app.sdk.bz.devnet;

/**
 * Progress of a 4G live start (ComplexOptor.startLive): onStep(n) returning true cancels at step n.
 */
public interface OnDevnetConnectListener {
    boolean onStep(int step);

    void onCancel(int step);

    void onException(int step, int errorCode);

    void onResult(String url);
}
