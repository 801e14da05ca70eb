/*
 * Holds typed references to the views of the image-filter action bar layout so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through an inflate method,
 * which hands the new root to bind, or passes an already inflated root straight to bind. bind
 * resolves the six child ids in a fixed order and stops at the first that is missing, so a binding
 * is only returned when every view was found. All references are final and set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ActionbarImageFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final ImageView btnFilterBack;

    @NonNull
    public final ImageView btnFilterForward;

    @NonNull
    public final LinearLayout llControlFilterStep;

    @NonNull
    public final TextView tvImageFilterTitle;

    private ActionbarImageFilterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnDone,
            @NonNull ImageView btnFilterBack, @NonNull ImageView btnFilterForward,
            @NonNull LinearLayout llControlFilterStep, @NonNull TextView tvImageFilterTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.btnFilterBack = btnFilterBack;
        this.btnFilterForward = btnFilterForward;
        this.llControlFilterStep = llControlFilterStep;
        this.tvImageFilterTitle = tvImageFilterTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionbarImageFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarImageFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here and attachment is done by hand below, so the parent still supplies
        // the root's layout params when attachToParent is false; when it is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.actionbar_image_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionbarImageFilterLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step assigns id before its lookup, so after a break id names exactly the view that
        // was not found; if both btn_done and tv_image_filter_title are absent, only btn_done is
        // reported.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_filter_back;
            ImageView btnFilterBack = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterBack == null) {
                break missingId;
            }

            id = R.id.btn_filter_forward;
            ImageView btnFilterForward = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterForward == null) {
                break missingId;
            }

            id = R.id.ll_control_filter_step;
            LinearLayout llControlFilterStep = ViewBindings.findChildViewById(rootView, id);
            if (llControlFilterStep == null) {
                break missingId;
            }

            id = R.id.tv_image_filter_title;
            TextView tvImageFilterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImageFilterTitle == null) {
                break missingId;
            }

            return new ActionbarImageFilterLayoutBinding((LinearLayout) rootView, btnCancel,
                    btnDone, btnFilterBack, btnFilterForward, llControlFilterStep,
                    tvImageFilterTitle);
        }
        // Reached only through a break; the numeric id becomes its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
