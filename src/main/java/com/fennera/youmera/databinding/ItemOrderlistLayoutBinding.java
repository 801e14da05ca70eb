/*
 * Binds the item_orderlist_layout tree: a LinearLayout with eight text views for goods name,
 * prize, available date, code, order date, delivery tracking, location and status, plus a
 * VNetworkImageView and a prize flag image. inflate creates the tree and passes it to bind, and
 * bind can also wrap a tree built elsewhere. bind checks the ten ids in a fixed order and returns
 * a binding only when all are present; otherwise it throws naming the first absent id. No field
 * refers to the root, so getRoot is the only way to reach the LinearLayout.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;

public final class ItemOrderlistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrizeTv;

  @NonNull
  public final TextView orderAvailableDate;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderEms;

  @NonNull
  public final VNetworkImageView orderGoodsIv;

  @NonNull
  public final TextView orderLoc;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final ImageView prizeFlag;

  /**
   * Reached only from bind once all ten views were found, so every field holds a view.
   */
  private ItemOrderlistLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsName,
      @NonNull TextView goodsPrizeTv, @NonNull TextView orderAvailableDate,
      @NonNull TextView orderCode, @NonNull TextView orderDate, @NonNull TextView orderEms,
      @NonNull VNetworkImageView orderGoodsIv, @NonNull TextView orderLoc,
      @NonNull TextView orderStatus, @NonNull ImageView prizeFlag) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.goodsPrizeTv = goodsPrizeTv;
    this.orderAvailableDate = orderAvailableDate;
    this.orderCode = orderCode;
    this.orderDate = orderDate;
    this.orderEms = orderEms;
    this.orderGoodsIv = orderGoodsIv;
    this.orderLoc = orderLoc;
    this.orderStatus = orderStatus;
    this.prizeFlag = prizeFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, so
    // attachToParent true with no parent cannot be used.
    View root = inflater.inflate(R.layout.item_orderlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderlistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss: if order_code and order_status are
      // both absent, id is left at order_code.
      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_prize_tv;
      TextView goodsPrizeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrizeTv == null) {
        break missingId;
      }

      id = R.id.order_available_date;
      TextView orderAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (orderAvailableDate == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_ems;
      TextView orderEms = ViewBindings.findChildViewById(rootView, id);
      if (orderEms == null) {
        break missingId;
      }

      id = R.id.order_goods_iv;
      // The found view is cast to VNetworkImageView through the variable's type, so an id on a
      // different view class fails with ClassCastException, not with the message below.
      VNetworkImageView orderGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsIv == null) {
        break missingId;
      }

      id = R.id.order_loc;
      TextView orderLoc = ViewBindings.findChildViewById(rootView, id);
      if (orderLoc == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.prize_flag;
      ImageView prizeFlag = ViewBindings.findChildViewById(rootView, id);
      if (prizeFlag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child check, so a tree with
      // another root type passes the lookups and then fails on this cast.
      return new ItemOrderlistLayoutBinding((LinearLayout) rootView, goodsName, goodsPrizeTv,
          orderAvailableDate, orderCode, orderDate, orderEms, orderGoodsIv, orderLoc, orderStatus,
          prizeFlag);
    }
    // Resolves id to its package:id/entry name, so the message shows which of the ten ids stopped
    // the checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
