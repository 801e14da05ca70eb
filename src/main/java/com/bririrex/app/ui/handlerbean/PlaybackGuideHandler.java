/*
 * Shows a full-window overlay with a centred hint the first time checkAndShowGuide runs while an
 * activity and a device are set. The shown flag is written to VParams before the overlay is added,
 * so the hint does not return even if the user leaves without tapping. Tapping removes the overlay
 * and reports through GuideCallback. destroy removes it without a callback and drops the activity.
 */
package com.bririrex.app.ui.handlerbean;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.sharedata.VParams;
import com.fennera.youmera.R;

/**
 * The one-time hint over the live view that the time ruler plays recordings back. It covers the
 * screen until tapped; GuideCallback hears when it shows and hides. Once seen it is remembered.
 */
public class PlaybackGuideHandler {

    public interface GuideCallback {
        boolean isPreview();

        void onGuideShow(ViewGroup view);

        void onGuideHide(ViewGroup view);
    }

    private static final String KEY_SHOWN = "playback_seekbar_guide_tagboolean";
    private Activity activity;
    private Device device;
    private GuideCallback callback;
    private FrameLayout guideView;

    public PlaybackGuideHandler(Activity activity, Device device, GuideCallback callback) {
        this.activity = activity;
        this.device = device;
        this.callback = callback;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * False until the first show, because false is the default for a missing key.
     */
    public boolean isAlreadyShow() {
        return (boolean) VParams.getParam(KEY_SHOWN, false);
    }

    /** step -1: from the start. */
    public void checkAndShowGuide(int step) {
        // A non-null guideView means the overlay is already up, so repeated calls do not stack
        // another one.
        if (activity == null || device == null || isAlreadyShow() || guideView != null) {
            return;
        }
        VParams.putParam(KEY_SHOWN, true);
        // Added to the window's decor view so the overlay lies above the activity's own content.
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        guideView = new FrameLayout(activity);
        // Alpha 0xB0 is 176 of 255, so the black backdrop is about 69% opaque.
        guideView.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        TextView hint = new TextView(activity);
        hint.setTextColor(Color.WHITE);
        hint.setText(R.string.tips_playback_seekbar_guide);
        guideView.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        decor.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onGuideShow(guideView);
    }

    private void hide() {
        if (guideView == null) {
            return;
        }
        ViewGroup view = guideView;
        // Cleared before removal, so a second tap or a later destroy finds nothing to remove.
        guideView = null;
        ((ViewGroup) view.getParent()).removeView(view);
        if (callback != null) {
            callback.onGuideHide(view);
        }
    }

    public void destroy() {
        // Cleared first, so removing the overlay here never reports onGuideHide.
        callback = null;
        if (guideView != null && guideView.getParent() != null) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
        guideView = null;
        activity = null;
    }
}
