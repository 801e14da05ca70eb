package com.bririrex.app.ui;

/**
 * A screen that takes UI messages from helpers (for example DeviceConnectUtils hands it the
 * connected device with android.R.id.checkbox to open the player).
 */
public interface UiMsgId {
    void onMsg(int what, Object obj);
}
