/*
 * Binds a layout whose only required child is a pull-to-refresh list view, and exposes that list
 * along with the RelativeLayout root. The inflate overloads build the tree and hand its root to
 * bind, which looks the list up by id and throws with the resource name if it is absent.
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

public final class ActivityUserFansBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied root to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PullToRefreshListView fansUserListView;

    private ActivityUserFansBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshListView fansUserListView) {
        this.rootView = rootView;
        this.fansUserListView = fansUserListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate gets false so that the call returns the new root, not parent; with
        // attachToParent true the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.activity_user_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserFansBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.fans_User_listView;
            PullToRefreshListView fansUserListView = ViewBindings.findChildViewById(rootView, id);
            if (fansUserListView == null) {
                break missingId;
            }

            return new ActivityUserFansBinding((RelativeLayout) rootView, fansUserListView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
