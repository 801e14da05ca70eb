/*
 * Callbacks a screen registers with VideoOperateMgr, each carrying the screen, the view and that
 * view's current url when a video plays, pauses, stops or goes full screen.
 */
package com.bririrex.app.ui.networkvideo;

import android.app.Activity;

import com.bririrex.app.ui.widget.VVideoView;

/**
 * What happens to the network videos of a screen.
 */
public interface OnVideoOperateListener {
    void onPlay(Activity activity, VVideoView videoview, String videoUri, boolean isResumePlay);

    void onStop(Activity activity, VVideoView videoview, String videoUri);

    void onPause(Activity activity, VVideoView videoview, String videoUri);

    void onIntoFullPlay(Activity activity, VVideoView videoview, String videoUri);
}
