/*
 * Gives ILiveStateListener empty bodies for its four callbacks, so a subclass overrides only the
 * ones it needs and every other event is ignored.
 */
package com.bririrex.app.sdk.bz.livemgr;

import com.bririrex.app.sdk.bz.livemgr.service.ILiveStateListener;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;

/**
 * ILiveStateListener 的空实现，子类只覆盖关心的回调
 */
public abstract class AbsLiveStateListerner implements ILiveStateListener {
    @Override
    public void liveVideoStarted(int liveType, int errorCode) {
    }

    @Override
    public void recFrameData(int liveType, CacheBitmap cacheBitmap) {
    }

    @Override
    public void liveVideoEnd(int liveType, int reason) {
    }

    @Override
    public void playbackListUpdate(int updateType, Object result) {
    }
}
