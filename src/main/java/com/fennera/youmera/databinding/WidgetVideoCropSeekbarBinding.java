/*
 * Binds the widget_video_crop_seekbar layout by holding typed references to thirteen child views
 * found by id under a RelativeLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, which end in bind, or pass an existing view to bind directly. bind checks
 * every required view in a fixed order and builds the binding only when all of them are present.
 * On the first missing one it throws a NullPointerException naming that view's resource. The
 * top-level view is not given its own public field and is only reachable through getRoot.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class WidgetVideoCropSeekbarBinding implements ViewBinding {
    /**
     * The top-level view passed to bind, kept only for getRoot. None of the thirteen public fields
     * refers to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cropAreaLeftArea;

    @NonNull
    public final ImageView cropAreaView;

    @NonNull
    public final RelativeLayout cropBarLay;

    @NonNull
    public final ImageView cropLeftThumb;

    @NonNull
    public final ImageView cropProgressThumb;

    @NonNull
    public final ImageView cropRightThumb;

    @NonNull
    public final LinearLayout cropScaleView;

    @NonNull
    public final RelativeLayout cropSelectLay;

    @NonNull
    public final TextView cropTimeCenter;

    @NonNull
    public final TextView cropTimeLeft;

    @NonNull
    public final RelativeLayout cropTimeLy;

    @NonNull
    public final TextView cropTimeRight;

    @NonNull
    public final ProgressBar waitProgress;

    /**
     * Private, so only bind creates instances. That guarantees each public field is a non-null
     * view that was found under the same root.
     */
    private WidgetVideoCropSeekbarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout cropAreaLeftArea, @NonNull ImageView cropAreaView,
            @NonNull RelativeLayout cropBarLay, @NonNull ImageView cropLeftThumb,
            @NonNull ImageView cropProgressThumb, @NonNull ImageView cropRightThumb,
            @NonNull LinearLayout cropScaleView, @NonNull RelativeLayout cropSelectLay,
            @NonNull TextView cropTimeCenter, @NonNull TextView cropTimeLeft,
            @NonNull RelativeLayout cropTimeLy, @NonNull TextView cropTimeRight,
            @NonNull ProgressBar waitProgress) {
        this.rootView = rootView;
        this.cropAreaLeftArea = cropAreaLeftArea;
        this.cropAreaView = cropAreaView;
        this.cropBarLay = cropBarLay;
        this.cropLeftThumb = cropLeftThumb;
        this.cropProgressThumb = cropProgressThumb;
        this.cropRightThumb = cropRightThumb;
        this.cropScaleView = cropScaleView;
        this.cropSelectLay = cropSelectLay;
        this.cropTimeCenter = cropTimeCenter;
        this.cropTimeLeft = cropTimeLeft;
        this.cropTimeLy = cropTimeLy;
        this.cropTimeRight = cropTimeRight;
        this.waitProgress = waitProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for an unattached inflation with no parent. The caller must place getRoot() into a
     * hierarchy, and the root's layout_* attributes are not turned into LayoutParams without a
     * parent.
     */
    @NonNull
    public static WidgetVideoCropSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so it can produce matching LayoutParams. Attaching
     * is never left to the inflater, so bind always receives the inflated layout root rather than
     * the parent.
     */
    @NonNull
    public static WidgetVideoCropSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_video_crop_seekbar, parent, false);
        // When attachToParent is true, parent is required. A null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetVideoCropSeekbarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        // Each step stores the id before searching, so on a miss the label block exits with
        // exactly that id. Views are checked in the order listed, which decides which id is
        // reported when several are missing.
        missingId: {
            id = R.id.crop_area_left_area;
            // findChildViewById looks among rootView's descendants only. A view whose id sits on
            // rootView itself would not be found here.
            RelativeLayout cropAreaLeftArea = ViewBindings.findChildViewById(rootView, id);
            if (cropAreaLeftArea == null) {
                break missingId;
            }

            id = R.id.crop_area_view;
            ImageView cropAreaView = ViewBindings.findChildViewById(rootView, id);
            if (cropAreaView == null) {
                break missingId;
            }

            id = R.id.crop_bar_lay;
            RelativeLayout cropBarLay = ViewBindings.findChildViewById(rootView, id);
            if (cropBarLay == null) {
                break missingId;
            }

            id = R.id.crop_left_thumb;
            ImageView cropLeftThumb = ViewBindings.findChildViewById(rootView, id);
            if (cropLeftThumb == null) {
                break missingId;
            }

            id = R.id.crop_progress_thumb;
            ImageView cropProgressThumb = ViewBindings.findChildViewById(rootView, id);
            if (cropProgressThumb == null) {
                break missingId;
            }

            id = R.id.crop_right_thumb;
            ImageView cropRightThumb = ViewBindings.findChildViewById(rootView, id);
            if (cropRightThumb == null) {
                break missingId;
            }

            id = R.id.crop_scale_view;
            LinearLayout cropScaleView = ViewBindings.findChildViewById(rootView, id);
            if (cropScaleView == null) {
                break missingId;
            }

            id = R.id.crop_select_lay;
            RelativeLayout cropSelectLay = ViewBindings.findChildViewById(rootView, id);
            if (cropSelectLay == null) {
                break missingId;
            }

            id = R.id.crop_time_center;
            TextView cropTimeCenter = ViewBindings.findChildViewById(rootView, id);
            if (cropTimeCenter == null) {
                break missingId;
            }

            id = R.id.crop_time_left;
            TextView cropTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (cropTimeLeft == null) {
                break missingId;
            }

            id = R.id.crop_time_ly;
            RelativeLayout cropTimeLy = ViewBindings.findChildViewById(rootView, id);
            if (cropTimeLy == null) {
                break missingId;
            }

            id = R.id.crop_time_right;
            TextView cropTimeRight = ViewBindings.findChildViewById(rootView, id);
            if (cropTimeRight == null) {
                break missingId;
            }

            // Last of the thirteen checks. Reaching the return below means every lookup above
            // returned a view.
            id = R.id.wait_progress;
            ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitProgress == null) {
                break missingId;
            }

            // The cast is the only type check on rootView. A root that is not a RelativeLayout
            // throws ClassCastException here rather than the missing-view error, and only after
            // all thirteen children were found.
            return new WidgetVideoCropSeekbarBinding((RelativeLayout) rootView, cropAreaLeftArea,
                    cropAreaView, cropBarLay, cropLeftThumb, cropProgressThumb, cropRightThumb,
                    cropScaleView, cropSelectLay, cropTimeCenter, cropTimeLeft, cropTimeLy,
                    cropTimeRight, waitProgress);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
