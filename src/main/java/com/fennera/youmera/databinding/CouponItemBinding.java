/*
 * Binds one coupon_item layout to a holder with typed fields for its code areas, value, start and
 * end times, remaining time and out-of-date image. inflate builds the tree and bind resolves nine
 * children by id under a RelativeLayout root. bind returns the holder only if every lookup
 * succeeds. Otherwise it throws NullPointerException naming the first id not found in lookup
 * order.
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

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final LinearLayout couponCodeLayout;

  /**
   * This is the root view itself, taken by a cast in bind, so it is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout couponLayoutBg;

  @NonNull
  public final TextView couponWorth;

  @NonNull
  public final TextView coupondEndTime;

  @NonNull
  public final TextView coupondStartTime;

  @NonNull
  public final LinearLayout defaultCouponCodeLayout;

  @NonNull
  public final ImageView outDateIv;

  @NonNull
  public final TextView remainTime;

  private CouponItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout codeLayout,
      @NonNull TextView couponCode, @NonNull LinearLayout couponCodeLayout,
      @NonNull RelativeLayout couponLayoutBg, @NonNull TextView couponWorth,
      @NonNull TextView coupondEndTime, @NonNull TextView coupondStartTime,
      @NonNull LinearLayout defaultCouponCodeLayout, @NonNull ImageView outDateIv,
      @NonNull TextView remainTime) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.couponCode = couponCode;
    this.couponCodeLayout = couponCodeLayout;
    this.couponLayoutBg = couponLayoutBg;
    this.couponWorth = couponWorth;
    this.coupondEndTime = coupondEndTime;
    this.coupondStartTime = coupondStartTime;
    this.defaultCouponCodeLayout = defaultCouponCodeLayout;
    this.outDateIv = outDateIv;
    this.remainTime = remainTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used for layout params only. When attachToParent is true,
    // addView attaches the item, which needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups run in the order written below. For example, if coupon_worth and remain_time
      // are both missing, the exception names coupon_worth, because the method breaks on the first
      // null.
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id = R.id.code_layout);
      if (codeLayout == null) {
        break missingId;
      }

      TextView couponCode = ViewBindings.findChildViewById(rootView, id = R.id.coupon_code);
      if (couponCode == null) {
        break missingId;
      }

      LinearLayout couponCodeLayout = ViewBindings.findChildViewById(rootView,
          id = R.id.coupon_code_layout);
      if (couponCodeLayout == null) {
        break missingId;
      }

      // This line assigns no id, so it adds no failure point. A root that is not a RelativeLayout
      // throws ClassCastException here rather than NullPointerException.
      RelativeLayout couponLayoutBg = (RelativeLayout) rootView;

      TextView couponWorth = ViewBindings.findChildViewById(rootView, id = R.id.coupon_worth);
      if (couponWorth == null) {
        break missingId;
      }

      TextView coupondEndTime = ViewBindings.findChildViewById(rootView, id = R.id.coupond_end_time);
      if (coupondEndTime == null) {
        break missingId;
      }

      TextView coupondStartTime = ViewBindings.findChildViewById(rootView, id = R.id.coupond_start_time);
      if (coupondStartTime == null) {
        break missingId;
      }

      // Both default_coupon_code_layout and coupon_code_layout are required. A layout that has
      // only one of them fails bind.
      LinearLayout defaultCouponCodeLayout = ViewBindings.findChildViewById(rootView, id = R.id.default_coupon_code_layout);
      if (defaultCouponCodeLayout == null) {
        break missingId;
      }

      ImageView outDateIv = ViewBindings.findChildViewById(rootView, id = R.id.out_date_iv);
      if (outDateIv == null) {
        break missingId;
      }

      TextView remainTime = ViewBindings.findChildViewById(rootView, id = R.id.remain_time);
      if (remainTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as couponLayoutBg, so both fields
      // refer to one view.
      return new CouponItemBinding((RelativeLayout) rootView, codeLayout, couponCode,
          couponCodeLayout, couponLayoutBg, couponWorth, coupondEndTime, coupondStartTime,
          defaultCouponCodeLayout, outDateIv, remainTime);
    }
    // id is always the one whose lookup just returned null, because each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
