package com.bririrex.app.ui.handlerbean;

import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;

/**
 * Steps of cutting a clip out of playback (PlaybackCropHandler): created, started, the length
 * checked as the ends move, finished or cancelled, and the saved clip.
 */
public abstract class PlaybackCropCallback {

    private PlaybackCropHandler handler;

    /** The handler exists; called from its constructor, before onStart. */
    public void onCreated(PlaybackCropHandler handler) {
        this.handler = handler;
    }

    /** The crop in progress, from onCreated on. */
    public PlaybackCropHandler getHandler() {
        return handler;
    }

    public abstract void onStart(boolean isStart, PlaybackCropHandler handler);

    public abstract void onDurationCheck(PlaybackCropHandler handler, long startTimeMs, long duration);

    public abstract void onFinish(PlaybackCropHandler handler, boolean isCancel);

    public abstract void onCancel(PlaybackCropHandler handler);

    /** mediaFile is null when saving failed; called off the main thread. */
    public abstract void onSaveResult(PlaybackCropHandler handler, VVideo mediaFile);
}
