/*
 * Binds the activity_sim_flow_his_record_used layout, whose root must be a RelativeLayout, to
 * typed references for its pull-to-refresh list, empty-state text and progress bar. Both inflate
 * overloads end in bind, which finds each child by id once and throws if any is absent, so every
 * public field is non-null once an instance exists.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshListView;

public final class ActivitySimFlowHisRecordUsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView simFlowPullRefreshList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ProgressBar waitProgress;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private ActivitySimFlowHisRecordUsedBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView simFlowPullRefreshList, @NonNull TextView tvEmpty,
      @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.simFlowPullRefreshList = simFlowPullRefreshList;
    this.tvEmpty = tvEmpty;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimFlowHisRecordUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimFlowHisRecordUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches here; the parent only supplies layout params, and the
    // adding happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sim_flow_his_record_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimFlowHisRecordUsedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id; e.g. if the
    // list is found but tv_empty is absent, id stays at R.id.tv_empty and wait_progress is never
    // searched.
    missingId: {
      id = R.id.sim_flow_pull_refresh_list;
      PullToRefreshListView simFlowPullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (simFlowPullRefreshList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivitySimFlowHisRecordUsedBinding((RelativeLayout) rootView,
          simFlowPullRefreshList, tvEmpty, waitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
