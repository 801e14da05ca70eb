/*
 * Looks up the frame's child views once at construction and exposes them for the player to show or
 * hide. The H.265 badge toggles its explanation panel. dismissMenuPop closes that panel together
 * with the more menu, so one call clears both overlays of the frame. showMoreMenuView builds a
 * fresh popup each time, first dismissing the previous one. It routes both item taps to mediaCtrl
 * when setMediaCtrl has been called, else to a Context that implements OnClickListener. The
 * lifecycle hooks do nothing.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ImageView;

import com.bririrex.app.sdk.common.VCallBack;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.PlayerLocalMoreMenuLayoutBinding;

/**
 * The picture frame of the file player (frame_surface_view_lay): the video surface, the cover
 * shown before the first frame (videoCover, or defaultVideoCover without a picture), the small
 * second-camera surface, and the H.265 warning with its explanation.
 */
public class FrameSurfaceView extends AbsFrameView<SurfaceView> {

    /**
     * Public cover views; this class never changes their visibility itself.
     */
    public ImageView videoCover;
    public View ideoCoverLayout;
    public View defaultVideoCover;
    /**
     * Badge visibility is set by showH265Warn and hideH265Warn; its click toggles h265WarnLayout.
     */
    public ImageView mIvH265Warn;
    private View h265WarnLayout;
    private View childSurfaceLayout;
    /**
     * The more menu now open; null when there is none, reset by dismissMenuPop.
     */
    private PopupWindow morePop;
    /**
     * Null until setMediaCtrl; MediaCtrlLineLayouter.setmFrameSurfaceView passes its own
     * controller here.
     */
    private VMediaController mediaCtrl;

    public FrameSurfaceView(Context context) {
        super(context, R.layout.frame_surface_view_lay);
        initViews();
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.frame_surface_view_lay);
        initViews();
    }

    private void initViews() {
        videoCover = findViewById(R.id.cover_img);
        ideoCoverLayout = findViewById(R.id.cover_img_layout);
        defaultVideoCover = findViewById(R.id.cover_default_img);
        mIvH265Warn = findViewById(R.id.iv_h265_warn);
        h265WarnLayout = findViewById(R.id.h265_warn_layout);
        childSurfaceLayout = findViewById(R.id.child_surface_layout);
        mIvH265Warn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the panel's current visibility, so a second tap closes it.
                if (h265WarnLayout.getVisibility() == View.VISIBLE) {
                    closeH265WarnPopup();
                } else {
                    showH265WarnPopup();
                }
            }
        });
    }

    public void setMediaCtrl(VMediaController mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
    }

    public void showH265Warn() {
        mIvH265Warn.setVisibility(View.VISIBLE);
    }

    public void hideH265Warn() {
        mIvH265Warn.setVisibility(View.GONE);
        // Hiding the badge also closes its panel, so no explanation stays open after its badge
        // goes.
        closeH265WarnPopup();
    }

    public void showH265WarnPopup() {
        h265WarnLayout.setVisibility(View.VISIBLE);
    }

    public void closeH265WarnPopup() {
        h265WarnLayout.setVisibility(View.GONE);
    }

    /**
     * The player's "more" menu over the picture: delete, and report when the clip can be
     * reported. A pick goes to the player's controls (setMediaCtrl), else to the screen.
     */
    public void showMoreMenuView(boolean landscape, boolean supportReport) {
        // Dismissing first keeps a single more menu; repeated calls replace it rather than stack.
        dismissMenuPop();
        PlayerLocalMoreMenuLayoutBinding menu = PlayerLocalMoreMenuLayoutBinding.inflate(LayoutInflater.from(getContext()));
        menu.moreMenuReportLayout.setVisibility(supportReport ? View.VISIBLE : View.GONE);
        // The filter item is always hidden; only delete and, when supportReport is true, report
        // can be picked.
        menu.moreMenuFilterLayout.setVisibility(View.GONE);
        // focusable true, so the popup takes focus while open.
        morePop = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        OnClickListener pick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the pick is handled, so the handler sees no open popup.
                dismissMenuPop();
                if (mediaCtrl != null) {
                    // mediaCtrl gets the tapped item view; the callback passed returns null and
                    // takes no action.
                    mediaCtrl.onPerformClick(v, new VCallBack() {
                        @Override
                        public Object callBack(Object visibility) {
                            return null;
                        }
                    });
                } else if (getContext() instanceof OnClickListener) {
                    ((OnClickListener) getContext()).onClick(v);
                }
            }
        };
        menu.moreMenuDeleteLayout.setOnClickListener(pick);
        menu.moreMenuReportLayout.setOnClickListener(pick);
        // Landscape places the menu at the end edge, centred vertically, and portrait at the
        // bottom, both with zero offset.
        morePop.showAtLocation(this, landscape ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.BOTTOM, 0, 0);
    }

    /** Closes any open menu of the frame (the more menu, the H.265 explanation). */
    public void dismissMenuPop() {
        if (morePop != null && morePop.isShowing()) {
            morePop.dismiss();
        }
        // Cleared even when the popup was not showing, so the next call starts from none.
        morePop = null;
        closeH265WarnPopup();
    }

    /** The second camera's small picture shows only in portrait. */
    public void updateChildSurfaceShow(boolean show, Configuration config) {
        // Only show true in portrait gives VISIBLE; for example, show true in landscape gives
        // GONE.
        childSurfaceLayout.setVisibility(show && config.orientation == Configuration.ORIENTATION_PORTRAIT
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
