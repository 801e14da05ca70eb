/*
 * Gives typed access to the timeseek_thumb_include layout: a LinearLayout root holding an
 * ImageView inside a CardView, plus a timestamp TextView. inflate builds the layout and passes it
 * to bind. bind finds the children by ID and throws on the first one that is absent. One field is
 * not a child at all but the root itself, so two fields refer to the same view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class TimeseekThumbIncludeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlaybackThumb;

    @NonNull
    public final CardView playbackThumbGroup;

    /**
     * Not looked up by ID: bind assigns the root here, so this field and getRoot return the same
     * LinearLayout object.
     */
    @NonNull
    public final LinearLayout rlPlaybackThumbLayout;

    @NonNull
    public final TextView tvPlaybackTimestamp;

    /**
     * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
     * rlPlaybackThumbLayout.
     */
    private TimeseekThumbIncludeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlaybackThumb,
            @NonNull CardView playbackThumbGroup, @NonNull LinearLayout rlPlaybackThumbLayout,
            @NonNull TextView tvPlaybackTimestamp) {
        this.rootView = rootView;
        this.ivPlaybackThumb = ivPlaybackThumb;
        this.playbackThumbGroup = playbackThumbGroup;
        this.rlPlaybackThumbLayout = rlPlaybackThumbLayout;
        this.tvPlaybackTimestamp = tvPlaybackTimestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeseekThumbIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeseekThumbIncludeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attachment is done by hand; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.timeseek_thumb_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeseekThumbIncludeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; breaks out on the first one that is missing.
        int id;
        // If a lookup fails, id keeps the last ID tried, so the exception below names the first
        // view that was not found.
        missingId: {
            id = R.id.iv_playback_thumb;
            ImageView ivPlaybackThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaybackThumb == null) {
                break missingId;
            }

            id = R.id.playback_thumb_group;
            CardView playbackThumbGroup = ViewBindings.findChildViewById(rootView, id);
            if (playbackThumbGroup == null) {
                break missingId;
            }

            // Reuses the root instead of searching, so the root must itself be a LinearLayout; any
            // other root type throws ClassCastException here, before the timestamp lookup runs.
            LinearLayout rlPlaybackThumbLayout = (LinearLayout) rootView;

            id = R.id.tv_playback_timestamp;
            TextView tvPlaybackTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaybackTimestamp == null) {
                break missingId;
            }

            return new TimeseekThumbIncludeBinding((LinearLayout) rootView, ivPlaybackThumb, playbackThumbGroup,
                    rlPlaybackThumbLayout, tvPlaybackTimestamp);
        }
        // The resource name, not the numeric ID, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
