package com.bririrex.app.sdk.bz.pay.listener;

/**
 * Outcome of a payment. Error codes: 1 not supported, 2 no pay parameters, 3 payment failed,
 * 4 network error.
 */
public interface PayCallback {
    void onSuccess();

    void onError(int errorCode);

    void onCancel();
}
