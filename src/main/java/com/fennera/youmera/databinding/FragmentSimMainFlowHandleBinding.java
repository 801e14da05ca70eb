/*
 * Wraps the fragment_sim_main_flow_handle layout, whose root is a ScrollView, in a typed holder.
 * inflate builds the tree and passes its root to bind. bind resolves twenty-four required children
 * by id in a fixed order and gives them to the private constructor. Callers then use the public
 * final fields to reach each child directly. A missing child stops bind with a
 * NullPointerException naming that id, so a returned holder has every field set.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.gridview.NoScrollGridView;

/**
 * Only bind can create instances; the holder keeps references to views and performs no work on
 * them.
 */
public final class FragmentSimMainFlowHandleBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and bind's lookups all follow the alphabetical order of the
   * ids, from alipay_check_icon to wxpay_icon. Keep that order when adding a view so the three
   * lists stay easy to match.
   */
  @NonNull
  public final ImageView alipayCheckIcon;

  @NonNull
  public final RelativeLayout alipayCheckLayout;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView buyMonthAdd;

  @NonNull
  public final ImageView buyMonthSub;

  @NonNull
  public final LinearLayout firstContent;

  @NonNull
  public final TextView payAttention;

  @NonNull
  public final TextView payRules;

  @NonNull
  public final TextView payTotalPrice;

  @NonNull
  public final TextView pointDeductionPrice;

  @NonNull
  public final TextView pointDeductionTip;

  @NonNull
  public final TextView pointTip;

  @NonNull
  public final TextView purchaseMonth;

  @NonNull
  public final LinearLayout purchaseMonthLayout;

  @NonNull
  public final TextView purchaseMonthTip;

  @NonNull
  public final RelativeLayout purchaseRulesLayout;

  @NonNull
  public final TextView purchaseTotalPrice;

  /**
   * Declared as NoScrollGridView, not a plain GridView, so the view under rateplan_grid in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final NoScrollGridView rateplanGrid;

  @NonNull
  public final TextView rateplanPurchaseDetailRules;

  /**
   * A RelativeLayout container whose image is held separately in usePointCheckIv; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout usePointCheck;

  @NonNull
  public final ImageView usePointCheckIv;

  @NonNull
  public final ImageView wxpayCheckIcon;

  @NonNull
  public final RelativeLayout wxpayCheckLayout;

  @NonNull
  public final ImageView wxpayIcon;

  /**
   * Arguments are assigned by position. Many neighbouring parameters share a type (ImageView,
   * TextView, RelativeLayout), so swapping two of them would still compile but wire the wrong view
   * to a field.
   */
  private FragmentSimMainFlowHandleBinding(@NonNull ScrollView rootView,
      @NonNull ImageView alipayCheckIcon, @NonNull RelativeLayout alipayCheckLayout,
      @NonNull ImageView alipayIcon, @NonNull ImageView buyMonthAdd, @NonNull ImageView buyMonthSub,
      @NonNull LinearLayout firstContent, @NonNull TextView payAttention, @NonNull TextView payRules,
      @NonNull TextView payTotalPrice, @NonNull TextView pointDeductionPrice,
      @NonNull TextView pointDeductionTip, @NonNull TextView pointTip,
      @NonNull TextView purchaseMonth, @NonNull LinearLayout purchaseMonthLayout,
      @NonNull TextView purchaseMonthTip, @NonNull RelativeLayout purchaseRulesLayout,
      @NonNull TextView purchaseTotalPrice, @NonNull NoScrollGridView rateplanGrid,
      @NonNull TextView rateplanPurchaseDetailRules, @NonNull RelativeLayout usePointCheck,
      @NonNull ImageView usePointCheckIv, @NonNull ImageView wxpayCheckIcon,
      @NonNull RelativeLayout wxpayCheckLayout, @NonNull ImageView wxpayIcon) {
    this.rootView = rootView;
    this.alipayCheckIcon = alipayCheckIcon;
    this.alipayCheckLayout = alipayCheckLayout;
    this.alipayIcon = alipayIcon;
    this.buyMonthAdd = buyMonthAdd;
    this.buyMonthSub = buyMonthSub;
    this.firstContent = firstContent;
    this.payAttention = payAttention;
    this.payRules = payRules;
    this.payTotalPrice = payTotalPrice;
    this.pointDeductionPrice = pointDeductionPrice;
    this.pointDeductionTip = pointDeductionTip;
    this.pointTip = pointTip;
    this.purchaseMonth = purchaseMonth;
    this.purchaseMonthLayout = purchaseMonthLayout;
    this.purchaseMonthTip = purchaseMonthTip;
    this.purchaseRulesLayout = purchaseRulesLayout;
    this.purchaseTotalPrice = purchaseTotalPrice;
    this.rateplanGrid = rateplanGrid;
    this.rateplanPurchaseDetailRules = rateplanPurchaseDetailRules;
    this.usePointCheck = usePointCheck;
    this.usePointCheckIv = usePointCheckIv;
    this.wxpayCheckIcon = wxpayCheckIcon;
    this.wxpayCheckLayout = wxpayCheckLayout;
    this.wxpayIcon = wxpayIcon;
  }

  /**
   * Returns the same ScrollView that was bound, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived LayoutParams until it is
   * attached somewhere.
   */
  @NonNull
  public static FragmentSimMainFlowHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be a real container, because the root is added to it
   * after inflation.
   */
  @NonNull
  public static FragmentSimMainFlowHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own ScrollView
    // rather than parent, while still using parent to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sim_main_flow_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The result is non-null whenever this method returns; every failure leaves by exception
   * instead.
   */
  @NonNull
  public static FragmentSimMainFlowHandleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing, the one reported is the
      // alphabetically earliest. For example, with both pay_rules and point_tip absent, the
      // message names pay_rules.
      id = R.id.alipay_check_icon;
      ImageView alipayCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheckIcon == null) {
        break missingId;
      }

      id = R.id.alipay_check_layout;
      RelativeLayout alipayCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheckLayout == null) {
        break missingId;
      }

      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.buy_month_add;
      ImageView buyMonthAdd = ViewBindings.findChildViewById(rootView, id);
      if (buyMonthAdd == null) {
        break missingId;
      }

      id = R.id.buy_month_sub;
      ImageView buyMonthSub = ViewBindings.findChildViewById(rootView, id);
      if (buyMonthSub == null) {
        break missingId;
      }

      id = R.id.first_content;
      LinearLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.pay_attention;
      TextView payAttention = ViewBindings.findChildViewById(rootView, id);
      if (payAttention == null) {
        break missingId;
      }

      id = R.id.pay_rules;
      TextView payRules = ViewBindings.findChildViewById(rootView, id);
      if (payRules == null) {
        break missingId;
      }

      id = R.id.pay_total_price;
      TextView payTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (payTotalPrice == null) {
        break missingId;
      }

      id = R.id.point_deduction_price;
      TextView pointDeductionPrice = ViewBindings.findChildViewById(rootView, id);
      if (pointDeductionPrice == null) {
        break missingId;
      }

      id = R.id.point_deduction_tip;
      TextView pointDeductionTip = ViewBindings.findChildViewById(rootView, id);
      if (pointDeductionTip == null) {
        break missingId;
      }

      id = R.id.point_tip;
      TextView pointTip = ViewBindings.findChildViewById(rootView, id);
      if (pointTip == null) {
        break missingId;
      }

      id = R.id.purchase_month;
      TextView purchaseMonth = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMonth == null) {
        break missingId;
      }

      id = R.id.purchase_month_layout;
      LinearLayout purchaseMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMonthLayout == null) {
        break missingId;
      }

      id = R.id.purchase_month_tip;
      TextView purchaseMonthTip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMonthTip == null) {
        break missingId;
      }

      id = R.id.purchase_rules_layout;
      RelativeLayout purchaseRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRulesLayout == null) {
        break missingId;
      }

      id = R.id.purchase_total_price;
      TextView purchaseTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTotalPrice == null) {
        break missingId;
      }

      id = R.id.rateplan_grid;
      // findChildViewById returns whatever view carries the id. A view of another class under
      // rateplan_grid would fail this assignment with ClassCastException rather than reach the
      // null check.
      NoScrollGridView rateplanGrid = ViewBindings.findChildViewById(rootView, id);
      if (rateplanGrid == null) {
        break missingId;
      }

      id = R.id.rateplan_purchase_detail_rules;
      TextView rateplanPurchaseDetailRules = ViewBindings.findChildViewById(rootView, id);
      if (rateplanPurchaseDetailRules == null) {
        break missingId;
      }

      id = R.id.use_point_check;
      RelativeLayout usePointCheck = ViewBindings.findChildViewById(rootView, id);
      if (usePointCheck == null) {
        break missingId;
      }

      id = R.id.use_point_check_iv;
      ImageView usePointCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (usePointCheckIv == null) {
        break missingId;
      }

      id = R.id.wxpay_check_icon;
      ImageView wxpayCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxpayCheckIcon == null) {
        break missingId;
      }

      id = R.id.wxpay_check_layout;
      RelativeLayout wxpayCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxpayCheckLayout == null) {
        break missingId;
      }

      id = R.id.wxpay_icon;
      ImageView wxpayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxpayIcon == null) {
        break missingId;
      }

      // The only normal exit from the labelled block. The ScrollView cast fails with
      // ClassCastException if the layout's root has another type.
      return new FragmentSimMainFlowHandleBinding((ScrollView) rootView, alipayCheckIcon,
          alipayCheckLayout, alipayIcon, buyMonthAdd, buyMonthSub, firstContent, payAttention,
          payRules, payTotalPrice, pointDeductionPrice, pointDeductionTip, pointTip, purchaseMonth,
          purchaseMonthLayout, purchaseMonthTip, purchaseRulesLayout, purchaseTotalPrice,
          rateplanGrid, rateplanPurchaseDetailRules, usePointCheck, usePointCheckIv, wxpayCheckIcon,
          wxpayCheckLayout, wxpayIcon);
    }
    // id keeps the value set just before the failing lookup, so exactly one name is reported, in
    // the form package:id/entry. getResourceName throws its own exception if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
