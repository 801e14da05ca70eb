/*
 * Callback contract through which live-view and playback sessions report start, each frame, end
 * and playback-list changes, each tagged with the live type. The nested enum turns a device's
 * switch text into live, playback or stop.
 */
package com.bririrex.app.sdk.bz.livemgr.service;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;

/**
 * 直播/回放状态监听
 */
public interface ILiveStateListener {
    void liveVideoStarted(int liveType, int errorCode);

    void recFrameData(int liveType, CacheBitmap cacheBitmap);

    void liveVideoEnd(int liveType, int reason);

    /**
     * 回放列表变化：0 列表刷新（List&lt;PlaybackFileInfo&gt;），1 当前播放文件切换（PlaybackFileInfo），
     * 3 播放位置变化（时间字符串）
     */
    void playbackListUpdate(int updateType, Object result);

    /** 设备播放状态 */
    enum PLAYBACK_STATUS {
        live, playback, stop;

        /** 邮件中的 switch 字段：playback 为回放，live 为直播，其它为停止 */
        public static PLAYBACK_STATUS getPlaybackStatus(String swch, String playtime, Device dev) {
            if ("playback".equalsIgnoreCase(swch)) {
                return playback;
            }
            // Case is ignored, so "LIVE" gives live; null, "stop" or any other text gives stop.
            return "live".equalsIgnoreCase(swch) ? live : stop;
        }
    }
}
