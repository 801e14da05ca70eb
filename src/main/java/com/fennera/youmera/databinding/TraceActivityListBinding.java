/*
 * Gives typed access to the trace_activity_list layout: a RelativeLayout root holding a TextView,
 * a VMapView, a ListView and a ProgressBar. inflate builds the layout and passes the root to bind.
 * bind resolves all four children by ID and fails fast on the first one missing, so every public
 * field of a returned instance is non-null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VMapView;

public final class TraceActivityListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView empty;

    /**
     * bind assigns the result of the trace_create_map lookup to this type, so the view with that
     * ID must be a VMapView or the assignment throws ClassCastException.
     */
    @NonNull
    public final VMapView traceCreateMap;

    @NonNull
    public final ListView traceList;

    @NonNull
    public final ProgressBar waitProgress;

    /**
     * Private; reached only from bind once all four children were found.
     */
    private TraceActivityListBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
            @NonNull VMapView traceCreateMap, @NonNull ListView traceList,
            @NonNull ProgressBar waitProgress) {
        this.rootView = rootView;
        this.empty = empty;
        this.traceCreateMap = traceCreateMap;
        this.traceList = traceList;
        this.waitProgress = waitProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraceActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraceActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, then adds the root itself; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.trace_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraceActivityListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; breaks out on the first one that is missing.
        int id;
        // id is updated before each lookup, so on exit from this block it holds the ID that was
        // missing, which the error path turns into a resource name.
        missingId: {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.trace_create_map;
            VMapView traceCreateMap = ViewBindings.findChildViewById(rootView, id);
            if (traceCreateMap == null) {
                break missingId;
            }

            id = R.id.trace_list;
            ListView traceList = ViewBindings.findChildViewById(rootView, id);
            if (traceList == null) {
                break missingId;
            }

            id = R.id.wait_progress;
            ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitProgress == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every child lookup succeeded, so a
            // missing child is reported before a wrong root type.
            return new TraceActivityListBinding((RelativeLayout) rootView, empty, traceCreateMap, traceList,
                    waitProgress);
        }
        // Builds a readable message from the resource name, for example one ending in trace_list
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
