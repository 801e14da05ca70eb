package com.bririrex.app.sdk.bz.devnet.model;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

/**
 * The cloud state of a 4G camera: online status, last position and image, and who it is bound to.
 */
public class DevnetStatus {
    /** 1 online, 2 standby, otherwise offline. */
    public int status;
    public int mqtt;
    public VLatLng lastLatlng;
    public long lastTime;
    public VLatLng imageLatlng;
    public String imagePath;
    public long imageTime;
    public String bindUsername;
    public String bindNickname;
    public boolean isSuportSmsWaken;
    public boolean isSuportMqttWaken;
    /** False for a status made locally (no answer from the server yet). */
    public boolean isFromServer = true;

    public DevnetStatus() {
    }

    public DevnetStatus(boolean isFromServer) {
        this.isFromServer = isFromServer;
    }

    public boolean isOnline() {
        return status == 1;
    }

    public boolean isSuportWaken() {
        return isSuportSmsWaken || isSuportMqttWaken;
    }

    /** The last known position, null when the device never sent a valid one. */
    public VLatLng getCurrLatlng() {
        return lastLatlng != null && lastLatlng.isValid() ? lastLatlng : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    /** Nobody holds the authorisation. */
    public boolean isBindedNone() {
        return empty(bindUsername) && empty(bindNickname);
    }

    /** The bound account has no user name (bound by a device without an account). */
    public boolean isBindNoUser() {
        return empty(bindUsername);
    }

    public boolean isBindedMyself() {
        User user = AppLib.getInstance().userMgr.getUser();
        return !empty(bindUsername) && user != null && bindUsername.equals(user.loginName);
    }

    public boolean isBindedOther() {
        return !empty(bindUsername) && !isBindedMyself();
    }
}
