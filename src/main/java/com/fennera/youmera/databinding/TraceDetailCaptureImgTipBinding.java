/*
 * Wraps the trace_detail_capture_img_tip layout, exposing only its LinearLayout root. inflate
 * builds the layout and passes it to bind. Because there are no children to resolve, bind only
 * rejects null and casts the view.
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

public final class TraceDetailCaptureImgTipBinding implements ViewBinding {
    /**
     * The single view held; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    private TraceDetailCaptureImgTipBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraceDetailCaptureImgTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraceDetailCaptureImgTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the root gets layout params from it; when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.trace_detail_capture_img_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraceDetailCaptureImgTipBinding bind(@NonNull View rootView) {
        // With no child lookups to touch rootView, a null would otherwise reach the cast
        // unnoticed, so it is rejected here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new TraceDetailCaptureImgTipBinding((LinearLayout) rootView);
    }
}
