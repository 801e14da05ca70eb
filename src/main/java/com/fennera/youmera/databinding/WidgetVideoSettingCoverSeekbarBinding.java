/*
 * Binds the widget_video_setting_cover_seekbar layout, holding typed references to its child views
 * under a RelativeLayout root. The inflate overloads inflate the layout and pass it to bind, which
 * checks each required id in turn. bind builds the binding only if all of them are found and
 * otherwise throws naming the first missing one. The root itself is exposed twice, through getRoot
 * and through the cropBarLay field.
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

public final class WidgetVideoSettingCoverSeekbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout coverBlockView;

    @NonNull
    public final LinearLayout coverScaleView;

    @NonNull
    public final RelativeLayout coverSelLy;

    /**
     * Holds the top-level view, the same object as rootView, because bind fills it by cast rather
     * than by lookup.
     */
    @NonNull
    public final RelativeLayout cropBarLay;

    @NonNull
    public final TextView selectTimeTv;

    @NonNull
    public final ProgressBar waitProgress;

    private WidgetVideoSettingCoverSeekbarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout coverBlockView, @NonNull LinearLayout coverScaleView,
            @NonNull RelativeLayout coverSelLy, @NonNull RelativeLayout cropBarLay,
            @NonNull TextView selectTimeTv, @NonNull ProgressBar waitProgress) {
        this.rootView = rootView;
        this.coverBlockView = coverBlockView;
        this.coverScaleView = coverScaleView;
        this.coverSelLy = coverSelLy;
        this.cropBarLay = cropBarLay;
        this.selectTimeTv = selectTimeTv;
        this.waitProgress = waitProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached binding built without a parent. Adding getRoot() to the screen is left to
     * the caller.
     */
    @NonNull
    public static WidgetVideoSettingCoverSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. The parent is only used for LayoutParams, and when attachToParent
     * is true the view is added here, which needs a non-null parent.
     */
    @NonNull
    public static WidgetVideoSettingCoverSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_video_setting_cover_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetVideoSettingCoverSeekbarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        // A miss at any step jumps past the return with that step's id still in id. The order of
        // the checks decides which id is reported when several are missing.
        missingId: {
            id = R.id.cover_block_view;
            RelativeLayout coverBlockView = ViewBindings.findChildViewById(rootView, id);
            if (coverBlockView == null) {
                break missingId;
            }

            id = R.id.cover_scale_view;
            LinearLayout coverScaleView = ViewBindings.findChildViewById(rootView, id);
            if (coverScaleView == null) {
                break missingId;
            }

            id = R.id.cover_sel_ly;
            RelativeLayout coverSelLy = ViewBindings.findChildViewById(rootView, id);
            if (coverSelLy == null) {
                break missingId;
            }

            // The top-level view is taken by cast, since findChildViewById skips rootView itself.
            // A root of another type throws ClassCastException once the three lookups above have
            // passed.
            RelativeLayout cropBarLay = (RelativeLayout) rootView;

            id = R.id.select_time_tv;
            TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeTv == null) {
                break missingId;
            }

            id = R.id.wait_progress;
            ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitProgress == null) {
                break missingId;
            }

            return new WidgetVideoSettingCoverSeekbarBinding((RelativeLayout) rootView,
                    coverBlockView, coverScaleView, coverSelLy, cropBarLay, selectTimeTv,
                    waitProgress);
        }
        // Builds the message from the full package:type/entry resource name of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
