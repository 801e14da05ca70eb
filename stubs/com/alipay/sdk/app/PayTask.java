// Stand-in for the Alipay SDK (com.alipay.sdk.app, not served by Maven Central): billing answers unpaid. No payment
// is made and no Alipay server is reached; every order comes back with resultStatus 6001 (not paid: cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Payment is not available");
        result.put("result", "");
        return result;
    }
}
