/*
 * Binds the item_order_layout tree, a LinearLayout holding a prize flag image, expiry date, name
 * and prize texts, a VNetworkImageView and an EmojiconEditText remark field. inflate builds the
 * tree from the layout and hands it to bind; bind can also be called on a tree the caller already
 * has. bind resolves the six children in a fixed order and either returns a binding with all of
 * them or throws naming the first one it could not find.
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
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

public final class ItemOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flagPrizeIv;

  @NonNull
  public final TextView goodsExpiryDate;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrize;

  @NonNull
  public final VNetworkImageView orderGoodIv;

  @NonNull
  public final EmojiconEditText orderRemarkEdit;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ItemOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagPrizeIv,
      @NonNull TextView goodsExpiryDate, @NonNull TextView goodsName,
      @NonNull TextView goodsPrize, @NonNull VNetworkImageView orderGoodIv,
      @NonNull EmojiconEditText orderRemarkEdit) {
    this.rootView = rootView;
    this.flagPrizeIv = flagPrizeIv;
    this.goodsExpiryDate = goodsExpiryDate;
    this.goodsName = goodsName;
    this.goodsPrize = goodsPrize;
    this.orderGoodIv = orderGoodIv;
    this.orderRemarkEdit = orderRemarkEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested; the attach is done by addView
    // so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error: with flag_prize_iv and goods_name both absent, the message
      // names flag_prize_iv.
      id = R.id.flag_prize_iv;
      ImageView flagPrizeIv = ViewBindings.findChildViewById(rootView, id);
      if (flagPrizeIv == null) {
        break missingId;
      }

      id = R.id.goods_expiry_date;
      TextView goodsExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (goodsExpiryDate == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_prize;
      TextView goodsPrize = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrize == null) {
        break missingId;
      }

      id = R.id.order_good_iv;
      // The lookup result takes the variable's type, so a view with this id that is not a
      // VNetworkImageView raises ClassCastException instead of reaching the missing-view message.
      VNetworkImageView orderGoodIv = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodIv == null) {
        break missingId;
      }

      id = R.id.order_remark_edit;
      EmojiconEditText orderRemarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkEdit == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a wrong root type is reported
      // after missing children, as a ClassCastException.
      return new ItemOrderLayoutBinding((LinearLayout) rootView, flagPrizeIv, goodsExpiryDate,
          goodsName, goodsPrize, orderGoodIv, orderRemarkEdit);
    }
    // getResourceName returns the package:id/entry form, e.g. a missing goods_prize yields a
    // message ending in id/goods_prize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
