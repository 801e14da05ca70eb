/*
 * Binds the views of one layout to typed final fields so callers reach each view through a field
 * instead of repeated lookups. A caller either inflates the layout into a parent with inflate, or
 * passes an already inflated view to bind; inflate only inflates and then delegates to bind with
 * the parent. bind looks up each required ID below the given root in a fixed order and builds the
 * object only when every lookup succeeds, so every field of a returned instance is non-null. If
 * any lookup fails it throws a NullPointerException naming the first missing ID instead of
 * returning a partial object. One entry is wrapped in a nested binding rather than stored as a raw
 * view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;

/**
 * Holds no state beyond the views found at bind time and never observes or updates them, so text,
 * visibility and surface callbacks are all set by callers through the public fields.
 */
public final class FrameSurfaceViewLayBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot; when the instance comes from inflate this
     * is the caller's parent, so getRoot hands back the same container the caller supplied.
     */
    @NonNull
    private final View rootView;

    /**
     * This container and batteryWarnLay2 have separate IDs and are looked up separately; both are
     * required, so a layout that lacks either one makes bind fail.
     */
    @NonNull
    public final LinearLayout batteryWarnLay;

    @NonNull
    public final LinearLayout batteryWarnLay2;

    @NonNull
    public final TextView batteryWarnName1;

    @NonNull
    public final TextView batteryWarnName2;

    @NonNull
    public final LinearLayout calibrationReferenceLayout;

    @NonNull
    public final ImageView calibrationReferencePostLayout;

    @NonNull
    public final View centerLine;

    @NonNull
    public final LinearLayout childSurfaceLayout;

    /**
     * One of two SurfaceView fields, contentView being the other; they are distinct views under
     * distinct IDs, so a surface callback registered on one does not reach the other.
     */
    @NonNull
    public final SurfaceView childSurfaceview;

    @NonNull
    public final LinearLayout childSurfaceviewLayout;

    @NonNull
    public final LinearLayout contentLay;

    @NonNull
    public final SurfaceView contentView;

    @NonNull
    public final LinearLayout coverDefaultImg;

    /**
     * Typed as VNetworkImageView, so the view under cover_img must be that class or a subclass;
     * any other type fails with ClassCastException when bind assigns it, not with the missing-ID
     * message.
     */
    @NonNull
    public final VNetworkImageView coverImg;

    @NonNull
    public final FrameLayout coverImgLayout;

    /**
     * Holds a binding object, not a view: bind finds the view under h265_warn_layout and passes it
     * to ViewH265WarnLayoutBinding.bind, so callers use this object for that part of the layout
     * instead of the raw view.
     */
    @NonNull
    public final ViewH265WarnLayoutBinding h265WarnLayout;

    @NonNull
    public final ImageView ivCancelCalibrationLine;

    @NonNull
    public final ImageView ivCancelReferenceLine;

    @NonNull
    public final ImageView ivH265Warn;

    /**
     * Declared as TextView, so any view whose class extends TextView is accepted under
     * media_switch_btn.
     */
    @NonNull
    public final TextView mediaSwitchBtn;

    @NonNull
    public final ImageView pullBar;

    @NonNull
    public final LinearLayout referenceLayout;

    @NonNull
    public final ImageView referencePostLayout;

    /**
     * Like the battery pair, sdCardLay and sdCardLay2 are both required; each name TextView below
     * is also looked up on its own ID rather than found through these containers.
     */
    @NonNull
    public final LinearLayout sdCardLay;

    @NonNull
    public final LinearLayout sdCardLay2;

    @NonNull
    public final TextView sdCardName1;

    @NonNull
    public final TextView sdCardName2;

    @NonNull
    public final LinearLayout sportElevationLayout;

    @NonNull
    public final LinearLayout sportSpeedElevationLl;

    @NonNull
    public final FrameLayout topRightView;

    @NonNull
    public final TextView tvCalibrationReference;

    @NonNull
    public final TextView tvElevation;

    @NonNull
    public final TextView tvElevationUnit;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvMileageUnit;

    @NonNull
    public final TextView tvPlaybackH265;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView vodNetworkflow;

    @NonNull
    public final TextView vodTime;

    @NonNull
    public final LinearLayout vodTimeFlowShow;

    /**
     * Private so that bind is the only way to get an instance; bind calls it only after every
     * lookup succeeded, which is what keeps the NonNull field annotations true. Parameter order
     * must match the argument list in bind exactly, because many parameters share a type and a
     * swap would compile but wire the wrong view to a field.
     */
    private FrameSurfaceViewLayBinding(@NonNull View rootView, @NonNull LinearLayout batteryWarnLay,
            @NonNull LinearLayout batteryWarnLay2, @NonNull TextView batteryWarnName1,
            @NonNull TextView batteryWarnName2, @NonNull LinearLayout calibrationReferenceLayout,
            @NonNull ImageView calibrationReferencePostLayout, @NonNull View centerLine,
            @NonNull LinearLayout childSurfaceLayout, @NonNull SurfaceView childSurfaceview,
            @NonNull LinearLayout childSurfaceviewLayout, @NonNull LinearLayout contentLay,
            @NonNull SurfaceView contentView, @NonNull LinearLayout coverDefaultImg,
            @NonNull VNetworkImageView coverImg, @NonNull FrameLayout coverImgLayout,
            @NonNull ViewH265WarnLayoutBinding h265WarnLayout, @NonNull ImageView ivCancelCalibrationLine,
            @NonNull ImageView ivCancelReferenceLine, @NonNull ImageView ivH265Warn, @NonNull TextView mediaSwitchBtn,
            @NonNull ImageView pullBar, @NonNull LinearLayout referenceLayout, @NonNull ImageView referencePostLayout,
            @NonNull LinearLayout sdCardLay, @NonNull LinearLayout sdCardLay2, @NonNull TextView sdCardName1,
            @NonNull TextView sdCardName2, @NonNull LinearLayout sportElevationLayout,
            @NonNull LinearLayout sportSpeedElevationLl, @NonNull FrameLayout topRightView,
            @NonNull TextView tvCalibrationReference, @NonNull TextView tvElevation, @NonNull TextView tvElevationUnit,
            @NonNull TextView tvMileage, @NonNull TextView tvMileageUnit, @NonNull TextView tvPlaybackH265,
            @NonNull TextView tvTime, @NonNull TextView vodNetworkflow, @NonNull TextView vodTime,
            @NonNull LinearLayout vodTimeFlowShow) {
        // Plain assignment with no checks; nulls are kept out by bind, not here.
        this.rootView = rootView;
        this.batteryWarnLay = batteryWarnLay;
        this.batteryWarnLay2 = batteryWarnLay2;
        this.batteryWarnName1 = batteryWarnName1;
        this.batteryWarnName2 = batteryWarnName2;
        this.calibrationReferenceLayout = calibrationReferenceLayout;
        this.calibrationReferencePostLayout = calibrationReferencePostLayout;
        this.centerLine = centerLine;
        this.childSurfaceLayout = childSurfaceLayout;
        this.childSurfaceview = childSurfaceview;
        this.childSurfaceviewLayout = childSurfaceviewLayout;
        this.contentLay = contentLay;
        this.contentView = contentView;
        this.coverDefaultImg = coverDefaultImg;
        this.coverImg = coverImg;
        this.coverImgLayout = coverImgLayout;
        this.h265WarnLayout = h265WarnLayout;
        this.ivCancelCalibrationLine = ivCancelCalibrationLine;
        this.ivCancelReferenceLine = ivCancelReferenceLine;
        this.ivH265Warn = ivH265Warn;
        this.mediaSwitchBtn = mediaSwitchBtn;
        this.pullBar = pullBar;
        this.referenceLayout = referenceLayout;
        this.referencePostLayout = referencePostLayout;
        this.sdCardLay = sdCardLay;
        this.sdCardLay2 = sdCardLay2;
        this.sdCardName1 = sdCardName1;
        this.sdCardName2 = sdCardName2;
        this.sportElevationLayout = sportElevationLayout;
        this.sportSpeedElevationLl = sportSpeedElevationLl;
        this.topRightView = topRightView;
        this.tvCalibrationReference = tvCalibrationReference;
        this.tvElevation = tvElevation;
        this.tvElevationUnit = tvElevationUnit;
        this.tvMileage = tvMileage;
        this.tvMileageUnit = tvMileageUnit;
        this.tvPlaybackH265 = tvPlaybackH265;
        this.tvTime = tvTime;
        this.vodNetworkflow = vodNetworkflow;
        this.vodTime = vodTime;
        this.vodTimeFlowShow = vodTimeFlowShow;
    }

    /**
     * Returns the view given to bind, meeting the ViewBinding contract so code that only knows
     * ViewBinding can still reach the layout's root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout straight into parent and binds from parent, so the returned binding's
     * root is the parent itself. There is no attach flag: the two-argument LayoutInflater.inflate
     * attaches when its root argument is non-null, so the content is always added to parent.
     */
    @NonNull
    public static FrameSurfaceViewLayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with a NullPointerException naming the argument, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored because, with a non-null root, inflate returns that root,
        // and bind searches from parent anyway.
        inflater.inflate(com.fennera.youmera.R.layout.frame_surface_view_lay, parent);
        // If the inflated content lacks a required ID, bind throws after the views have already
        // been added to parent, so the caller's container keeps them despite the exception.
        return bind(parent);
    }

    /**
     * Finds each required view under rootView in a fixed order and constructs the binding only
     * when all are present. ViewBindings.findChildViewById has a generic return type, so each
     * result is cast implicitly to the declared local type; a view of the wrong class under a
     * correct ID throws ClassCastException instead of reaching the missing-ID path.
     */
    @NonNull
    public static FrameSurfaceViewLayBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it identifies exactly
        // which view was absent; it is declared outside the labeled block so the code after the
        // block can still read it.
        int id;
        // The labeled block is a single failure exit: any null lookup breaks to the code below and
        // skips the constructor, while the success path returns from inside the block and never
        // reaches the throw.
        missingId: {
            id = com.fennera.youmera.R.id.battery_warn_lay;
            // Searches the children of rootView, not rootView itself, so a root that carries this
            // ID on its own does not count. If rootView is not a ViewGroup there are no children
            // to search, and this first lookup already fails, naming battery_warn_lay.
            LinearLayout batteryWarnLay = ViewBindings.findChildViewById(rootView, id);
            // Order matters for error reporting: with several IDs absent, the exception names the
            // earliest in this sequence. For example, if both tv_time and vod_time are missing,
            // only tv_time is reported, because its check runs first.
            if (batteryWarnLay == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.battery_warn_lay2;
            LinearLayout batteryWarnLay2 = ViewBindings.findChildViewById(rootView, id);
            if (batteryWarnLay2 == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.battery_warn_name1;
            TextView batteryWarnName1 = ViewBindings.findChildViewById(rootView, id);
            if (batteryWarnName1 == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.battery_warn_name2;
            TextView batteryWarnName2 = ViewBindings.findChildViewById(rootView, id);
            if (batteryWarnName2 == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.calibration_reference_layout;
            LinearLayout calibrationReferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (calibrationReferenceLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.calibration_reference_post_layout;
            ImageView calibrationReferencePostLayout = ViewBindings.findChildViewById(rootView, id);
            if (calibrationReferencePostLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.center_line;
            // Typed as plain View, so any widget class is accepted under center_line; only its
            // presence is checked.
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.child_surface_layout;
            LinearLayout childSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (childSurfaceLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.child_surfaceview;
            SurfaceView childSurfaceview = ViewBindings.findChildViewById(rootView, id);
            if (childSurfaceview == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.child_surfaceview_layout;
            LinearLayout childSurfaceviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (childSurfaceviewLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.content_lay;
            LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
            if (contentLay == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.content_view;
            SurfaceView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.cover_default_img;
            LinearLayout coverDefaultImg = ViewBindings.findChildViewById(rootView, id);
            if (coverDefaultImg == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.cover_img;
            VNetworkImageView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.cover_img_layout;
            FrameLayout coverImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverImgLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.h265_warn_layout;
            // Looked up as a plain View because it is handed on to the nested binding rather than
            // stored directly.
            View h265WarnLayout = ViewBindings.findChildViewById(rootView, id);
            if (h265WarnLayout == null) {
                break missingId;
            }
            // Runs inside the labeled block, but any exception it throws is not caught here; it
            // leaves this method as is and skips the remaining lookups.
            ViewH265WarnLayoutBinding binding_h265WarnLayout = ViewH265WarnLayoutBinding.bind(h265WarnLayout);

            id = com.fennera.youmera.R.id.iv_cancel_calibration_line;
            ImageView ivCancelCalibrationLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelCalibrationLine == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.iv_cancel_reference_line;
            ImageView ivCancelReferenceLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelReferenceLine == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.iv_h265_warn;
            ImageView ivH265Warn = ViewBindings.findChildViewById(rootView, id);
            if (ivH265Warn == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.media_switch_btn;
            TextView mediaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (mediaSwitchBtn == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.pull_bar;
            ImageView pullBar = ViewBindings.findChildViewById(rootView, id);
            if (pullBar == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.reference_layout;
            LinearLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (referenceLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.reference_post_layout;
            ImageView referencePostLayout = ViewBindings.findChildViewById(rootView, id);
            if (referencePostLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.sd_card_lay;
            LinearLayout sdCardLay = ViewBindings.findChildViewById(rootView, id);
            if (sdCardLay == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.sd_card_lay2;
            LinearLayout sdCardLay2 = ViewBindings.findChildViewById(rootView, id);
            if (sdCardLay2 == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.sd_card_name1;
            TextView sdCardName1 = ViewBindings.findChildViewById(rootView, id);
            if (sdCardName1 == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.sd_card_name2;
            TextView sdCardName2 = ViewBindings.findChildViewById(rootView, id);
            if (sdCardName2 == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.sport_elevation_layout;
            LinearLayout sportElevationLayout = ViewBindings.findChildViewById(rootView, id);
            if (sportElevationLayout == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.sport_speed_elevation_ll;
            LinearLayout sportSpeedElevationLl = ViewBindings.findChildViewById(rootView, id);
            if (sportSpeedElevationLl == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.top_right_view;
            FrameLayout topRightView = ViewBindings.findChildViewById(rootView, id);
            if (topRightView == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.tv_calibration_reference;
            TextView tvCalibrationReference = ViewBindings.findChildViewById(rootView, id);
            if (tvCalibrationReference == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.tv_elevation;
            TextView tvElevation = ViewBindings.findChildViewById(rootView, id);
            if (tvElevation == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.tv_elevation_unit;
            TextView tvElevationUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvElevationUnit == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.tv_mileage;
            TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileage == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.tv_mileage_unit;
            TextView tvMileageUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageUnit == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.tv_playback_h265;
            TextView tvPlaybackH265 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaybackH265 == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.vod_networkflow;
            TextView vodNetworkflow = ViewBindings.findChildViewById(rootView, id);
            if (vodNetworkflow == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.vod_time;
            TextView vodTime = ViewBindings.findChildViewById(rootView, id);
            if (vodTime == null) {
                break missingId;
            }

            id = com.fennera.youmera.R.id.vod_time_flow_show;
            LinearLayout vodTimeFlowShow = ViewBindings.findChildViewById(rootView, id);
            if (vodTimeFlowShow == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; argument order mirrors the constructor
            // parameters, with binding_h265WarnLayout passed in place of the raw view.
            return new FrameSurfaceViewLayBinding(rootView, batteryWarnLay, batteryWarnLay2, batteryWarnName1,
                    batteryWarnName2, calibrationReferenceLayout, calibrationReferencePostLayout, centerLine,
                    childSurfaceLayout, childSurfaceview, childSurfaceviewLayout, contentLay, contentView,
                    coverDefaultImg, coverImg, coverImgLayout, binding_h265WarnLayout, ivCancelCalibrationLine,
                    ivCancelReferenceLine, ivH265Warn, mediaSwitchBtn, pullBar, referenceLayout,
                    referencePostLayout, sdCardLay, sdCardLay2, sdCardName1, sdCardName2, sportElevationLayout,
                    sportSpeedElevationLl, topRightView, tvCalibrationReference, tvElevation, tvElevationUnit,
                    tvMileage, tvMileageUnit, tvPlaybackH265, tvTime, vodNetworkflow, vodTime, vodTimeFlowShow);
        }
        // getResourceName turns the numeric ID into its full resource name in the form
        // package:type/entry, so the message names the missing ID instead of showing a number. If
        // rootView's resources do not know the ID, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that wants to handle a layout lacking an
        // element must catch that type; a partial binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
