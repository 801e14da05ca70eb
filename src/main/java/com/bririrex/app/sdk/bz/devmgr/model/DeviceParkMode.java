/*
 * Enumerates the parking modes, each with a key string, name and description string resources, and
 * a flag for whether the mode supports a parking duration. Each constant's name equals its key, so
 * valueOf on a stored key returns its mode.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

import com.bririrex.ddpai.app.sdk.R;

public enum DeviceParkMode {
    timelapse("timelapse", R.string.parking_mode_timelapse, R.string.parking_mode_timelapse_desc),
    normal("normal", R.string.parking_mode_normal, R.string.parking_mode_normal_desc),
    hibernate("hibernate", R.string.parking_mode_hibernate, R.string.parking_mode_hibernate_desc, false),
    shutdown("shutdown", R.string.parking_mode_shutdown, R.string.parking_mode_shutdown_desc, false);

    private final String key;
    private final int nameResId;
    private final int descResId;
    /**
     * Not final so that the three-argument constructor can leave it at true; hibernate and
     * shutdown set it to false through the four-argument constructor.
     */
    private boolean isSupportDuration = true;

    DeviceParkMode(String key, int nameResId, int descResId) {
        this.key = key;
        this.nameResId = nameResId;
        this.descResId = descResId;
    }

    /**
     * Only the name resource is read by DeviceParamInfo; the description resource is exposed here
     * for other callers.
     */
    public int getDescResId() {
        return descResId;
    }

    public String getKey() {
        return key;
    }

    public int getNameResId() {
        return nameResId;
    }

    public boolean isSupportDuration() {
        return isSupportDuration;
    }

    DeviceParkMode(String key, int nameResId, int descResId, boolean isSupportDuration) {
        this.key = key;
        this.nameResId = nameResId;
        this.descResId = descResId;
        this.isSupportDuration = isSupportDuration;
    }
}
