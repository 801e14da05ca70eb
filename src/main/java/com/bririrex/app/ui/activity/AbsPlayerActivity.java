package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bumptech.glide.Glide;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerViewV2;
import com.bririrex.app.ui.player.FrameMapView;
import com.bririrex.app.ui.player.FrameSurfaceView;
import com.bririrex.app.ui.player.FrameVerticalShowView;
import com.bririrex.app.ui.player.PlayerFrameLayout;
import com.bririrex.app.ui.player.VMediaController;
import com.fennera.youmera.R;

import org.videolan.libvlc.EventHandler;

/**
 * Screen that plays a file (a recording on the phone or on the camera). The subclass names its
 * layout (layoutResId, before super.onCreate; it holds the player frames of
 * player_activity_layout), makes the player (initPlayer, from videoPath) and its controls
 * (initMediaController); the base then starts the file. Player events reach
 * handlePlayerMessage on the main thread; a file the hardware decoder refuses (4097) calls
 * switchToCustomPlayer.
 */
public abstract class AbsPlayerActivity extends AbsActionbarActivity {

    protected int layoutResId = R.layout.player_activity_layout;
    protected AbsMediaPlayerLib mediaPlayerLib;
    protected VMediaController mediaController;
    protected String videoPath;
    protected PlayerFrameLayout playerFrameLayout;
    protected FrameSurfaceView surfaceView;
    /** The surface the player draws on (inside surfaceView). */
    protected SurfaceView playerParent;
    protected FrameMapView mapView;
    protected FrameVerticalShowView verticalShowView;
    /** The sport data frame beside the picture in landscape. */
    protected View sideFrame;
    protected SportHandlerViewV2 sportHandlerView;
    protected LinearLayout controlSurfaceView;
    protected View playerWaitView;
    protected View surfacePauseBtn;
    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing()) {
                handlePlayerMessage(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        playerFrameLayout = findViewById(R.id.playerFramelayout);
        surfaceView = findViewById(R.id.surface_view_lay);
        playerParent = surfaceView.getContentView();
        mapView = findViewById(R.id.map_view_lay);
        verticalShowView = findViewById(R.id.vertical_show_view);
        sideFrame = findViewById(R.id.horizontal_show_view);
        controlSurfaceView = findViewById(R.id.control_surface_view);
        playerWaitView = findViewById(R.id.wait_progress);
        surfacePauseBtn = findViewById(R.id.play_pause);
        initPlayer();
        initMediaController();
        // events are taken once the player and its controls exist (a screen that failed to set up takes none)
        EventHandler.getInstance().addHandler(handler);
        if (mediaController != null && videoPath != null) {
            mediaController.setMediaPath(videoPath, videoPath.startsWith("http") ? 1 : 2);
        }
    }

    /** Makes mediaPlayerLib for videoPath. */
    protected abstract void initPlayer();

    /** Makes mediaController over mediaPlayerLib. */
    protected abstract void initMediaController();

    /** Replaces the hardware player by the software one for the same file. */
    protected abstract void switchToCustomPlayer();

    /** True when the file is played from a 4G camera over the internet. */
    protected boolean isLiveDevicePlayback() {
        return false;
    }

    protected void handlePlayerMessage(Message msg) {
        if (msg.what == 4097) {
            switchToCustomPlayer();
        }
    }

    /**
     * Covers the picture until the first frame: with text a message cover, without it the plain
     * cover; show false takes the cover away.
     */
    public void showVideoCover(boolean verticalScreen, String text, String tips, int width, int height) {
        if (surfaceView != null && surfaceView.ideoCoverLayout != null) {
            surfaceView.ideoCoverLayout.setVisibility(verticalScreen ? View.VISIBLE : View.GONE);
        }
    }

    public void setStrVideoPath(String path) {
        videoPath = path;
    }

    /** Shows the picture just taken from the video for two seconds. */
    public void showCaptureThumb(String path) {
        final ImageView thumb = findViewById(R.id.capture_img_id);
        if (thumb == null) {
            return;
        }
        Glide.with(this).load(path).into(thumb);
        thumb.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                thumb.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        EventHandler.getInstance().removeHandler(handler);
        handler.removeCallbacksAndMessages(null);
        if (mediaController != null) {
            mediaController.destroy();
        }
        if (mediaPlayerLib != null) {
            mediaPlayerLib.destory();
        }
        super.onDestroy();
    }
}
