/*
 * Binds a scrolling layout that holds two expandable task lists, a banner RelativeLayout and a
 * score TextView, with a ScrollView as root. inflate builds the tree and passes its root to bind,
 * and bind may also be called on a tree created elsewhere. Lookups run in a fixed order (daily
 * list, freshman list, banner, score). The first absent view stops the search and raises a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.expandlistview.NoScrollExpandListView;

public final class ActivityUserTaskBinding implements ViewBinding {
    /**
     * Unlike the other fields this view is not looked up by id; bind casts the passed root itself
     * to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final NoScrollExpandListView dailyTaskList;

    @NonNull
    public final NoScrollExpandListView freshmanTaskList;

    @NonNull
    public final RelativeLayout taskBannerLayout;

    @NonNull
    public final TextView userScore;

    /**
     * Private and reached only from bind after all four lookups succeed, which is why every field
     * can be marked NonNull.
     */
    private ActivityUserTaskBinding(@NonNull ScrollView rootView,
            @NonNull NoScrollExpandListView dailyTaskList,
            @NonNull NoScrollExpandListView freshmanTaskList,
            @NonNull RelativeLayout taskBannerLayout, @NonNull TextView userScore) {
        this.rootView = rootView;
        this.dailyTaskList = dailyTaskList;
        this.freshmanTaskList = freshmanTaskList;
        this.taskBannerLayout = taskBannerLayout;
        this.userScore = userScore;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new ScrollView rather than parent; if attachToParent
        // is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.activity_user_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserTaskBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.daily_task_list;
            NoScrollExpandListView dailyTaskList = ViewBindings.findChildViewById(rootView, id);
            if (dailyTaskList == null) {
                break missingId;
            }

            id = R.id.freshman_task_list;
            NoScrollExpandListView freshmanTaskList = ViewBindings.findChildViewById(rootView, id);
            if (freshmanTaskList == null) {
                break missingId;
            }

            // Example: if both lists exist but the banner does not, id is R.id.task_banner_layout
            // when the break runs, and user_score is never searched for.
            id = R.id.task_banner_layout;
            RelativeLayout taskBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskBannerLayout == null) {
                break missingId;
            }

            id = R.id.user_score;
            TextView userScore = ViewBindings.findChildViewById(rootView, id);
            if (userScore == null) {
                break missingId;
            }

            return new ActivityUserTaskBinding((ScrollView) rootView, dailyTaskList,
                    freshmanTaskList, taskBannerLayout, userScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
