/*
 * Binds the views of a ConstraintLayout screen holding a SurfaceView, a loading view, image
 * controls, a guideline and several text views to final fields. inflate builds the tree and passes
 * its root to bind, which resolves thirteen ids in a fixed order and throws on the first that is
 * missing. clRoot is not looked up: it is the root itself, so clRoot and getRoot return the same
 * object. The private constructor runs only after every lookup succeeds, so no partial binding is
 * ever returned.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

public final class ActivityAdasCameraValidateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMediaLayout;

    /**
     * Same object as rootView: bind assigns it from the cast root rather than a child lookup, so
     * it can never be the view named in the missing-view message.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flMediaOsdBar;

    /**
     * A Guideline is a view in the ConstraintLayout library, so it is found by id like the visible
     * children and is just as required.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView ivBackAction;

    @NonNull
    public final ImageView ivInstallGuide;

    @NonNull
    public final ImageView ivScreenSwitch;

    @NonNull
    public final YoumeraLoadingView lvPlaybackBuffer;

    @NonNull
    public final ImageView mediaSwitchBtn;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView tvInstallDesc;

    @NonNull
    public final TextView tvInstallationGuidelines;

    @NonNull
    public final TextView tvInstallationLocation;

    @NonNull
    public final TextView tvValidateFinish;

    private ActivityAdasCameraValidateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMediaLayout, @NonNull ConstraintLayout clRoot,
            @NonNull FrameLayout flMediaOsdBar, @NonNull Guideline guideLine,
            @NonNull ImageView ivBackAction, @NonNull ImageView ivInstallGuide,
            @NonNull ImageView ivScreenSwitch, @NonNull YoumeraLoadingView lvPlaybackBuffer,
            @NonNull ImageView mediaSwitchBtn, @NonNull SurfaceView surfaceView,
            @NonNull TextView tvInstallDesc, @NonNull TextView tvInstallationGuidelines,
            @NonNull TextView tvInstallationLocation, @NonNull TextView tvValidateFinish) {
        this.rootView = rootView;
        this.clMediaLayout = clMediaLayout;
        this.clRoot = clRoot;
        this.flMediaOsdBar = flMediaOsdBar;
        this.guideLine = guideLine;
        this.ivBackAction = ivBackAction;
        this.ivInstallGuide = ivInstallGuide;
        this.ivScreenSwitch = ivScreenSwitch;
        this.lvPlaybackBuffer = lvPlaybackBuffer;
        this.mediaSwitchBtn = mediaSwitchBtn;
        this.surfaceView = surfaceView;
        this.tvInstallDesc = tvInstallDesc;
        this.tvInstallationGuidelines = tvInstallationGuidelines;
        this.tvInstallationLocation = tvInstallationLocation;
        this.tvValidateFinish = tvValidateFinish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdasCameraValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdasCameraValidateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is the explicit addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_adas_camera_validate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdasCameraValidateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order decides the report: with fl_media_osd_bar and tv_validate_finish both absent, the
        // block breaks at the second lookup and the message names fl_media_osd_bar.
        missingId: {
            id = R.id.cl_media_layout;
            ConstraintLayout clMediaLayout = ViewBindings.findChildViewById(rootView, id);
            if (clMediaLayout == null) {
                break missingId;
            }

            // Cast directly rather than looked up, so id still holds R.id.cl_media_layout here;
            // that value is never reported because the next step overwrites id before any break. A
            // root that is not a ConstraintLayout throws ClassCastException at this line, before
            // the remaining lookups.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.fl_media_osd_bar;
            FrameLayout flMediaOsdBar = ViewBindings.findChildViewById(rootView, id);
            if (flMediaOsdBar == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.iv_back_action;
            ImageView ivBackAction = ViewBindings.findChildViewById(rootView, id);
            if (ivBackAction == null) {
                break missingId;
            }

            id = R.id.iv_install_guide;
            ImageView ivInstallGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivInstallGuide == null) {
                break missingId;
            }

            id = R.id.iv_screen_switch;
            ImageView ivScreenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenSwitch == null) {
                break missingId;
            }

            // Typed as YoumeraLoadingView; a view of another class at lv_playback_buffer fails the
            // assignment with ClassCastException rather than producing the missing-view message.
            id = R.id.lv_playback_buffer;
            YoumeraLoadingView lvPlaybackBuffer = ViewBindings.findChildViewById(rootView, id);
            if (lvPlaybackBuffer == null) {
                break missingId;
            }

            id = R.id.media_switch_btn;
            ImageView mediaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (mediaSwitchBtn == null) {
                break missingId;
            }

            id = R.id.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tv_install_desc;
            TextView tvInstallDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallDesc == null) {
                break missingId;
            }

            id = R.id.tv_installation_guidelines;
            TextView tvInstallationGuidelines = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallationGuidelines == null) {
                break missingId;
            }

            id = R.id.tv_installation_location;
            TextView tvInstallationLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallationLocation == null) {
                break missingId;
            }

            id = R.id.tv_validate_finish;
            TextView tvValidateFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvValidateFinish == null) {
                break missingId;
            }

            // The root is cast again and passed both as rootView and, through clRoot, as a public
            // field, so both refer to the same instance.
            return new ActivityAdasCameraValidateBinding((ConstraintLayout) rootView, clMediaLayout,
                    clRoot, flMediaOsdBar, guideLine, ivBackAction, ivInstallGuide, ivScreenSwitch,
                    lvPlaybackBuffer, mediaSwitchBtn, surfaceView, tvInstallDesc,
                    tvInstallationGuidelines, tvInstallationLocation, tvValidateFinish);
        }
        // Only a break reaches here; the id of the first missing view is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
