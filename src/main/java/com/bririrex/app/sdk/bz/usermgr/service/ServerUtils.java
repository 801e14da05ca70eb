package com.bririrex.app.sdk.bz.usermgr.service;

import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

/**
 * Reads the error envelope {"error_code": n, "error_info": ...} of a failed server answer.
 */
public class ServerUtils {
    private static final String TAG = "ServerUtils";
    /** The body was empty or not the envelope. */
    public static final int ERR_NO_BODY = -1;

    public static int handleErrRsp(String rbody) {
        return handleErrRsp(rbody, false);
    }

    /**
     * @return the body's error_code, or ERR_NO_BODY when there is none; never throws.
     */
    public static int handleErrRsp(String rbody, boolean isLogon) {
        if (StringUtils.isEmpty(rbody)) {
            return ERR_NO_BODY;
        }
        try {
            JSONObject json = new JSONObject(rbody);
            if (!json.has("error_code")) {
                return ERR_NO_BODY;
            }
            int code = json.optInt("error_code", ERR_NO_BODY);
            if (code != 0) {
                VLog.w(TAG, (isLogon ? "logon " : "") + "server error:" + code + " " + json.optString("error_info"));
            }
            return code;
        } catch (Exception e) {
            VLog.w(TAG, "unreadable body:" + rbody);
            return ERR_NO_BODY;
        }
    }
}
