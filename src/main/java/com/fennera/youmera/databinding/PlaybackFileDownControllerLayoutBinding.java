/*
 * Holds typed references to the fifteen views under this layout's RelativeLayout root: seven
 * ImageViews, a LinearLayout, a RelativeLayout, a SeekBar and five TextViews. Both inflate methods
 * build the view tree and pass its root to bind. bind looks each child up once by id, stops with a
 * NullPointerException at the first one it cannot find, and otherwise hands every view to the
 * private constructor. Each field is final and set once, so the binding always points at the views
 * found when it was made.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class PlaybackFileDownControllerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDownloadPlayback;

    @NonNull
    public final ImageView ivLastVideo;

    @NonNull
    public final ImageView ivMoreMenu;

    @NonNull
    public final ImageView ivNextVideo;

    @NonNull
    public final ImageView ivPauseVideo;

    @NonNull
    public final ImageView ivShareMenu;

    @NonNull
    public final LinearLayout llPlayerProgressLayout;

    @NonNull
    public final RelativeLayout rlPlayerTitleBar;

    @NonNull
    public final SeekBar timeSeekBar;

    @NonNull
    public final TextView tvCurrentVideoTime;

    @NonNull
    public final TextView tvLightVolumeValue;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvTotalVideoTime;

    @NonNull
    public final TextView tvVideoTime;

    /**
     * Private, so instances come only from bind, which has already rejected null for every
     * argument; each view is stored exactly as it was found.
     */
    private PlaybackFileDownControllerLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivDownloadPlayback,
            @NonNull ImageView ivLastVideo, @NonNull ImageView ivMoreMenu,
            @NonNull ImageView ivNextVideo, @NonNull ImageView ivPauseVideo,
            @NonNull ImageView ivShareMenu, @NonNull LinearLayout llPlayerProgressLayout,
            @NonNull RelativeLayout rlPlayerTitleBar, @NonNull SeekBar timeSeekBar,
            @NonNull TextView tvCurrentVideoTime, @NonNull TextView tvLightVolumeValue,
            @NonNull TextView tvRate, @NonNull TextView tvTotalVideoTime,
            @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDownloadPlayback = ivDownloadPlayback;
        this.ivLastVideo = ivLastVideo;
        this.ivMoreMenu = ivMoreMenu;
        this.ivNextVideo = ivNextVideo;
        this.ivPauseVideo = ivPauseVideo;
        this.ivShareMenu = ivShareMenu;
        this.llPlayerProgressLayout = llPlayerProgressLayout;
        this.rlPlayerTitleBar = rlPlayerTitleBar;
        this.timeSeekBar = timeSeekBar;
        this.tvCurrentVideoTime = tvCurrentVideoTime;
        this.tvLightVolumeValue = tvLightVolumeValue;
        this.tvRate = tvRate;
        this.tvTotalVideoTime = tvTotalVideoTime;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the root's own
     * layout size attributes are dropped and the caller must give it params when attaching it.
     */
    @NonNull
    public static PlaybackFileDownControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackFileDownControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return this layout's own root rather than parent, which
        // is the view bind needs; parent is still used to create LayoutParams for that root.
        View root = inflater.inflate(R.layout.playback_file_down_controller_layout, parent, false);
        // Attaching is done here by hand after inflation, so a true attachToParent needs a
        // non-null parent to call addView on.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, such as by setContentView, as long as it has every
     * id below; findChildViewById searches the views under rootView, and each id is looked up
     * exactly once.
     */
    @NonNull
    public static PlaybackFileDownControllerLayoutBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id, which names it in the error.
        int id;
        // Lookups run in this fixed order, so when several views are absent the error names the
        // earliest one: with both iv_back and tv_rate missing, only iv_back is reported.
        missingId: {
            // id is first given a value here, and every break below comes after an assignment,
            // which is why the compiler accepts reading id after the block.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_download_playback;
            ImageView ivDownloadPlayback = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadPlayback == null) {
                break missingId;
            }

            id = R.id.iv_last_video;
            ImageView ivLastVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivLastVideo == null) {
                break missingId;
            }

            id = R.id.iv_more_menu;
            ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreMenu == null) {
                break missingId;
            }

            id = R.id.iv_next_video;
            ImageView ivNextVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivNextVideo == null) {
                break missingId;
            }

            id = R.id.iv_pause_video;
            ImageView ivPauseVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivPauseVideo == null) {
                break missingId;
            }

            id = R.id.iv_share_menu;
            ImageView ivShareMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMenu == null) {
                break missingId;
            }

            id = R.id.ll_player_progress_layout;
            LinearLayout llPlayerProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPlayerProgressLayout == null) {
                break missingId;
            }

            id = R.id.rl_player_title_bar;
            RelativeLayout rlPlayerTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayerTitleBar == null) {
                break missingId;
            }

            id = R.id.time_seek_bar;
            SeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (timeSeekBar == null) {
                break missingId;
            }

            id = R.id.tv_current_video_time;
            TextView tvCurrentVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVideoTime == null) {
                break missingId;
            }

            id = R.id.tv_light_volume_value;
            TextView tvLightVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLightVolumeValue == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_total_video_time;
            TextView tvTotalVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalVideoTime == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // The root is cast only after all fifteen lookups succeed, so a root that is not a
            // RelativeLayout but has every child fails here with ClassCastException rather than
            // with the missing-view message.
            return new PlaybackFileDownControllerLayoutBinding((RelativeLayout) rootView, ivBack,
                    ivDownloadPlayback, ivLastVideo, ivMoreMenu, ivNextVideo, ivPauseVideo,
                    ivShareMenu, llPlayerProgressLayout, rlPlayerTitleBar, timeSeekBar,
                    tvCurrentVideoTime, tvLightVolumeValue, tvRate, tvTotalVideoTime, tvVideoTime);
        }
        // Reached only through a break, so id holds the lookup that failed; getResourceName gives
        // the full package:type/entry name, so a missing tv_rate produces a message ending in
        // ":id/tv_rate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
