package com.bririrex.app.ui.util;

import android.content.Context;
import android.content.Intent;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.activity.LoginActivity;

import java.util.HashMap;
import java.util.UUID;

/**
 * Runs an action that needs a logged-on user: at once when one is logged on, otherwise after the
 * login screen reports success (onLogonDo) for the key it was started with; onLogonCancel drops it.
 */
public class ServerUiUtils {
    private static final HashMap<String, OnLogonCallback> pending = new HashMap<>();

    public interface OnLogonCallback {
        void onLogon(boolean success);
    }

    /** @return true when the user was logged on and the callback ran at once */
    public static boolean checkLogonAndDoSomething(Context context, OnLogonCallback callback) {
        User user = AppLib.getInstance().userMgr.getUser();
        if (user != null && user.isLogon) {
            if (callback != null) {
                callback.onLogon(true);
            }
            return true;
        }
        String key = UUID.randomUUID().toString();
        synchronized (pending) {
            if (callback != null) {
                pending.put(key, callback);
            }
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(LoginActivity.EXTRAS_LOGIN_CALL_BACK_KEY, key);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    public static void onLogonDo(String key) {
        OnLogonCallback callback;
        synchronized (pending) {
            callback = key == null ? null : pending.remove(key);
        }
        if (callback != null) {
            callback.onLogon(true);
        }
    }

    public static void onLogonCancel(String key) {
        synchronized (pending) {
            if (key != null) {
                pending.remove(key);
            }
        }
    }
}
