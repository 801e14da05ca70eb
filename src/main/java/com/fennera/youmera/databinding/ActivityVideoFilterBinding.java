/*
 * Wraps the view tree of the activity_video_filter layout, whose root is a LinearLayout, and holds
 * a typed reference to each of its 18 required child views. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated tree to bind. Both paths end
 * in bind, which looks up each id and then either builds the object through the private
 * constructor or throws, naming the first id it could not find. Once built, the fields never
 * change, so the binding stays tied to the one view tree it was made from.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.ddsport.SportHandlerViewV2;
import com.bririrex.app.ui.widget.PlaySurfaceView;

/**
 * Instances exist only through bind because the constructor is private, so any binding that exists
 * has every field filled.
 */
public final class ActivityVideoFilterBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout so that getRoot can return the narrower type instead
     * of a plain View.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field below is assigned once in the constructor and stays non-null for the life
     * of the binding, because bind refuses to build an instance while any lookup returns null.
     */
    @NonNull
    public final TextView btnQuality;
    @NonNull
    public final ImageView btnSr;
    @NonNull
    public final TextView btnVideoFilterCrop;
    @NonNull
    public final TextView btnVideoFilterMusic;
    @NonNull
    public final ImageView ivVideoPointer;
    @NonNull
    public final LinearLayout llRangeSeekLayout;
    @NonNull
    public final RecyclerView musicRecyclerView;
    @NonNull
    public final PlaySurfaceView playSurfaceView;
    @NonNull
    public final FrameLayout rangeSeekParentLayout;
    @NonNull
    public final RelativeLayout rlSrAndQualityLayout;
    /**
     * This field and sportViewLayWater share a type but come from different ids, so mixing them up
     * compiles without error and only shows at run time.
     */
    @NonNull
    public final SportHandlerViewV2 sportViewLay;
    @NonNull
    public final SportHandlerViewV2 sportViewLayWater;
    @NonNull
    public final FrameLayout sportWaterMarkLayout;
    @NonNull
    public final TextView tvCropEndTime;
    @NonNull
    public final TextView tvCropStartTime;
    @NonNull
    public final TextView tvCropVideoTotalTime;
    @NonNull
    public final RelativeLayout videoFilterPlayerLayout;
    @NonNull
    public final RecyclerView videoThumbRecyclerView;

    /**
     * Arguments are stored in the order given, and several share a type, such as the six
     * TextViews, so a swapped pair in the call from bind would still compile and silently wire one
     * view into the other's field.
     */
    private ActivityVideoFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnQuality,
            @NonNull ImageView btnSr, @NonNull TextView btnVideoFilterCrop, @NonNull TextView btnVideoFilterMusic,
            @NonNull ImageView ivVideoPointer, @NonNull LinearLayout llRangeSeekLayout,
            @NonNull RecyclerView musicRecyclerView, @NonNull PlaySurfaceView playSurfaceView,
            @NonNull FrameLayout rangeSeekParentLayout, @NonNull RelativeLayout rlSrAndQualityLayout,
            @NonNull SportHandlerViewV2 sportViewLay, @NonNull SportHandlerViewV2 sportViewLayWater,
            @NonNull FrameLayout sportWaterMarkLayout, @NonNull TextView tvCropEndTime,
            @NonNull TextView tvCropStartTime, @NonNull TextView tvCropVideoTotalTime,
            @NonNull RelativeLayout videoFilterPlayerLayout, @NonNull RecyclerView videoThumbRecyclerView) {
        this.rootView = rootView;
        this.btnQuality = btnQuality;
        this.btnSr = btnSr;
        this.btnVideoFilterCrop = btnVideoFilterCrop;
        this.btnVideoFilterMusic = btnVideoFilterMusic;
        this.ivVideoPointer = ivVideoPointer;
        this.llRangeSeekLayout = llRangeSeekLayout;
        this.musicRecyclerView = musicRecyclerView;
        this.playSurfaceView = playSurfaceView;
        this.rangeSeekParentLayout = rangeSeekParentLayout;
        this.rlSrAndQualityLayout = rlSrAndQualityLayout;
        this.sportViewLay = sportViewLay;
        this.sportViewLayWater = sportViewLayWater;
        this.sportWaterMarkLayout = sportWaterMarkLayout;
        this.tvCropEndTime = tvCropEndTime;
        this.tvCropStartTime = tvCropStartTime;
        this.tvCropVideoTotalTime = tvCropVideoTotalTime;
        this.videoFilterPlayerLayout = videoFilterPlayerLayout;
        this.videoThumbRecyclerView = videoThumbRecyclerView;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to LinearLayout, which Java allows for an
     * overriding method, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the caller places the returned root into a
        // window or container itself.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, even when attaching, because LayoutInflater.inflate returns
        // the parent rather than the inflated layout when it attaches, and bind needs the layout's
        // own root, which must be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_video_filter, parent, false);
        // Attaching needs a non-null parent: with attachToParent true and parent null, addView
        // throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a LinearLayout and which contains all 18 ids. It inflates
     * nothing, so it suits views that were inflated elsewhere.
     */
    @NonNull
    public static ActivityVideoFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names, and the first miss wins: if
            // both btn_sr and tv_crop_end_time were absent, id would still hold btn_sr when the
            // block is left, and only that name would be reported.
            id = R.id.btn_quality;
            // A view found under this id but of another class fails the implicit cast to TextView
            // with a ClassCastException, not with the missing-view message.
            TextView btnQuality = ViewBindings.findChildViewById(rootView, id);
            if (btnQuality == null) {
                break missingId;
            }

            id = R.id.btn_sr;
            ImageView btnSr = ViewBindings.findChildViewById(rootView, id);
            if (btnSr == null) {
                break missingId;
            }

            id = R.id.btn_video_filter_crop;
            TextView btnVideoFilterCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoFilterCrop == null) {
                break missingId;
            }

            id = R.id.btn_video_filter_music;
            TextView btnVideoFilterMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoFilterMusic == null) {
                break missingId;
            }

            id = R.id.iv_video_pointer;
            ImageView ivVideoPointer = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPointer == null) {
                break missingId;
            }

            id = R.id.ll_range_seek_layout;
            LinearLayout llRangeSeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRangeSeekLayout == null) {
                break missingId;
            }

            id = R.id.music_recycler_view;
            RecyclerView musicRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (musicRecyclerView == null) {
                break missingId;
            }

            id = R.id.play_surface_view;
            PlaySurfaceView playSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (playSurfaceView == null) {
                break missingId;
            }

            id = R.id.range_seek_parent_layout;
            FrameLayout rangeSeekParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekParentLayout == null) {
                break missingId;
            }

            id = R.id.rl_sr_and_quality_layout;
            RelativeLayout rlSrAndQualityLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlSrAndQualityLayout == null) {
                break missingId;
            }

            id = R.id.sport_view_lay;
            SportHandlerViewV2 sportViewLay = ViewBindings.findChildViewById(rootView, id);
            if (sportViewLay == null) {
                break missingId;
            }

            id = R.id.sport_view_lay_water;
            SportHandlerViewV2 sportViewLayWater = ViewBindings.findChildViewById(rootView, id);
            if (sportViewLayWater == null) {
                break missingId;
            }

            id = R.id.sport_water_mark_layout;
            FrameLayout sportWaterMarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (sportWaterMarkLayout == null) {
                break missingId;
            }

            id = R.id.tv_crop_end_time;
            TextView tvCropEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCropEndTime == null) {
                break missingId;
            }

            id = R.id.tv_crop_start_time;
            TextView tvCropStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCropStartTime == null) {
                break missingId;
            }

            id = R.id.tv_crop_video_total_time;
            TextView tvCropVideoTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCropVideoTotalTime == null) {
                break missingId;
            }

            id = R.id.video_filter_player_layout;
            RelativeLayout videoFilterPlayerLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoFilterPlayerLayout == null) {
                break missingId;
            }

            id = R.id.video_thumb_recycler_view;
            RecyclerView videoThumbRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbRecyclerView == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, and the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityVideoFilterBinding((LinearLayout) rootView, btnQuality, btnSr,
                    btnVideoFilterCrop, btnVideoFilterMusic, ivVideoPointer, llRangeSeekLayout,
                    musicRecyclerView, playSurfaceView, rangeSeekParentLayout, rlSrAndQualityLayout,
                    sportViewLay, sportViewLayWater, sportWaterMarkLayout, tvCropEndTime,
                    tvCropStartTime, tvCropVideoTotalTime, videoFilterPlayerLayout,
                    videoThumbRecyclerView);
        }
        // getResourceName returns the full name in package:type/entry form, so a missing
        // btn_quality is reported as the resource package followed by :id/btn_quality.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
