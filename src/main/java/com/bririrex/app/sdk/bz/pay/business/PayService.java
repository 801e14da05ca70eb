/*
 * Starts a payment by attaching the callback and then fetching parameters. wechatPay weakly holds
 * the WechatPay awaiting a response.
 */
package com.bririrex.app.sdk.bz.pay.business;

import com.bririrex.app.sdk.bz.pay.listener.PayCallback;

import java.lang.ref.WeakReference;

public class PayService {

    public static WeakReference<WechatPay> wechatPay;

    public static void pay(AbsPay absPay, PayCallback callback) {
        // Must come before the fetch, because fetch failures report through this callback.
        absPay.setCallback(callback);
        absPay.fetchPayParams();
    }
}
