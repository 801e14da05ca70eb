/*
 * Binds a layout with one pull-to-refresh list view under a RelativeLayout root, and gives callers
 * a typed, non-null reference to that list. Either inflate overload creates the tree and passes
 * its root to bind, which throws a NullPointerException naming the id when the list is missing.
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

public final class ActivityUserFollowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Never null once constructed, because bind returns only after it finds the view with id
     * follow_User_listView.
     */
    @NonNull
    public final PullToRefreshListView followUserListView;

    private ActivityUserFollowBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshListView followUserListView) {
        this.rootView = rootView;
        this.followUserListView = followUserListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for a detached tree: no parent is used and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used here only for layout params because attach is false; adding the root
        // afterwards keeps the return value the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_user_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserFollowBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.follow_User_listView;
            PullToRefreshListView followUserListView = ViewBindings.findChildViewById(rootView, id);
            if (followUserListView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout; any other type
            // throws ClassCastException here rather than the missing-view error.
            return new ActivityUserFollowBinding((RelativeLayout) rootView, followUserListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
