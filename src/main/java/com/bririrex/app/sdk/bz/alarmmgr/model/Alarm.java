/*
 * Records an alarm's level and its creation time in epoch milliseconds.
 */
package com.bririrex.app.sdk.bz.alarmmgr.model;

/**
 * 设备告警；level 1 为异常，2 为恢复/提示
 */
public class Alarm {
    public int level;
    public long time = System.currentTimeMillis();

    public Alarm(int level) {
        this.level = level;
    }
}
