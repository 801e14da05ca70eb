/*
 * Wraps an inflated layout holding a back image, a zoomable photo view and two text views, and
 * gives callers typed references to them. Callers get an instance from either inflate overload,
 * which builds the view tree and passes its root to bind, or they call bind directly on a tree
 * inflated elsewhere. bind looks up the four children in a fixed order and fails with the id of
 * the first absent one, so a returned binding has every field set. getRoot returns the top
 * RelativeLayout for use as the screen's content.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.photoviewer.PhotoView;

public final class ActivityTrackDetailSnapshotLayoutBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the given root to RelativeLayout, so a root of another
     * type raises ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PhotoView photoviewDetail;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvShare;

    /**
     * Only bind calls this, and only after all four lookups have returned non-null views.
     */
    private ActivityTrackDetailSnapshotLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull PhotoView photoviewDetail,
            @NonNull TextView tvSave, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.photoviewDetail = photoviewDetail;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackDetailSnapshotLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackDetailSnapshotLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is what
        // bind needs, while parent still supplies layout params; the manual attach that follows
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_track_detail_snapshot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackDetailSnapshotLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.photoview_detail;
            PhotoView photoviewDetail = ViewBindings.findChildViewById(rootView, id);
            if (photoviewDetail == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            // If this lookup returns null after the three before it succeeded, id still holds
            // R.id.tv_share, so the thrown message reports that name.
            if (tvShare == null) {
                break missingId;
            }

            return new ActivityTrackDetailSnapshotLayoutBinding((RelativeLayout) rootView, ivBack,
                    photoviewDetail, tvSave, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
