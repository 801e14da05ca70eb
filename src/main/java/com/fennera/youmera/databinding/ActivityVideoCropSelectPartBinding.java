/*
 * Binds a video crop part-selection layout with eight required children under a LinearLayout root:
 * a crop button, a tips label, a center line, three layout containers, a time crop seek bar and a
 * progress bar. Either inflate overload builds the tree and hands the root to bind, and bind may
 * also be called on an existing tree. bind resolves the ids in field order and raises a
 * NullPointerException naming the first absent one, so a returned instance never holds a null
 * field.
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
import com.bririrex.app.ui.widget.seekbar.timeseek.TimeCropSeekBarUI6;

public final class ActivityVideoCropSelectPartBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the passed root, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnVideoCrop;

    /**
     * Typed as a plain View, so whatever class carries id center_line is accepted without a cast.
     */
    @NonNull
    public final View centerLine;

    @NonNull
    public final LinearLayout llOsdLayout;

    @NonNull
    public final RelativeLayout rlPlayerLayout;

    @NonNull
    public final LinearLayout surfaceViewLayout;

    @NonNull
    public final TextView tvVideoCropTips;

    /**
     * The view under vg_time_crop_seek_bar is cast to this seek bar class in bind; a view of
     * another class there raises ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final TimeCropSeekBarUI6 vgTimeCropSeekBar;

    @NonNull
    public final ProgressBar waitProgress;

    /**
     * The parameter order must match bind's call. Besides the root, two parameters are
     * LinearLayouts and two are TextViews, so swapped arguments of the same type would compile
     * unnoticed.
     */
    private ActivityVideoCropSelectPartBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnVideoCrop, @NonNull View centerLine,
            @NonNull LinearLayout llOsdLayout, @NonNull RelativeLayout rlPlayerLayout,
            @NonNull LinearLayout surfaceViewLayout, @NonNull TextView tvVideoCropTips,
            @NonNull TimeCropSeekBarUI6 vgTimeCropSeekBar, @NonNull ProgressBar waitProgress) {
        this.rootView = rootView;
        this.btnVideoCrop = btnVideoCrop;
        this.centerLine = centerLine;
        this.llOsdLayout = llOsdLayout;
        this.rlPlayerLayout = rlPlayerLayout;
        this.surfaceViewLayout = surfaceViewLayout;
        this.tvVideoCropTips = tvVideoCropTips;
        this.vgTimeCropSeekBar = vgTimeCropSeekBar;
        this.waitProgress = waitProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCropSelectPartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCropSelectPartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root instead of parent, so bind gets the layout
        // itself; if attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_video_crop_select_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCropSelectPartBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.btn_video_crop;
            TextView btnVideoCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCrop == null) {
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

            id = R.id.rl_player_layout;
            RelativeLayout rlPlayerLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayerLayout == null) {
                break missingId;
            }

            id = R.id.surface_view_layout;
            LinearLayout surfaceViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (surfaceViewLayout == null) {
                break missingId;
            }

            id = R.id.tv_video_crop_tips;
            TextView tvVideoCropTips = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCropTips == null) {
                break missingId;
            }

            // Example: with the first six views present and this one missing, id is
            // R.id.vg_time_crop_seek_bar when the break runs, wait_progress is never looked up,
            // and the message names the seek bar's id.
            id = R.id.vg_time_crop_seek_bar;
            TimeCropSeekBarUI6 vgTimeCropSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (vgTimeCropSeekBar == null) {
                break missingId;
            }

            id = R.id.wait_progress;
            ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitProgress == null) {
                break missingId;
            }

            return new ActivityVideoCropSelectPartBinding((LinearLayout) rootView, btnVideoCrop,
                    centerLine, llOsdLayout, rlPlayerLayout, surfaceViewLayout, tvVideoCropTips,
                    vgTimeCropSeekBar, waitProgress);
        }
        // Runs only after a break; looking up the resource name gives the message a readable id
        // instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
