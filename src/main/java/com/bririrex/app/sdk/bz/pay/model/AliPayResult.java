/*
 * Takes resultStatus out of the raw result map that AliPay returns.
 */
package com.bririrex.app.sdk.bz.pay.model;

import java.util.Map;

/** AliPay's answer: resultStatus 9000 paid, 8000 processing, 6001 cancelled, 6004 unknown. */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map returns early, so getResultStatus gives null, as it does when the key is
        // absent.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
