/*
 * Binds activity_order, a FrameLayout root with six required children: three LinearLayouts, two
 * TextViews and a ListView. inflate builds the hierarchy and hands it to bind, which finds each
 * child by id in alphabetical order. bind constructs the binding only when all six are present;
 * otherwise it throws, naming the first absent id. Instances hold only these final references.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLocLayout;

  @NonNull
  public final LinearLayout addrLayout;

  @NonNull
  public final LinearLayout detailAddrLayout;

  @NonNull
  public final TextView exchangeOrderBtn;

  @NonNull
  public final ListView orderList;

  @NonNull
  public final TextView totalGolds;

  private ActivityOrderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLocLayout, @NonNull LinearLayout addrLayout,
      @NonNull LinearLayout detailAddrLayout, @NonNull TextView exchangeOrderBtn,
      @NonNull ListView orderList, @NonNull TextView totalGolds) {
    this.rootView = rootView;
    this.addLocLayout = addLocLayout;
    this.addrLayout = addrLayout;
    this.detailAddrLayout = detailAddrLayout;
    this.exchangeOrderBtn = exchangeOrderBtn;
    this.orderList = orderList;
    this.totalGolds = totalGolds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies LayoutParams here; attaching is done by the addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides the reported id. With add_loc_layout and total_golds
      // both absent, the break happens at add_loc_layout, and only that id is named.
      id = R.id.add_loc_layout;
      LinearLayout addLocLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLocLayout == null) {
        break missingId;
      }

      id = R.id.addr_layout;
      LinearLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
      if (addrLayout == null) {
        break missingId;
      }

      id = R.id.detail_addr_layout;
      LinearLayout detailAddrLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAddrLayout == null) {
        break missingId;
      }

      id = R.id.exchange_order_btn;
      TextView exchangeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOrderBtn == null) {
        break missingId;
      }

      id = R.id.order_list;
      ListView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.total_golds;
      TextView totalGolds = ViewBindings.findChildViewById(rootView, id);
      if (totalGolds == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after all six lookups succeed, so a
      // wrong root type combined with a missing child reports the missing id rather than a
      // ClassCastException.
      return new ActivityOrderBinding((FrameLayout) rootView, addLocLayout, addrLayout,
          detailAddrLayout, exchangeOrderBtn, orderList, totalGolds);
    }
    // id still holds the lookup that broke out. For example, it holds R.id.order_list when only
    // the ListView is absent, so the message names order_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
