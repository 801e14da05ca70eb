package com.bririrex.app.ui.networkvideo;

import android.app.Activity;

import com.bririrex.app.ui.widget.VVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Keeps the network video views of each screen: one video plays at a time, the screen's playing
 * video pauses with the screen and resumes with it, and play state changes reach the screen's
 * OnVideoOperateListener.
 */
public class VideoOperateMgr {
    private static VideoOperateMgr instance;
    private final WeakHashMap<Activity, List<VVideoView>> views = new WeakHashMap<>();
    private final WeakHashMap<Activity, OnVideoOperateListener> listeners = new WeakHashMap<>();
    private final WeakHashMap<Activity, VVideoView> pausedByScreen = new WeakHashMap<>();

    public static synchronized void init() {
        if (instance == null) {
            instance = new VideoOperateMgr();
        }
    }

    public static synchronized VideoOperateMgr getInstance() {
        init();
        return instance;
    }

    public void registerVideoOperateListener(Activity activity, OnVideoOperateListener listener) {
        listeners.put(activity, listener);
    }

    public void registerVideoView(final Activity activity, VVideoView view) {
        List<VVideoView> list = views.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            views.put(activity, list);
        }
        if (!list.contains(view)) {
            list.add(view);
        }
        view.setVideoViewListener(new VVideoView.VideoViewListener() {
            @Override
            public void onPlay(VVideoView v, boolean isResumePlay) {
                pauseOthers(activity, v);
                OnVideoOperateListener l = listeners.get(activity);
                if (l != null) l.onPlay(activity, v, v.getVideoUrl(), isResumePlay);
            }

            @Override
            public void onPause(VVideoView v) {
                OnVideoOperateListener l = listeners.get(activity);
                if (l != null) l.onPause(activity, v, v.getVideoUrl());
            }

            @Override
            public void onStop(VVideoView v) {
                OnVideoOperateListener l = listeners.get(activity);
                if (l != null) l.onStop(activity, v, v.getVideoUrl());
            }

            @Override
            public void onIntoFullPlay(VVideoView v) {
                OnVideoOperateListener l = listeners.get(activity);
                if (l != null) l.onIntoFullPlay(activity, v, v.getVideoUrl());
            }
        });
    }

    /**
     * Sets the view up for a video: its url, length (ms) and thumbnail. type, the colour and the
     * thumbnail size are those of the caller's server record; the view sizes itself.
     */
    public void reInitVideoView(VVideoView view, String url, int type, boolean autoPlay, long durationMs,
                                String thumbUrl, String color, int thumbWidth, int thumbHeight) {
        view.setVideo(url, durationMs, thumbUrl);
        if (autoPlay) {
            view.play(0);
        }
    }

    /** Plays url in the view from positionMs (-1 resumes); endMs is not used by the player. */
    public void seekPlay(VVideoView view, String url, int positionMs, int endMs) {
        if (url != null && !url.equals(view.getVideoUrl())) {
            view.setVideo(url, view.getDuration(), null);
        }
        view.play(positionMs);
    }

    public void onPause(Activity activity) {
        List<VVideoView> list = views.get(activity);
        if (list == null) {
            return;
        }
        for (VVideoView v : list) {
            if (v.isPlaying()) {
                pausedByScreen.put(activity, v);
                v.pause();
            }
        }
    }

    public void onResume(Activity activity) {
        VVideoView v = pausedByScreen.remove(activity);
        if (v != null) {
            v.play(-1);
        }
    }

    private void pauseOthers(Activity activity, VVideoView playing) {
        List<VVideoView> list = views.get(activity);
        if (list == null) {
            return;
        }
        for (VVideoView v : list) {
            if (v != playing && v.isPlaying()) {
                v.pause();
            }
        }
    }
}
