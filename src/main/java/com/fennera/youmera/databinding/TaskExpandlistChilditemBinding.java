/*
 * Wraps the task_expandlist_childitem resource in typed references to its LinearLayout root and
 * four children: an action TextView, an action LinearLayout and two condition TextViews. The
 * inflate overloads end in bind, which resolves the children by id in a fixed order and either
 * returns an instance holding all four or throws naming the first absent id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * Fields are final and assigned only in the constructor, so an instance stays tied to the tree it
 * was bound from.
 */
public final class TaskExpandlistChilditemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final LinearLayout doAction;

  @NonNull
  public final TextView taskCondition1;

  @NonNull
  public final TextView taskCondition2;

  private TaskExpandlistChilditemBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTv,
      @NonNull LinearLayout doAction, @NonNull TextView taskCondition1,
      @NonNull TextView taskCondition2) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.doAction = doAction;
    this.taskCondition1 = taskCondition1;
    this.taskCondition2 = taskCondition2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskExpandlistChilditemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExpandlistChilditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, and a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.task_expandlist_childitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskExpandlistChilditemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is stored before each lookup, so a break leaves the missing id in it; ids are checked as
    // actionTv, doAction, task_condition1, task_condition2, and the first absent one is reported.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.doAction;
      // The generic lookup is checked only on assignment; a view with this id that is not a
      // LinearLayout throws ClassCastException rather than the missing-id message.
      LinearLayout doAction = ViewBindings.findChildViewById(rootView, id);
      if (doAction == null) {
        break missingId;
      }

      id = R.id.task_condition1;
      TextView taskCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (taskCondition1 == null) {
        break missingId;
      }

      id = R.id.task_condition2;
      TextView taskCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (taskCondition2 == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; a different root type throws ClassCastException here.
      return new TaskExpandlistChilditemBinding((LinearLayout) rootView, actionTv, doAction,
          taskCondition1, taskCondition2);
    }
    // Reached only by a break. For example, with actionTv and doAction present but task_condition1
    // absent, id equals R.id.task_condition1, and task_condition2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
