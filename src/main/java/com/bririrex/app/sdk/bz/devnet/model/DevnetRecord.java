package com.bririrex.app.sdk.bz.devnet.model;

import java.util.Collections;
import java.util.List;

/** One recent event of a 4G camera. */
public class DevnetRecord {
    public int eventType;
    public long time;

    /** Newest first. */
    public static List<DevnetRecord> sort(List<DevnetRecord> list) {
        if (list != null) {
            Collections.sort(list, (a, b) -> Long.compare(b.time, a.time));
        }
        return list;
    }
}
