package com.bririrex.app.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The strip that holds the player's on-screen controls: a tap on it shows or hides them, and it
 * knows the frames beside it (the picture, the portrait data view, the landscape side frame) so
 * they follow the controls.
 */
public class MediaCtrlLineLayouter extends LinearLayout {

    private VMediaController mediaCtrl;
    private FrameSurfaceView frameSurfaceView;
    private FrameVerticalShowView verticalShowView;
    private View sideFrame;

    public MediaCtrlLineLayouter(Context context) {
        super(context);
    }

    public MediaCtrlLineLayouter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaCtrl(VMediaController mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
    }

    public void setmFrameSurfaceView(FrameSurfaceView surfaceView, FrameVerticalShowView verticalShowView, View sideFrame) {
        this.frameSurfaceView = surfaceView;
        this.verticalShowView = verticalShowView;
        this.sideFrame = sideFrame;
        if (surfaceView != null) {
            surfaceView.setMediaCtrl(mediaCtrl);
        }
        if (verticalShowView != null) {
            verticalShowView.setMediaCtrl(mediaCtrl);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mediaCtrl != null) {
            if (mediaCtrl.isShowing()) {
                mediaCtrl.hide(true);
            } else {
                mediaCtrl.show();
            }
            if (frameSurfaceView != null) {
                frameSurfaceView.dismissMenuPop();
            }
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
