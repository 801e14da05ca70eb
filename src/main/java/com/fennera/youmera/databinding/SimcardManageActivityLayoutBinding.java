/*
 * Holds typed references to the views of the SIM card management screen, so callers reach each
 * view through a field instead of looking it up by id. Both inflate methods build the view tree
 * from R.layout.simcard_manage_activity_layout and pass it to bind. bind finds each of the 23
 * required children by id and fails on the first one that is absent. The result keeps the
 * RelativeLayout root and every child in final fields, set once by the private constructor, so
 * instances come only from bind or inflate.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.WaveBallView;

public final class SimcardManageActivityLayoutBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout, and not a child found by id; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final TextView firstRateplanDetail;

  @NonNull
  public final RelativeLayout flowArea;

  @NonNull
  public final WaveBallView flowStatisticWavaballView;

  @NonNull
  public final TextView noAvailableRateplanTip;

  @NonNull
  public final RelativeLayout noNetworkTip;

  @NonNull
  public final LinearLayout ratePlanMoreLayout;

  @NonNull
  public final TextView rateplanExpirydate;

  @NonNull
  public final TextView rateplanSpareDays;

  @NonNull
  public final TextView secondRateplanDetail;

  @NonNull
  public final LinearLayout settingBtn;

  @NonNull
  public final Button simEnableBtn;

  @NonNull
  public final TextView simEnableTip;

  @NonNull
  public final LinearLayout simFlowHandleLy;

  @NonNull
  public final LinearLayout simFlowUseDetailLy;

  @NonNull
  public final TextView simTotalDataflow;

  @NonNull
  public final TextView simUsedDataflow;

  @NonNull
  public final LinearLayout storageLastCurUsed;

  @NonNull
  public final TextView thirdRateplanDetail;

  @NonNull
  public final RelativeLayout thirdRateplanLayout;

  @NonNull
  public final LinearLayout threeRateplanMonth;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView todayUseFlow;

  /**
   * Private, so bind is the only source of arguments, and it passes each one only after its null
   * check has passed.
   */
  private SimcardManageActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull TextView firstRateplanDetail,
      @NonNull RelativeLayout flowArea, @NonNull WaveBallView flowStatisticWavaballView,
      @NonNull TextView noAvailableRateplanTip, @NonNull RelativeLayout noNetworkTip,
      @NonNull LinearLayout ratePlanMoreLayout, @NonNull TextView rateplanExpirydate,
      @NonNull TextView rateplanSpareDays, @NonNull TextView secondRateplanDetail,
      @NonNull LinearLayout settingBtn, @NonNull Button simEnableBtn,
      @NonNull TextView simEnableTip, @NonNull LinearLayout simFlowHandleLy,
      @NonNull LinearLayout simFlowUseDetailLy, @NonNull TextView simTotalDataflow,
      @NonNull TextView simUsedDataflow, @NonNull LinearLayout storageLastCurUsed,
      @NonNull TextView thirdRateplanDetail, @NonNull RelativeLayout thirdRateplanLayout,
      @NonNull LinearLayout threeRateplanMonth, @NonNull ImageView titleIcon,
      @NonNull TextView todayUseFlow) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.firstRateplanDetail = firstRateplanDetail;
    this.flowArea = flowArea;
    this.flowStatisticWavaballView = flowStatisticWavaballView;
    this.noAvailableRateplanTip = noAvailableRateplanTip;
    this.noNetworkTip = noNetworkTip;
    this.ratePlanMoreLayout = ratePlanMoreLayout;
    this.rateplanExpirydate = rateplanExpirydate;
    this.rateplanSpareDays = rateplanSpareDays;
    this.secondRateplanDetail = secondRateplanDetail;
    this.settingBtn = settingBtn;
    this.simEnableBtn = simEnableBtn;
    this.simEnableTip = simEnableTip;
    this.simFlowHandleLy = simFlowHandleLy;
    this.simFlowUseDetailLy = simFlowUseDetailLy;
    this.simTotalDataflow = simTotalDataflow;
    this.simUsedDataflow = simUsedDataflow;
    this.storageLastCurUsed = storageLastCurUsed;
    this.thirdRateplanDetail = thirdRateplanDetail;
    this.thirdRateplanLayout = thirdRateplanLayout;
    this.threeRateplanMonth = threeRateplanMonth;
    this.titleIcon = titleIcon;
    this.todayUseFlow = todayUseFlow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimcardManageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build LayoutParams from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimcardManageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. parent is still passed so the root gets LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.simcard_manage_activity_layout, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SimcardManageActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; only a
    // run in which every lookup succeeds reaches the return inside.
    missingId: {
      // id is set before each lookup, so at every break it holds the id of the view that was just
      // not found.
      id = R.id.bottom_area;
      // findChildViewById returns null instead of throwing when no descendant has the id, and the
      // null checks rely on that.
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.first_rateplan_detail;
      TextView firstRateplanDetail = ViewBindings.findChildViewById(rootView, id);
      if (firstRateplanDetail == null) {
        break missingId;
      }

      id = R.id.flow_area;
      RelativeLayout flowArea = ViewBindings.findChildViewById(rootView, id);
      if (flowArea == null) {
        break missingId;
      }

      id = R.id.flow_statistic_wavaball_view;
      // The variable's declared type fixes the generic return type. A view with this id that is
      // not a WaveBallView therefore fails with ClassCastException here, not with the missing-view
      // error.
      WaveBallView flowStatisticWavaballView = ViewBindings.findChildViewById(rootView, id);
      if (flowStatisticWavaballView == null) {
        break missingId;
      }

      id = R.id.no_available_rateplan_tip;
      TextView noAvailableRateplanTip = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableRateplanTip == null) {
        break missingId;
      }

      id = R.id.no_network_tip;
      RelativeLayout noNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkTip == null) {
        break missingId;
      }

      id = R.id.ratePlan_more_layout;
      LinearLayout ratePlanMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratePlanMoreLayout == null) {
        break missingId;
      }

      id = R.id.rateplan_expirydate;
      TextView rateplanExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (rateplanExpirydate == null) {
        break missingId;
      }

      id = R.id.rateplan_spare_days;
      TextView rateplanSpareDays = ViewBindings.findChildViewById(rootView, id);
      if (rateplanSpareDays == null) {
        break missingId;
      }

      id = R.id.second_rateplan_detail;
      TextView secondRateplanDetail = ViewBindings.findChildViewById(rootView, id);
      if (secondRateplanDetail == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      LinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.sim_enable_btn;
      Button simEnableBtn = ViewBindings.findChildViewById(rootView, id);
      if (simEnableBtn == null) {
        break missingId;
      }

      id = R.id.sim_enable_tip;
      TextView simEnableTip = ViewBindings.findChildViewById(rootView, id);
      if (simEnableTip == null) {
        break missingId;
      }

      id = R.id.sim_flow_handle_ly;
      LinearLayout simFlowHandleLy = ViewBindings.findChildViewById(rootView, id);
      if (simFlowHandleLy == null) {
        break missingId;
      }

      id = R.id.sim_flow_use_detail_ly;
      LinearLayout simFlowUseDetailLy = ViewBindings.findChildViewById(rootView, id);
      if (simFlowUseDetailLy == null) {
        break missingId;
      }

      id = R.id.sim_total_dataflow;
      TextView simTotalDataflow = ViewBindings.findChildViewById(rootView, id);
      if (simTotalDataflow == null) {
        break missingId;
      }

      id = R.id.sim_used_dataflow;
      TextView simUsedDataflow = ViewBindings.findChildViewById(rootView, id);
      if (simUsedDataflow == null) {
        break missingId;
      }

      id = R.id.storage_last_cur_used;
      LinearLayout storageLastCurUsed = ViewBindings.findChildViewById(rootView, id);
      if (storageLastCurUsed == null) {
        break missingId;
      }

      id = R.id.third_rateplan_detail;
      TextView thirdRateplanDetail = ViewBindings.findChildViewById(rootView, id);
      if (thirdRateplanDetail == null) {
        break missingId;
      }

      id = R.id.third_rateplan_layout;
      RelativeLayout thirdRateplanLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRateplanLayout == null) {
        break missingId;
      }

      id = R.id.three_rateplan_month;
      LinearLayout threeRateplanMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeRateplanMonth == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.today_use_flow;
      TextView todayUseFlow = ViewBindings.findChildViewById(rootView, id);
      if (todayUseFlow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout,
      // even when every child was found.
      return new SimcardManageActivityLayoutBinding((RelativeLayout) rootView, bottomArea,
          firstRateplanDetail, flowArea, flowStatisticWavaballView, noAvailableRateplanTip,
          noNetworkTip, ratePlanMoreLayout, rateplanExpirydate, rateplanSpareDays,
          secondRateplanDetail, settingBtn, simEnableBtn, simEnableTip, simFlowHandleLy,
          simFlowUseDetailLy, simTotalDataflow, simUsedDataflow, storageLastCurUsed,
          thirdRateplanDetail, thirdRateplanLayout, threeRateplanMonth, titleIcon, todayUseFlow);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. The local String can share the label's name because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that is returned has all of its fields
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
