/*
 * Gives typed access to the twenty-four views of the activity_sim_flow_business_ucpaas layout,
 * whose root is a ScrollView. The two inflate overloads inflate the layout, optionally attach it
 * to a parent, and pass the root to bind. bind finds each view by id in a fixed order, keeping the
 * current id in a local so a failure can be reported. Only when all twenty-four lookups succeed
 * does it call the private constructor; the first missing one causes a NullPointerException with
 * that id's resource name. The resulting fields are final, non-null references set once for the
 * life of the binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ActivitySimFlowBusinessUcpaasBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView; it is the layout root itself, whether or not it was
   * attached to a parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etUserAddr;

  /**
   * Declared as TextView, unlike the other et fields, so getText() here returns a CharSequence,
   * not an Editable, and EditText-only calls need a cast.
   */
  @NonNull
  public final TextView etUserCity;

  @NonNull
  public final EditText etUserPhonenum;

  @NonNull
  public final EditText etUsername;

  /**
   * A plain GridView; bind throws ClassCastException if the view with this id is not a GridView or
   * a subclass.
   */
  @NonNull
  public final GridView gridSimCardPlan;

  @NonNull
  public final ImageView ivSelectAddr;

  /**
   * A plain ListView; the same type rule applies as for the grid above.
   */
  @NonNull
  public final ListView listviewSimCardPlanDetail;

  @NonNull
  public final LinearLayout llSimAddr;

  /**
   * The other layout in this package uses the same id name, but each binding searches only its own
   * root, so the two never resolve to each other's views.
   */
  @NonNull
  public final LinearLayout lySimCardBuyTip;

  /**
   * The field keeps the id's spelling rl_purchse, so a renamed id in the layout would change this
   * field name too.
   */
  @NonNull
  public final RelativeLayout rlPurchse;

  @NonNull
  public final TextView tvAddrTips;

  @NonNull
  public final TextView tvFlowExpiryDate;

  @NonNull
  public final TextView tvFlowTips;

  @NonNull
  public final TextView tvPackageHint;

  @NonNull
  public final TextView tvPackageTypeNew;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSimCardType;

  @NonNull
  public final TextView tvSimFlowSurplus;

  @NonNull
  public final TextView tvSimFlowSurplusUnit;

  @NonNull
  public final TextView tvSimPackagePrice;

  @NonNull
  public final TextView tvUserAddr;

  @NonNull
  public final TextView tvUserCity;

  @NonNull
  public final TextView tvUserPhonenum;

  @NonNull
  public final TextView tvUsername;

  /**
   * Takes twenty-five arguments, many of them TextView, so swapping two of them in the call in
   * bind would still compile but wire the wrong views; the parameter order must match that call.
   */
  private ActivitySimFlowBusinessUcpaasBinding(@NonNull ScrollView rootView,
      @NonNull EditText etUserAddr, @NonNull TextView etUserCity, @NonNull EditText etUserPhonenum,
      @NonNull EditText etUsername, @NonNull GridView gridSimCardPlan,
      @NonNull ImageView ivSelectAddr, @NonNull ListView listviewSimCardPlanDetail,
      @NonNull LinearLayout llSimAddr, @NonNull LinearLayout lySimCardBuyTip,
      @NonNull RelativeLayout rlPurchse, @NonNull TextView tvAddrTips,
      @NonNull TextView tvFlowExpiryDate, @NonNull TextView tvFlowTips,
      @NonNull TextView tvPackageHint, @NonNull TextView tvPackageTypeNew,
      @NonNull TextView tvPurchase, @NonNull TextView tvSimCardType,
      @NonNull TextView tvSimFlowSurplus, @NonNull TextView tvSimFlowSurplusUnit,
      @NonNull TextView tvSimPackagePrice, @NonNull TextView tvUserAddr,
      @NonNull TextView tvUserCity, @NonNull TextView tvUserPhonenum,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.etUserAddr = etUserAddr;
    this.etUserCity = etUserCity;
    this.etUserPhonenum = etUserPhonenum;
    this.etUsername = etUsername;
    this.gridSimCardPlan = gridSimCardPlan;
    this.ivSelectAddr = ivSelectAddr;
    this.listviewSimCardPlanDetail = listviewSimCardPlanDetail;
    this.llSimAddr = llSimAddr;
    this.lySimCardBuyTip = lySimCardBuyTip;
    this.rlPurchse = rlPurchse;
    this.tvAddrTips = tvAddrTips;
    this.tvFlowExpiryDate = tvFlowExpiryDate;
    this.tvFlowTips = tvFlowTips;
    this.tvPackageHint = tvPackageHint;
    this.tvPackageTypeNew = tvPackageTypeNew;
    this.tvPurchase = tvPurchase;
    this.tvSimCardType = tvSimCardType;
    this.tvSimFlowSurplus = tvSimFlowSurplus;
    this.tvSimFlowSurplusUnit = tvSimFlowSurplusUnit;
    this.tvSimPackagePrice = tvSimPackagePrice;
    this.tvUserAddr = tvUserAddr;
    this.tvUserCity = tvUserCity;
    this.tvUserPhonenum = tvUserPhonenum;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimFlowBusinessUcpaasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimFlowBusinessUcpaasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_sim_flow_business_ucpaas, parent, false);
    // When true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast at the first absent view, so a layout edit that removes or renames any of these
   * twenty-four ids makes every bind of this layout throw.
   */
  @NonNull
  public static ActivitySimFlowBusinessUcpaasBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // Ids are checked in the order below, so with both et_user_addr and tv_username missing the
    // message names et_user_addr, and tv_username is reported only after et_user_addr exists.
    missingId: {
      id = R.id.et_user_addr;
      EditText etUserAddr = ViewBindings.findChildViewById(rootView, id);
      if (etUserAddr == null) {
        break missingId;
      }

      // Looked up as TextView, so the layout may declare this view as a TextView or as any
      // subclass, including EditText.
      id = R.id.et_user_city;
      TextView etUserCity = ViewBindings.findChildViewById(rootView, id);
      if (etUserCity == null) {
        break missingId;
      }

      id = R.id.et_user_phonenum;
      EditText etUserPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhonenum == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.grid_sim_card_plan;
      GridView gridSimCardPlan = ViewBindings.findChildViewById(rootView, id);
      if (gridSimCardPlan == null) {
        break missingId;
      }

      id = R.id.iv_select_addr;
      ImageView ivSelectAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddr == null) {
        break missingId;
      }

      id = R.id.listview_sim_card_plan_detail;
      ListView listviewSimCardPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewSimCardPlanDetail == null) {
        break missingId;
      }

      id = R.id.ll_sim_addr;
      LinearLayout llSimAddr = ViewBindings.findChildViewById(rootView, id);
      if (llSimAddr == null) {
        break missingId;
      }

      // Resolved within this root only, so another layout reusing the same id does not interfere.
      id = R.id.ly_sim_card_buy_tip;
      LinearLayout lySimCardBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (lySimCardBuyTip == null) {
        break missingId;
      }

      id = R.id.rl_purchse;
      RelativeLayout rlPurchse = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchse == null) {
        break missingId;
      }

      id = R.id.tv_addr_tips;
      TextView tvAddrTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrTips == null) {
        break missingId;
      }

      id = R.id.tv_flow_expiry_date;
      TextView tvFlowExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_flow_tips;
      TextView tvFlowTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTips == null) {
        break missingId;
      }

      id = R.id.tv_package_hint;
      TextView tvPackageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageHint == null) {
        break missingId;
      }

      id = R.id.tv_package_type_new;
      TextView tvPackageTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTypeNew == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_sim_card_type;
      TextView tvSimCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCardType == null) {
        break missingId;
      }

      id = R.id.tv_sim_flow_surplus;
      TextView tvSimFlowSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSimFlowSurplus == null) {
        break missingId;
      }

      id = R.id.tv_sim_flow_surplus_unit;
      TextView tvSimFlowSurplusUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSimFlowSurplusUnit == null) {
        break missingId;
      }

      id = R.id.tv_sim_package_price;
      TextView tvSimPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSimPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_user_addr;
      TextView tvUserAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddr == null) {
        break missingId;
      }

      id = R.id.tv_user_city;
      TextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      id = R.id.tv_user_phonenum;
      TextView tvUserPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException here, after
      // every lookup has already passed.
      return new ActivitySimFlowBusinessUcpaasBinding((ScrollView) rootView, etUserAddr, etUserCity,
          etUserPhonenum, etUsername, gridSimCardPlan, ivSelectAddr, listviewSimCardPlanDetail,
          llSimAddr, lySimCardBuyTip, rlPurchse, tvAddrTips, tvFlowExpiryDate, tvFlowTips,
          tvPackageHint, tvPackageTypeNew, tvPurchase, tvSimCardType, tvSimFlowSurplus,
          tvSimFlowSurplusUnit, tvSimPackagePrice, tvUserAddr, tvUserCity, tvUserPhonenum,
          tvUsername);
    }
    // Converts the id to a name such as "com.fennera.youmera:id/tv_username". The thrown message then
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined directly to the resource name, with no separator
    // added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
