/*
 * Binds a layout with a LinearLayout root to three TextView children found by id. Either inflate
 * overload inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * checks the three ids in order and builds the binding only when all of them exist; otherwise it
 * throws with the name of the first missing id.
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

public final class CarOwnerPayFootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payFavorableMoney;

  @NonNull
  public final TextView payOrderMoney;

  @NonNull
  public final TextView payTotalMoney;

  private CarOwnerPayFootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payFavorableMoney, @NonNull TextView payOrderMoney,
      @NonNull TextView payTotalMoney) {
    this.rootView = rootView;
    this.payFavorableMoney = payFavorableMoney;
    this.payOrderMoney = payOrderMoney;
    this.payTotalMoney = payTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarOwnerPayFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarOwnerPayFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, which would then return the parent instead of
    // this root; the root is added by hand below.
    View root = inflater.inflate(R.layout.car_owner_pay_foot_layout, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarOwnerPayFootLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks pay_favorable_money, then pay_order_money, then pay_total_money; the first one that
    // is absent ends the checks.
    missingId: {
      id = R.id.pay_favorable_money;
      TextView payFavorableMoney = ViewBindings.findChildViewById(rootView, id);
      if (payFavorableMoney == null) {
        break missingId;
      }

      id = R.id.pay_order_money;
      TextView payOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (payOrderMoney == null) {
        break missingId;
      }

      id = R.id.pay_total_money;
      TextView payTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (payTotalMoney == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three checks, so a missing child is reported before
      // a wrong root type.
      return new CarOwnerPayFootLayoutBinding((LinearLayout) rootView, payFavorableMoney,
          payOrderMoney, payTotalMoney);
    }
    // For example, if only pay_total_money is absent, the first two checks pass, id holds
    // R.id.pay_total_money, and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
