package com.bririrex.app.sdk.bz.pay.business;

import android.content.Context;

import com.bririrex.app.sdk.bz.pay.listener.PayCallback;

/**
 * A payment: PayService.pay sets the callback and starts it with fetchPayParams.
 */
public abstract class AbsPay {
    protected final Context context;
    protected PayCallback callback;

    public AbsPay(Context context) {
        this.context = context;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /** True when the payment app is there to take the payment. */
    public boolean isSupported() {
        return true;
    }

    abstract void fetchPayParams();
}
