/*
 * Gives typed access to the player screen's view tree. It holds the RelativeLayout root, seventeen
 * children found by id (platform ImageViews, a TextView, a ViewStub and plain Views alongside the
 * app's own frame, map, surface, status, control-line and loading view classes), and a second
 * reference to the root in the field root. inflate builds the tree and delegates to bind. bind
 * resolves each id once in a fixed order, throws a NullPointerException naming the first absent
 * id, and otherwise passes all views to the private constructor. Every field is final and set
 * once, so later changes to the tree are not reflected here.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.player.FrameHorizontalShowView;
import com.bririrex.app.ui.player.FrameMapView;
import com.bririrex.app.ui.player.FrameSurfaceView;
import com.bririrex.app.ui.player.FrameVerticalShowView;
import com.bririrex.app.ui.player.MediaCtrlLineLayouter;
import com.bririrex.app.ui.player.PlayerFrameLayout;
import com.bririrex.app.ui.player.PlayerStatusRelativeLayout;
import com.bririrex.app.ui.widget.YoumeraLoadingView;

public final class PlayerActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView captureImgId;

    /**
     * Typed as plain View, like playPause and surfaceSnapshotLay, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View centerLine;

    @NonNull
    public final MediaCtrlLineLayouter controlSurfaceView;

    @NonNull
    public final FrameHorizontalShowView horizontalShowView;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final FrameMapView mapViewLay;

    @NonNull
    public final View playPause;

    @NonNull
    public final PlayerFrameLayout playerFramelayout;

    @NonNull
    public final RelativeLayout playerSpacing;

    @NonNull
    public final ImageView recordStautsImg;

    /**
     * Same object as rootView and getRoot(); bind fills it from a cast of the root, not from a
     * lookup, so it can never be the missing view.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * ViewStub.inflate() replaces the stub in its parent, so after that this field still refers to
     * the detached stub, and a fresh bind on the same tree would stop at sport_view_lay_stub.
     */
    @NonNull
    public final ViewStub sportViewLayStub;

    @NonNull
    public final PlayerStatusRelativeLayout statusView;

    @NonNull
    public final View surfaceSnapshotLay;

    @NonNull
    public final FrameSurfaceView surfaceViewLay;

    @NonNull
    public final FrameVerticalShowView verticalShowView;

    @NonNull
    public final YoumeraLoadingView waitProgress;

    @NonNull
    public final TextView warnStautsInfo;

    /**
     * Private; only bind calls it, after every lookup has returned a non-null view.
     */
    private PlayerActivityLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView captureImgId, @NonNull View centerLine,
            @NonNull MediaCtrlLineLayouter controlSurfaceView,
            @NonNull FrameHorizontalShowView horizontalShowView, @NonNull ImageView ivPlayPause,
            @NonNull FrameMapView mapViewLay, @NonNull View playPause,
            @NonNull PlayerFrameLayout playerFramelayout, @NonNull RelativeLayout playerSpacing,
            @NonNull ImageView recordStautsImg, @NonNull RelativeLayout root,
            @NonNull ViewStub sportViewLayStub, @NonNull PlayerStatusRelativeLayout statusView,
            @NonNull View surfaceSnapshotLay, @NonNull FrameSurfaceView surfaceViewLay,
            @NonNull FrameVerticalShowView verticalShowView,
            @NonNull YoumeraLoadingView waitProgress, @NonNull TextView warnStautsInfo) {
        this.rootView = rootView;
        this.captureImgId = captureImgId;
        this.centerLine = centerLine;
        this.controlSurfaceView = controlSurfaceView;
        this.horizontalShowView = horizontalShowView;
        this.ivPlayPause = ivPlayPause;
        this.mapViewLay = mapViewLay;
        this.playPause = playPause;
        this.playerFramelayout = playerFramelayout;
        this.playerSpacing = playerSpacing;
        this.recordStautsImg = recordStautsImg;
        this.root = root;
        this.sportViewLayStub = sportViewLayStub;
        this.statusView = statusView;
        this.surfaceSnapshotLay = surfaceSnapshotLay;
        this.surfaceViewLay = surfaceViewLay;
        this.verticalShowView = verticalShowView;
        this.waitProgress = waitProgress;
        this.warnStautsInfo = warnStautsInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root cast in bind, the same object held in the public field root.
        return rootView;
    }

    @NonNull
    public static PlayerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from its XML size attributes
        // until the caller supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, not parent, giving
        // bind the view whose children it must find.
        View root = inflater.inflate(R.layout.player_activity_layout, parent, false);
        // Adding by hand after inflation means a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes the root of an already-built player layout; the order below decides which id the error
     * reports when more than one is missing.
     */
    @NonNull
    public static PlayerActivityLayoutBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id, which names it in the error.
        int id;
        missingId: {
            // id gets its first value here; each break follows an assignment, so id always holds
            // the failed lookup when control reaches the throw.
            id = R.id.capture_img_id;
            ImageView captureImgId = ViewBindings.findChildViewById(rootView, id);
            if (captureImgId == null) {
                break missingId;
            }

            id = R.id.center_line;
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.control_surface_view;
            MediaCtrlLineLayouter controlSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (controlSurfaceView == null) {
                break missingId;
            }

            id = R.id.horizontal_show_view;
            FrameHorizontalShowView horizontalShowView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalShowView == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.map_view_lay;
            FrameMapView mapViewLay = ViewBindings.findChildViewById(rootView, id);
            if (mapViewLay == null) {
                break missingId;
            }

            id = R.id.play_pause;
            View playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.playerFramelayout;
            PlayerFrameLayout playerFramelayout = ViewBindings.findChildViewById(rootView, id);
            if (playerFramelayout == null) {
                break missingId;
            }

            id = R.id.player_spacing;
            RelativeLayout playerSpacing = ViewBindings.findChildViewById(rootView, id);
            if (playerSpacing == null) {
                break missingId;
            }

            id = R.id.record_stauts_img;
            ImageView recordStautsImg = ViewBindings.findChildViewById(rootView, id);
            if (recordStautsImg == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root of the wrong type that has the first
            // ten children throws ClassCastException here before the remaining seven are checked,
            // while a missing view among those ten is reported first.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.sport_view_lay_stub;
            ViewStub sportViewLayStub = ViewBindings.findChildViewById(rootView, id);
            if (sportViewLayStub == null) {
                break missingId;
            }

            id = R.id.status_view;
            PlayerStatusRelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.surface_snapshot_lay;
            View surfaceSnapshotLay = ViewBindings.findChildViewById(rootView, id);
            if (surfaceSnapshotLay == null) {
                break missingId;
            }

            id = R.id.surface_view_lay;
            FrameSurfaceView surfaceViewLay = ViewBindings.findChildViewById(rootView, id);
            if (surfaceViewLay == null) {
                break missingId;
            }

            id = R.id.vertical_show_view;
            FrameVerticalShowView verticalShowView = ViewBindings.findChildViewById(rootView, id);
            if (verticalShowView == null) {
                break missingId;
            }

            id = R.id.wait_progress;
            YoumeraLoadingView waitProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitProgress == null) {
                break missingId;
            }

            id = R.id.warn_stauts_info;
            TextView warnStautsInfo = ViewBindings.findChildViewById(rootView, id);
            if (warnStautsInfo == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held in root, so the two
            // stored references are identical.
            return new PlayerActivityLayoutBinding((RelativeLayout) rootView, captureImgId,
                    centerLine, controlSurfaceView, horizontalShowView, ivPlayPause, mapViewLay,
                    playPause, playerFramelayout, playerSpacing, recordStautsImg, root,
                    sportViewLayStub, statusView, surfaceSnapshotLay, surfaceViewLay,
                    verticalShowView, waitProgress, warnStautsInfo);
        }
        // getResourceName returns the package:id/entry form, so an absent warn_stauts_info gives a
        // message ending in ":id/warn_stauts_info".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
