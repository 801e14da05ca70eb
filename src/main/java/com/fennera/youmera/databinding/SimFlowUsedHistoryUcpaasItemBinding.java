/*
 * Binds sim_flow_used_history_ucpaas_item, a LinearLayout root with six required views: an
 * ImageView, a LinearLayout detail area, a RelativeLayout and three TextViews. inflate builds the
 * tree and passes it to bind, which finds each view under the root in a fixed order. bind then
 * returns a holder whose public fields callers use, or throws for the first view that is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class SimFlowUsedHistoryUcpaasItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlowPrunchase;

  @NonNull
  public final LinearLayout llFlowPruchaseDetail;

  /**
   * This is a RelativeLayout, unlike the LinearLayout detail field above. The lookup below casts
   * to this type, so the view in the XML must match it.
   */
  @NonNull
  public final RelativeLayout lyFlowPruchase;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView tvFlowNoPruchase;

  @NonNull
  public final TextView tvUseFlow;

  private SimFlowUsedHistoryUcpaasItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlowPrunchase, @NonNull LinearLayout llFlowPruchaseDetail,
      @NonNull RelativeLayout lyFlowPruchase, @NonNull TextView monthTv,
      @NonNull TextView tvFlowNoPruchase, @NonNull TextView tvUseFlow) {
    this.rootView = rootView;
    this.ivFlowPrunchase = ivFlowPrunchase;
    this.llFlowPruchaseDetail = llFlowPruchaseDetail;
    this.lyFlowPruchase = lyFlowPruchase;
    this.monthTv = monthTv;
    this.tvFlowNoPruchase = tvFlowNoPruchase;
    this.tvUseFlow = tvUseFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimFlowUsedHistoryUcpaasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimFlowUsedHistoryUcpaasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned root is the LinearLayout itself.
    // parent, when given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.sim_flow_used_history_ucpaas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimFlowUsedHistoryUcpaasItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: iv_flow_prunchase, ll_flow_pruchase_detail, ly_flow_pruchase,
    // month_tv, tv_flow_no_pruchase, tv_use_flow. The first null breaks out with id still set to
    // that view's ID.
    missingId: {
      id = R.id.iv_flow_prunchase;
      ImageView ivFlowPrunchase = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowPrunchase == null) {
        break missingId;
      }

      id = R.id.ll_flow_pruchase_detail;
      LinearLayout llFlowPruchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (llFlowPruchaseDetail == null) {
        break missingId;
      }

      id = R.id.ly_flow_pruchase;
      RelativeLayout lyFlowPruchase = ViewBindings.findChildViewById(rootView, id);
      if (lyFlowPruchase == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.tv_flow_no_pruchase;
      TextView tvFlowNoPruchase = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowNoPruchase == null) {
        break missingId;
      }

      id = R.id.tv_use_flow;
      TextView tvUseFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFlow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the return type of getRoot; any other root class
      // throws ClassCastException.
      return new SimFlowUsedHistoryUcpaasItemBinding((LinearLayout) rootView, ivFlowPrunchase,
          llFlowPruchaseDetail, lyFlowPruchase, monthTv, tvFlowNoPruchase, tvUseFlow);
    }
    // This line is reached only through a break. getResourceName converts the failing ID, for
    // example R.id.tv_use_flow, into a readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
