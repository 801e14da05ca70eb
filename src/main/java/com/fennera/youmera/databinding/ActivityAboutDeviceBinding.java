/*
 * Wraps the about-device layout, exposing only its root view, so callers get the same inflate and
 * bind entry points as layouts with named children while reaching content through getRoot.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class ActivityAboutDeviceBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ActivityAboutDeviceBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutDeviceBinding bind(@NonNull View rootView) {
        // bind looks up no children, so this null check is the only validation and any view is
        // accepted as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityAboutDeviceBinding(rootView);
    }
}
