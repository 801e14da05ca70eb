package com.bririrex.app.ui.player;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerMgr;
import com.fennera.youmera.R;

import org.videolan.libvlc.EventHandler;

/**
 * The on-screen controls of a file player (osdRoot): play/pause, the time bar and labels, showing
 * and hiding (message 3 hides them after a while), orientation. Player events (the player's
 * EventHandler codes, e.g. 260 playing, 265 ended) and the controller's own messages both reach
 * handleMessage on the main thread.
 */
public abstract class VMediaController implements View.OnClickListener {

    private static final String TAG = "VMediaController";
    protected static final int MSG_HIDE = 3;
    private static final long HIDE_DELAY_MS = 5000;
    protected final AbsActionbarActivity activity;
    protected AbsMediaPlayerLib player;
    protected final View mOsdRoot;
    protected String videoPath;
    protected SeekBar progressBar;
    protected TextView curTimeView;
    protected SportHandlerMgr sportHandlerMgr;
    protected PlayerFrameLayout playerFrame;
    /** Set when a system dialog about media (e.g. deleting) is up; the player screen clears it. */
    public boolean isShowMediaDlg;
    protected boolean isDragging;
    protected boolean isAddSportOverlay;
    private boolean showing = true;
    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (activity.isFinishing()) {
                return;
            }
            if (msg.what == MSG_HIDE) {
                hide(true);
            }
            VMediaController.this.handleMessage(msg);
        }
    };

    public VMediaController(AbsActionbarActivity activity, AbsMediaPlayerLib player, View osdRoot) {
        this.activity = activity;
        this.player = player;
        this.mOsdRoot = osdRoot;
    }

    /** Finds the common controls, lets the subclass build its own, listens to the player and shows. */
    public void init() {
        progressBar = mOsdRoot.findViewById(R.id.timeseek_bar);
        playerFrame = activity.findViewById(R.id.playerFramelayout);
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && curTimeView != null) {
                        updateTimeView(curTimeView, progress, 0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isDragging = true;
                    handler.removeMessages(MSG_HIDE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isDragging = false;
                    player.seekTo(seekBar.getProgress());
                    show();
                }
            });
        }
        View pause = mOsdRoot.findViewById(R.id.pause);
        if (pause != null) {
            pause.setOnClickListener(this);
        }
        EventHandler.getInstance().addHandler(handler);
        initControllerViewExt();
        show();
    }

    protected abstract void initControllerViewExt();

    /** Player events and the controller's messages, on the main thread. */
    protected void handleMessage(Message msg) {
    }

    /** Opens a file; type 1 streams from the camera over HTTP, 2 plays a file on the phone. */
    public void setMediaPath(String path, int type) {
        videoPath = path;
        try {
            player.setMediaPath(path, type);
            player.play();
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        refreshProgress(true);
        show();
    }

    public void updateMediaPlayerLib(AbsMediaPlayerLib player) {
        this.player = player;
    }

    public void playPause() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
        updatePauseButton();
        show();
    }

    private void updatePauseButton() {
        View pause = mOsdRoot.findViewById(R.id.pause);
        if (pause instanceof ImageView) {
            ((ImageView) pause).setImageResource(player.isPlaying() ? getPauseButtonRes() : getPlayButtonRes());
        }
    }

    protected int getPauseButtonRes() {
        return android.R.drawable.ic_media_pause;
    }

    protected int getPlayButtonRes() {
        return android.R.drawable.ic_media_play;
    }

    /** Brings the controls up; they hide again after a while when the controller allows it. */
    public void show() {
        showing = true;
        osdView().setVisibility(View.VISIBLE);
        handler.removeMessages(MSG_HIDE);
        if (isSupportHide()) {
            handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MS);
        }
    }

    public void showPre() {
        show();
    }

    public void hide(boolean needAnim) {
        showing = false;
        handler.removeMessages(MSG_HIDE);
        osdView().setVisibility(View.GONE);
    }

    /** What shows and hides: the controls inside the strip, which stays to take the tap that brings them back. */
    private View osdView() {
        return mOsdRoot instanceof MediaCtrlLineLayouter && ((ViewGroup) mOsdRoot).getChildCount() > 0
                ? ((ViewGroup) mOsdRoot).getChildAt(0) : mOsdRoot;
    }

    public boolean isShowing() {
        return showing;
    }

    /** The controls hide by themselves only while a file plays. */
    public boolean isSupportHide() {
        return player != null && player.isPlaying();
    }

    /** Puts the bar and the time label on the player's position. */
    protected void refreshProgress(boolean noOffSet) {
        if (progressBar == null || isDragging) {
            return;
        }
        long total = player.getTotalTime();
        if (total > 0 && progressBar.getMax() != total) {
            progressBar.setMax((int) total);
        }
        progressBar.setProgress((int) player.getCurTime());
    }

    /** format 1 shows hours when needed; any other value minutes and seconds. */
    protected void updateTimeView(TextView view, long timeMs, int format) {
        if (view != null) {
            view.setText(TimeUtils.formatDurationTime(Math.max(0, timeMs)));
        }
    }

    public void setLandspaceOrVertical(boolean isLandspace) {
        activity.setRequestedOrientation(isLandspace ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Takes a picture of the frame shown; the subclass saves and announces it. */
    public void snapshot() {
    }

    /** A control of the screen (outside the OSD) was pressed; callback gets 0 when now paused. */
    public void onPerformClick(View v, VCallBack callback) {
        int id = v.getId();
        if (id == R.id.play_pause || id == R.id.pause) {
            playPause();
            if (callback != null) {
                callback.callBack(player.isPlaying() ? 1 : 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pause) {
            playPause();
        } else if (id == R.id.title_back) {
            exitPlayer();
        }
    }

    /** Whether the file shown is a preview (not yet downloaded) rather than a file on the phone. */
    public boolean isPreviewMode() {
        return videoPath != null && videoPath.startsWith("http");
    }

    /** The player's back button: what the back key does on the player (its activity's onKeyDown). */
    public void exitPlayer() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        EventHandler.getInstance().removeHandler(handler);
    }
}
