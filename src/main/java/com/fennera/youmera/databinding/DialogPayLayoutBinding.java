/*
 * Binds the dialog_pay_layout, a LinearLayout root with a close icon and four text views for a
 * description, price, result and status. Both inflate overloads create the root and pass it to
 * bind, which resolves all five children by id in a fixed order. The binding is constructed only
 * if none is missing; otherwise the first absent id is reported in a NullPointerException.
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

public final class DialogPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPayDes;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvPaystatus;

  private DialogPayLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvPayDes, @NonNull TextView tvPayPrice, @NonNull TextView tvPayResult,
      @NonNull TextView tvPaystatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPayDes = tvPayDes;
    this.tvPayPrice = tvPayPrice;
    this.tvPayResult = tvPayResult;
    this.tvPaystatus = tvPaystatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the root stays unattached until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; attaching below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is iv_close, tv_pay_des, tv_pay_price, tv_pay_result, tv_paystatus. With
    // tv_pay_price and tv_paystatus both missing, the break happens at tv_pay_price and that name
    // is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_pay_des;
      TextView tvPayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDes == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tv_paystatus;
      TextView tvPaystatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaystatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DialogPayLayoutBinding((LinearLayout) rootView, ivClose, tvPayDes, tvPayPrice,
          tvPayResult, tvPaystatus);
    }
    // id still holds the failed lookup's value here, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
