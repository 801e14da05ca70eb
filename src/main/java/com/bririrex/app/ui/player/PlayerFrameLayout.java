package com.bririrex.app.ui.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's frame area: the picture and the side frames (map, data) laid over one another.
 * Frames join with addFrame; swap exchanges the places of two frames, a turn to landscape gives
 * the first frame the whole screen, and GPS changes reach every frame.
 */
public class PlayerFrameLayout extends RelativeLayout {

    /** A frame that can change place. */
    public interface OnFrameSwapListener {
        void setContentMode(AbsFrameView.MODE mode);

        AbsFrameView.MODE getContentMode();

        void onGpsStatusChange(GpsStateInfo gpsInfo, boolean isFree);
    }

    private final List<OnFrameSwapListener> frames = new ArrayList<>();
    /** The picture frame and the view that flashes when a snapshot is taken. */
    public FrameSurfaceView frameSurface;
    public View surfaceSnapshotView;

    public PlayerFrameLayout(Context context) {
        super(context);
    }

    public PlayerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frameSurface = findViewById(R.id.surface_view_lay);
        surfaceSnapshotView = findViewById(R.id.surface_snapshot_lay);
        if (frameSurface != null) {
            addFrame(frameSurface);
        }
        View map = findViewById(R.id.map_view_lay);
        if (map instanceof OnFrameSwapListener) {
            addFrame((OnFrameSwapListener) map);
        }
    }

    public void addFrame(OnFrameSwapListener frame) {
        if (!frames.contains(frame)) {
            frames.add(frame);
        }
    }

    public void swap(OnFrameSwapListener a, OnFrameSwapListener b) {
        AbsFrameView.MODE modeA = a.getContentMode();
        a.setContentMode(b.getContentMode());
        b.setContentMode(modeA);
    }

    /** Landscape: the first frame fills the screen and the others hide; portrait: they come back small. */
    public void updateByFigurationChanged(Configuration config) {
        int orientation = config.orientation;
        for (int i = 0; i < frames.size(); i++) {
            boolean main = i == 0;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                frames.get(i).setContentMode(main ? AbsFrameView.MODE.full : AbsFrameView.MODE.hide);
            } else {
                frames.get(i).setContentMode(main ? AbsFrameView.MODE.full : AbsFrameView.MODE.small_right_top);
            }
        }
    }

    public void onGpsStatusChange(GpsStateInfo gpsInfo, boolean isFree) {
        for (OnFrameSwapListener frame : frames) {
            frame.onGpsStatusChange(gpsInfo, isFree);
        }
    }
}
