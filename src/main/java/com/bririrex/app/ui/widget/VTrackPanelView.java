/*
 * Builds a vertical column of white text rows in code: a close button, speed, heading, peak speed,
 * duration, GPS state and time. Live data comes in through refreshGpsRmcInfo, updateGpsInfo and
 * updateTime. Track totals come in through setGpsTrack or refreshGpsTrack. setDevice stores the
 * device and callback and decides which optional rows show. resetView puts placeholder text back,
 * and destroy drops the stored references but leaves the texts as they are.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsTrack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The driving data panel of the player: current speed and heading from the latest GPS fix, the
 * track's peak speed and length, the GPS state and the play time. With the close button shown, a
 * tap on it goes to the callback.
 */
public class VTrackPanelView extends LinearLayout {

    /**
     * The host says whether the panel is in preview; a tap on the close button is forwarded here,
     * and ignoring it is the default.
     */
    public interface PanelCallback {
        boolean isPreview();

        default void onClickCloseBtn(View btn) {
        }
    }

    private final TextView closeBtn;
    private final TextView speedText;
    private final TextView directionText;
    private final TextView peakSpeedText;
    private final TextView durationText;
    private final TextView gpsStateText;
    private final TextView timeText;
    private Device device;
    private PanelCallback callback;
    private GpsTrack gpsTrack;

    public VTrackPanelView(Context context) {
        this(context, null);
    }

    public VTrackPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        // Each call to row adds its view to the layout, so the order of these calls is the order
        // of the rows on screen.
        closeBtn = row(22);
        closeBtn.setText("\u00D7");
        closeBtn.setGravity(Gravity.END);
        // The close button stays hidden until setDevice asks for it.
        closeBtn.setVisibility(GONE);
        closeBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickCloseBtn(v);
            }
        });
        speedText = row(28);
        directionText = row(14);
        peakSpeedText = row(14);
        durationText = row(14);
        gpsStateText = row(12);
        timeText = row(12);
        // This must run after every row exists, because it writes placeholder text into them.
        resetView();
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /**
     * Each row is a white, full-width text view sized in sp, so it follows the user's font scale.
     */
    private TextView row(float sp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * @param fullDetail also show the track totals when no track is given yet
     * @param showCloseBtn show the close button that calls {@link PanelCallback#onClickCloseBtn}
     */
    public void setDevice(Device device, PanelCallback callback, boolean fullDetail, boolean showCloseBtn) {
        this.device = device;
        this.callback = callback;
        closeBtn.setVisibility(showCloseBtn ? VISIBLE : GONE);
        // The peak speed and duration rows show when full detail is asked for or a track is
        // already set; otherwise they stay hidden until a track arrives.
        peakSpeedText.setVisibility(fullDetail || gpsTrack != null ? VISIBLE : GONE);
        durationText.setVisibility(fullDetail || gpsTrack != null ? VISIBLE : GONE);
    }

    public void refreshGpsRmcInfo(GpsRmcInfo info) {
        if (info == null) {
            // A null fix leaves the previous speed and heading on screen.
            return;
        }
        speedText.setText(info.floorSpeed + " km/h");
        directionText.setText(info.floorDirec + "\u00B0");
    }

    public void setGpsTrack(GpsTrack track, boolean refresh) {
        this.gpsTrack = track;
        if (refresh) {
            refreshGpsTrack(track);
        }
    }

    public void refreshGpsTrack(GpsTrack track) {
        this.gpsTrack = track;
        // A null track shows dashes, but it does not hide the rows.
        if (track == null) {
            peakSpeedText.setText("--");
            durationText.setText("--");
            return;
        }
        // A real track always shows the totals, even if setDevice hid them.
        peakSpeedText.setVisibility(VISIBLE);
        durationText.setVisibility(VISIBLE);
        peakSpeedText.setText("\u2191 " + track.peakSpeed + " km/h");
        // The duration is taken as ms: 3725000 gives 3725 s, shown as 01:02:05; hours are not
        // wrapped, so 100 hours shows as 100:00:00.
        long seconds = track.duration / 1000;
        durationText.setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public void updateGpsInfo(GpsStateInfo info) {
        // Only state 2 gets the tick, and any other state gets the cross; null info empties the
        // row.
        gpsStateText.setText(info == null ? "" : "GPS " + (info.state == 2 ? "\u2713" : "\u2717"));
    }

    /** The play time in ms since the epoch; 0 or less clears it. */
    public void updateTime(long timeMs) {
        // A new formatter is made on each call in the default locale and time zone, so the shown
        // time is local.
        timeText.setText(timeMs <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMs)));
    }

    public void resetView() {
        speedText.setText("-- km/h");
        directionText.setText("--");
        timeText.setText("");
        refreshGpsTrack(null);
    }

    public void destroy() {
        callback = null;
        device = null;
        gpsTrack = null;
    }

    /**
     * With no callback the panel counts as a preview.
     */
    public boolean isPreview() {
        return callback == null || callback.isPreview();
    }
}
