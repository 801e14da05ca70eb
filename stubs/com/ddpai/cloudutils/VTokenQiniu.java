// Replacement for the maker's com.ddpai.cloudutils (not published): a cloud upload token with the prefix of the
// download addresses. The token is "key:sign:policy" where policy is URL-safe Base64 JSON that may hold a deadline.
package com.ddpai.cloudutils;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

public class VTokenQiniu {
    private final String uptoken;
    private final String downPre;

    public VTokenQiniu(String uptoken, String downPre) {
        this.uptoken = uptoken;
        this.downPre = downPre;
    }

    public String getUptoken() {
        return uptoken;
    }

    public String getDownPre() {
        return downPre;
    }

    /** Usable when present and, where the policy names a deadline (seconds), not past it. */
    public boolean isOk() {
        if (TextUtils.isEmpty(uptoken)) {
            return false;
        }
        String[] parts = uptoken.split(":");
        if (parts.length < 3) {
            return true;
        }
        try {
            byte[] json = Base64.decode(parts[2], Base64.URL_SAFE | Base64.NO_WRAP);
            long deadline = new JSONObject(new String(json, "UTF-8")).optLong("deadline", 0);
            return deadline == 0 || deadline * 1000 > System.currentTimeMillis();
        } catch (Exception e) {
            return true;
        }
    }
}
