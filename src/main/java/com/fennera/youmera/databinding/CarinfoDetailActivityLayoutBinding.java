/*
 * Binds carinfo_detail_activity_layout, a RelativeLayout root holding a pull-to-refresh list, a
 * LinearLayout with a text view, and a ProgressBar. inflate builds the tree and hands it to bind.
 * bind finds the four children in order and builds the binding only if all are present; otherwise
 * it throws with the first missing id's resource name.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

/**
 * 车辆详情
 */
public final class CarinfoDetailActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view declared under carinfo_pull_refresh_list must be a PullToRefreshListView or a
     * subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PullToRefreshListView carinfoPullRefreshList;

    /**
     * emptyLayout and emptyTv are looked up separately, so emptyTv need not sit inside
     * emptyLayout; each only has to be found under the root.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final ProgressBar waitProgress;

    private CarinfoDetailActivityLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshListView carinfoPullRefreshList,
            @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv,
            @NonNull ProgressBar waitProgress) {
        this.rootView = rootView;
        this.carinfoPullRefreshList = carinfoPullRefreshList;
        this.emptyLayout = emptyLayout;
        this.emptyTv = emptyTv;
        this.waitProgress = waitProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarinfoDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarinfoDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root stays the RelativeLayout that bind casts. When
        // attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.carinfo_detail_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarinfoDetailActivityLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.carinfo_pull_refresh_list;
            PullToRefreshListView carinfoPullRefreshList = ViewBindings.findChildViewById(rootView, id);
            if (carinfoPullRefreshList == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.wait_progress;
            ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
            if (waitProgress == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new CarinfoDetailActivityLayoutBinding((RelativeLayout) rootView,
                    carinfoPullRefreshList, emptyLayout, emptyTv, waitProgress);
        }
        // If wait_progress alone is missing, the first three lookups pass and the message names
        // wait_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
