/*
 * Exposes the pull-to-refresh list of a layout along with its RelativeLayout root. inflate creates
 * the tree and defers to bind, and bind finds the single list by id before casting the root and
 * building the binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityActiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as PullToRefreshListView; bind's assignment throws ClassCastException if the view with
     * that id is of another class.
     */
    @NonNull
    public final PullToRefreshListView activeRefreshListview;

    private ActivityActiveBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshListView activeRefreshListview) {
        this.rootView = rootView;
        this.activeRefreshListview = activeRefreshListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens in the explicit addView below, so a true attachToParent with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.activity_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With one lookup, the throw is reached only when active_refresh_listview is missing; on
        // success the cast to RelativeLayout requires the passed view to be the layout root.
        missingId: {
            id = R.id.active_refresh_listview;
            PullToRefreshListView activeRefreshListview = ViewBindings.findChildViewById(rootView, id);
            if (activeRefreshListview == null) {
                break missingId;
            }

            return new ActivityActiveBinding((RelativeLayout) rootView, activeRefreshListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
