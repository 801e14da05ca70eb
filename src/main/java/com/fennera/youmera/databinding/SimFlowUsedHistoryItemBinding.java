/*
 * Binds sim_flow_used_history_item, a LinearLayout root with seventeen required views: ten
 * TextViews, six LinearLayouts and one ProgressBar. inflate builds the tree and hands it to bind,
 * which looks up each ID in turn. bind either builds one holder with final fields or throws for
 * the first missing view. Callers then fill the text views and the progress bar through the public
 * fields.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class SimFlowUsedHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The *FlowData TextViews pair with *Layout LinearLayouts of matching prefix: activateFirst,
   * activate, free, increment and main each have one of each. Each is found separately, so a
   * caller can reach both the text and its container.
   */
  @NonNull
  public final TextView activateFirstFlowData;

  @NonNull
  public final LinearLayout activateFirstLayout;

  @NonNull
  public final TextView activateFlowData;

  @NonNull
  public final LinearLayout activateLayout;

  /**
   * firstFlow is a LinearLayout with no matching TextView field; it is required like every other
   * field.
   */
  @NonNull
  public final LinearLayout firstFlow;

  /**
   * This is the only ProgressBar in the binding. Its range and progress are set by callers, since
   * bind only finds it.
   */
  @NonNull
  public final ProgressBar flowBar;

  @NonNull
  public final TextView flowUsedData;

  @NonNull
  public final TextView flowUsedTimeDuration;

  @NonNull
  public final TextView freeFlowData;

  @NonNull
  public final LinearLayout freeLayout;

  @NonNull
  public final TextView incrementFlowData;

  @NonNull
  public final LinearLayout incrementLayout;

  @NonNull
  public final TextView mainFlowData;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView totalFlowData;

  @NonNull
  public final TextView totalFlowTip;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. The parameter order matches the field order.
   */
  private SimFlowUsedHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activateFirstFlowData, @NonNull LinearLayout activateFirstLayout,
      @NonNull TextView activateFlowData, @NonNull LinearLayout activateLayout,
      @NonNull LinearLayout firstFlow, @NonNull ProgressBar flowBar,
      @NonNull TextView flowUsedData, @NonNull TextView flowUsedTimeDuration,
      @NonNull TextView freeFlowData, @NonNull LinearLayout freeLayout,
      @NonNull TextView incrementFlowData, @NonNull LinearLayout incrementLayout,
      @NonNull TextView mainFlowData, @NonNull LinearLayout mainLayout, @NonNull TextView monthTv,
      @NonNull TextView totalFlowData, @NonNull TextView totalFlowTip) {
    this.rootView = rootView;
    this.activateFirstFlowData = activateFirstFlowData;
    this.activateFirstLayout = activateFirstLayout;
    this.activateFlowData = activateFlowData;
    this.activateLayout = activateLayout;
    this.firstFlow = firstFlow;
    this.flowBar = flowBar;
    this.flowUsedData = flowUsedData;
    this.flowUsedTimeDuration = flowUsedTimeDuration;
    this.freeFlowData = freeFlowData;
    this.freeLayout = freeLayout;
    this.incrementFlowData = incrementFlowData;
    this.incrementLayout = incrementLayout;
    this.mainFlowData = mainFlowData;
    this.mainLayout = mainLayout;
    this.monthTv = monthTv;
    this.totalFlowData = totalFlowData;
    this.totalFlowTip = totalFlowTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimFlowUsedHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimFlowUsedHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own LinearLayout and bind can cast it. Adding
    // the view to parent happens separately, and only when asked.
    View root = inflater.inflate(R.layout.sim_flow_used_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimFlowUsedHistoryItemBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read only after a break, so it always names the view
    // whose lookup just returned null.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, from activate_first_flow_data to total_flow_tip.
      // If month_tv and total_flow_tip are both absent, the exception names month_tv, since the
      // first null ends the block.
      id = R.id.activate_first_flow_data;
      TextView activateFirstFlowData = ViewBindings.findChildViewById(rootView, id);
      if (activateFirstFlowData == null) {
        break missingId;
      }

      id = R.id.activate_first_layout;
      LinearLayout activateFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateFirstLayout == null) {
        break missingId;
      }

      id = R.id.activate_flow_data;
      TextView activateFlowData = ViewBindings.findChildViewById(rootView, id);
      if (activateFlowData == null) {
        break missingId;
      }

      id = R.id.activate_layout;
      LinearLayout activateLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateLayout == null) {
        break missingId;
      }

      id = R.id.first_flow;
      LinearLayout firstFlow = ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      id = R.id.flow_bar;
      // The lookup result is cast on assignment, so a flow_bar view that is not a ProgressBar
      // throws ClassCastException here rather than returning null.
      ProgressBar flowBar = ViewBindings.findChildViewById(rootView, id);
      if (flowBar == null) {
        break missingId;
      }

      id = R.id.flow_used_data;
      TextView flowUsedData = ViewBindings.findChildViewById(rootView, id);
      if (flowUsedData == null) {
        break missingId;
      }

      id = R.id.flow_used_time_duration;
      TextView flowUsedTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (flowUsedTimeDuration == null) {
        break missingId;
      }

      id = R.id.free_flow_data;
      TextView freeFlowData = ViewBindings.findChildViewById(rootView, id);
      if (freeFlowData == null) {
        break missingId;
      }

      id = R.id.free_layout;
      LinearLayout freeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.increment_flow_data;
      TextView incrementFlowData = ViewBindings.findChildViewById(rootView, id);
      if (incrementFlowData == null) {
        break missingId;
      }

      id = R.id.increment_layout;
      LinearLayout incrementLayout = ViewBindings.findChildViewById(rootView, id);
      if (incrementLayout == null) {
        break missingId;
      }

      id = R.id.main_flow_data;
      TextView mainFlowData = ViewBindings.findChildViewById(rootView, id);
      if (mainFlowData == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.month_tv;
      // month_tv is also looked up by SimFlowUsedHistoryUcpaasItemBinding. Each search is limited
      // to its own root, so the shared ID does not clash.
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.total_flow_data;
      TextView totalFlowData = ViewBindings.findChildViewById(rootView, id);
      if (totalFlowData == null) {
        break missingId;
      }

      id = R.id.total_flow_tip;
      TextView totalFlowTip = ViewBindings.findChildViewById(rootView, id);
      if (totalFlowTip == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed, so every field of the new
      // binding is non-null.
      return new SimFlowUsedHistoryItemBinding((LinearLayout) rootView, activateFirstFlowData,
          activateFirstLayout, activateFlowData, activateLayout, firstFlow, flowBar, flowUsedData,
          flowUsedTimeDuration, freeFlowData, freeLayout, incrementFlowData, incrementLayout,
          mainFlowData, mainLayout, monthTv, totalFlowData, totalFlowTip);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
