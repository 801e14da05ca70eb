/*
 * Holds a live share's duration, used amount and spare data flow; cleareLastState sets all three
 * back to 0.
 */
package com.bririrex.app.sdk.bz.vod.model;

import java.io.Serializable;

/**
 * 直播分享的时长与流量
 */
public class VodDevShareInfo implements Serializable {
    public long shareTimeDuration;
    public long currentUsed;
    public long currentSpareDataFlow;

    public void cleareLastState() {
        shareTimeDuration = 0;
        currentUsed = 0;
        currentSpareDataFlow = 0;
    }
}
