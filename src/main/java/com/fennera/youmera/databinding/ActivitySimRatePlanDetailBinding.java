/*
 * Binds the activity_sim_rate_plan_detail layout, rooted in a RelativeLayout, to its
 * VPullToRefreshListView and its empty-state text. Inflation goes through bind, which checks both
 * children in order and throws a NullPointerException naming the first absent id, so neither field
 * is ever null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.pulltorefresh.VPullToRefreshListView;

public final class ActivitySimRatePlanDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VPullToRefreshListView curMonthFlow;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, after confirming both views exist.
   */
  private ActivitySimRatePlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull VPullToRefreshListView curMonthFlow, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.curMonthFlow = curMonthFlow;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimRatePlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimRatePlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added to it; the explicit addView that follows is the only attach step.
    View root = inflater.inflate(R.layout.activity_sim_rate_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimRatePlanDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cur_month_flow is absent, the block exits with id still at R.id.cur_month_flow, and
    // tv_empty is never looked up.
    missingId: {
      id = R.id.cur_month_flow;
      VPullToRefreshListView curMonthFlow = ViewBindings.findChildViewById(rootView, id);
      if (curMonthFlow == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivitySimRatePlanDetailBinding((RelativeLayout) rootView, curMonthFlow, tvEmpty);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
