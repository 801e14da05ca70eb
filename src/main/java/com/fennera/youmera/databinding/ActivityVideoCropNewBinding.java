/*
 * Binds a video crop screen layout with eighteen required children under a LinearLayout root: text
 * buttons and labels, layout containers, a plain center line View, a sport handler view, a
 * playback seek bar and a progress bar. Callers get an instance through an inflate overload, which
 * creates the tree and passes the root to bind, or through bind on an existing tree. bind resolves
 * each id in the order the fields are declared. It stops at the first absent view with a
 * NullPointerException naming it, so every field of a returned binding is non-null and callers
 * need not check them.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerViewV2;
import com.bririrex.app.ui.widget.seekbar.DownPlaybackSeekBar;

public final class ActivityVideoCropNewBinding implements ViewBinding {
    /**
     * This is the top element itself, cast by bind; it is not searched for by id, so only the
     * eighteen children below can trigger the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnVideoCrop;

    @NonNull
    public final TextView btnVideoCropReport;

    /**
     * Typed as a plain View, so bind accepts a view of any class with id center_line; callers that
     * need a subclass must cast it themselves.
     */
    @NonNull
    public final View centerLine;

    @NonNull
    public final LinearLayout llOsdLayout;

    @NonNull
    public final RelativeLayout rlDownMsgLayout;

    @NonNull
    public final RelativeLayout rlPlayerLayout;

    @NonNull
    public final RelativeLayout rlTitleLayout;

    /**
     * Typed as the handler class, so the view found under sport_handler_view is cast to it during
     * bind; a different class there fails with ClassCastException instead of the missing-view
     * message.
     */
    @NonNull
    public final SportHandlerViewV2 sportHandlerView;

    @NonNull
    public final LinearLayout surfaceViewLayout;

    @NonNull
    public final TextView tvVideoCropDownSpeed;

    @NonNull
    public final TextView tvVideoCropDownTime;

    @NonNull
    public final TextView tvVideoCropDuration;

    @NonNull
    public final TextView tvVideoCropQuit;

    @NonNull
    public final TextView tvVideoCropTime;

    @NonNull
    public final TextView tvVideoCropTips;

    @NonNull
    public final TextView tvVideoCropTitle;

    @NonNull
    public final DownPlaybackSeekBar videoCropSeekBar;

    @NonNull
    public final ProgressBar waitProgress;

    /**
     * Takes the root and then all eighteen children in declaration order; bind must pass them in
     * this same order, because several neighbouring parameters share a type (for example the down
     * speed and down time TextViews) and a swap would still compile.
     */
    private ActivityVideoCropNewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnVideoCrop, @NonNull TextView btnVideoCropReport,
            @NonNull View centerLine, @NonNull LinearLayout llOsdLayout,
            @NonNull RelativeLayout rlDownMsgLayout, @NonNull RelativeLayout rlPlayerLayout,
            @NonNull RelativeLayout rlTitleLayout, @NonNull SportHandlerViewV2 sportHandlerView,
            @NonNull LinearLayout surfaceViewLayout, @NonNull TextView tvVideoCropDownSpeed,
            @NonNull TextView tvVideoCropDownTime, @NonNull TextView tvVideoCropDuration,
            @NonNull TextView tvVideoCropQuit, @NonNull TextView tvVideoCropTime,
            @NonNull TextView tvVideoCropTips, @NonNull TextView tvVideoCropTitle,
            @NonNull DownPlaybackSeekBar videoCropSeekBar, @NonNull ProgressBar waitProgress) {
        this.rootView = rootView;
        this.btnVideoCrop = btnVideoCrop;
        this.btnVideoCropReport = btnVideoCropReport;
        this.centerLine = centerLine;
        this.llOsdLayout = llOsdLayout;
        this.rlDownMsgLayout = rlDownMsgLayout;
        this.rlPlayerLayout = rlPlayerLayout;
        this.rlTitleLayout = rlTitleLayout;
        this.sportHandlerView = sportHandlerView;
        this.surfaceViewLayout = surfaceViewLayout;
        this.tvVideoCropDownSpeed = tvVideoCropDownSpeed;
        this.tvVideoCropDownTime = tvVideoCropDownTime;
        this.tvVideoCropDuration = tvVideoCropDuration;
        this.tvVideoCropQuit = tvVideoCropQuit;
        this.tvVideoCropTime = tvVideoCropTime;
        this.tvVideoCropTips = tvVideoCropTips;
        this.tvVideoCropTitle = tvVideoCropTitle;
        this.videoCropSeekBar = videoCropSeekBar;
        this.waitProgress = waitProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCropNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no container layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCropNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the new LinearLayout, not parent, so bind receives the
        // layout root while parent still shapes its layout params; attaching happens next only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_video_crop_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCropNewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookups begin here and follow the field order; each step overwrites id before
            // searching, so the error path reports the view that was just tried.
            id = R.id.btn_video_crop;
            TextView btnVideoCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCrop == null) {
                break missingId;
            }

            id = R.id.btn_video_crop_report;
            TextView btnVideoCropReport = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCropReport == null) {
                break missingId;
            }

            id = R.id.center_line;
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.ll_osd_layout;
            LinearLayout llOsdLayout = ViewBindings.findChildViewById(rootView, id);
            if (llOsdLayout == null) {
                break missingId;
            }

            id = R.id.rl_down_msg_layout;
            RelativeLayout rlDownMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlDownMsgLayout == null) {
                break missingId;
            }

            id = R.id.rl_player_layout;
            RelativeLayout rlPlayerLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayerLayout == null) {
                break missingId;
            }

            id = R.id.rl_title_layout;
            RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleLayout == null) {
                break missingId;
            }

            id = R.id.sport_handler_view;
            SportHandlerViewV2 sportHandlerView = ViewBindings.findChildViewById(rootView, id);
            if (sportHandlerView == null) {
                break missingId;
            }

            id = R.id.surface_view_layout;
            LinearLayout surfaceViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (surfaceViewLayout == null) {
                break missingId;
            }

            // Example: if the lookups up to surface_view_layout succeed and
            // tv_video_crop_down_speed is absent, id equals R.id.tv_video_crop_down_speed at the
            // break, the remaining eight lookups are skipped, and the thrown message names that
            // id.
            id = R.id.tv_video_crop_down_speed;
            TextView tvVideoCropDownSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropDownSpeed == null) {
                break missingId;
            }

            id = R.id.tv_video_crop_down_time;
            TextView tvVideoCropDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropDownTime == null) {
                break missingId;
            }

            id = R.id.tv_video_crop_duration;
            TextView tvVideoCropDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropDuration == null) {
                break missingId;
            }

            id = R.id.tv_video_crop_quit;
            TextView tvVideoCropQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropQuit == null) {
                break missingId;
            }

            id = R.id.tv_video_crop_time;
            TextView tvVideoCropTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropTime == null) {
                break missingId;
            }

            id = R.id.tv_video_crop_tips;
            TextView tvVideoCropTips = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropTips == null) {
                break missingId;
            }

            id = R.id.tv_video_crop_title;
            TextView tvVideoCropTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropTitle == null) {
                break missingId;
            }

            id = R.id.video_crop_seek_bar;
            DownPlaybackSeekBar videoCropSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (videoCropSeekBar == null) {
                break missingId;
            }

            id = R.id.wait_progress;
            ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitProgress == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null; the cast requires the
            // layout's top element to be a LinearLayout.
            return new ActivityVideoCropNewBinding((LinearLayout) rootView, btnVideoCrop,
                    btnVideoCropReport, centerLine, llOsdLayout, rlDownMsgLayout, rlPlayerLayout,
                    rlTitleLayout, sportHandlerView, surfaceViewLayout, tvVideoCropDownSpeed,
                    tvVideoCropDownTime, tvVideoCropDuration, tvVideoCropQuit, tvVideoCropTime,
                    tvVideoCropTips, tvVideoCropTitle, videoCropSeekBar, waitProgress);
        }
        // id still holds the last id tried, which is the missing one; getResourceName turns it
        // into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
