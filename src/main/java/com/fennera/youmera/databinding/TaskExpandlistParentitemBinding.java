/*
 * Gives typed access to the views of the task_expandlist_parentitem layout: a RelativeLayout root
 * holding two ImageViews and three TextViews. Both inflate overloads build the layout and hand its
 * root to bind. bind finds each child by ID and throws if any one is absent, so a returned
 * instance has every field set. The fields are final and set once in the private constructor,
 * which only bind calls.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class TaskExpandlistParentitemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to RelativeLayout, so a layout with a
     * different root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dailyTask;

    @NonNull
    public final TextView dailyTaskName;

    @NonNull
    public final ImageView groupIndictor;

    @NonNull
    public final TextView taskCompleteProgress;

    @NonNull
    public final TextView taskScore;

    /**
     * Private, so an instance exists only after bind has checked all five child views for null.
     */
    private TaskExpandlistParentitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dailyTask,
            @NonNull TextView dailyTaskName, @NonNull ImageView groupIndictor,
            @NonNull TextView taskCompleteProgress, @NonNull TextView taskScore) {
        this.rootView = rootView;
        this.dailyTask = dailyTask;
        this.dailyTaskName = dailyTaskName;
        this.groupIndictor = groupIndictor;
        this.taskCompleteProgress = taskCompleteProgress;
        this.taskScore = taskScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskExpandlistParentitemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params against, so
        // layout_* attributes on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskExpandlistParentitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, so the parent only supplies layout
        // params for the root; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.task_expandlist_parentitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskExpandlistParentitemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; breaks out on the first one that is missing.
        int id;
        // Each failed lookup jumps out of this labeled block while id still holds the ID that was
        // not found; for example, if daily_task_name is absent, id equals R.id.daily_task_name
        // when control reaches the error path.
        missingId: {
            id = R.id.daily_task;
            ImageView dailyTask = ViewBindings.findChildViewById(rootView, id);
            if (dailyTask == null) {
                break missingId;
            }

            id = R.id.daily_task_name;
            TextView dailyTaskName = ViewBindings.findChildViewById(rootView, id);
            if (dailyTaskName == null) {
                break missingId;
            }

            id = R.id.group_indictor;
            ImageView groupIndictor = ViewBindings.findChildViewById(rootView, id);
            if (groupIndictor == null) {
                break missingId;
            }

            id = R.id.task_complete_progress;
            TextView taskCompleteProgress = ViewBindings.findChildViewById(rootView, id);
            if (taskCompleteProgress == null) {
                break missingId;
            }

            id = R.id.task_score;
            TextView taskScore = ViewBindings.findChildViewById(rootView, id);
            if (taskScore == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new TaskExpandlistParentitemBinding((RelativeLayout) rootView, dailyTask, dailyTaskName,
                    groupIndictor, taskCompleteProgress, taskScore);
        }
        // Converts the numeric ID into its resource name, so the message names the missing view
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
