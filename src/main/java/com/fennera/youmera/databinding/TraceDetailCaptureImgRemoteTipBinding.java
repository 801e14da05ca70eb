/*
 * Wraps the trace_detail_capture_img_remote_tip layout. The binding exposes only its LinearLayout
 * root and no child views. inflate builds the layout and hands it to bind, which checks only for
 * null and casts, so no child lookup can fail.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class TraceDetailCaptureImgRemoteTipBinding implements ViewBinding {
    /**
     * The only view this binding holds; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    private TraceDetailCaptureImgRemoteTipBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraceDetailCaptureImgRemoteTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraceDetailCaptureImgRemoteTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root; attachment is done by hand below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.trace_detail_capture_img_remote_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraceDetailCaptureImgRemoteTipBinding bind(@NonNull View rootView) {
        // There are no child lookups that would touch rootView, so this check gives a null
        // argument a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new TraceDetailCaptureImgRemoteTipBinding((LinearLayout) rootView);
    }
}
