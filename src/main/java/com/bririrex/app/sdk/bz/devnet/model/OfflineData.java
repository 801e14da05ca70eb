package com.bririrex.app.sdk.bz.devnet.model;

/** A server answer kept for offline use, under a key. */
public class OfflineData {
    public String key;
    public String value;
    public long time;

    public OfflineData() {
    }

    public OfflineData(String key, String value) {
        this.key = key;
        this.value = value;
        this.time = System.currentTimeMillis();
    }
}
