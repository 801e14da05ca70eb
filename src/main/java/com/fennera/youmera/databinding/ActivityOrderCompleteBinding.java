/*
 * Gives typed access to the activity_order_complete layout: a LinearLayout root and five TextViews
 * found beneath it by id. A caller either inflates the layout through an inflate overload, which
 * passes the new tree to bind, or calls bind on a tree it already has. bind either returns a fully
 * populated binding or throws, so a binding never has a null field.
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

public final class ActivityOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCommitBtn;

  @NonNull
  public final TextView orderSerialcode;

  @NonNull
  public final TextView receiverLoc;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverPhone;

  private ActivityOrderCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCommitBtn, @NonNull TextView orderSerialcode,
      @NonNull TextView receiverLoc, @NonNull TextView receiverName,
      @NonNull TextView receiverPhone) {
    this.rootView = rootView;
    this.orderCommitBtn = orderCommitBtn;
    this.orderSerialcode = orderSerialcode;
    this.receiverLoc = receiverLoc;
    this.receiverName = receiverName;
    this.receiverPhone = receiverPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater returns the parent
    // instead of the new view when it attaches, and bind needs the new root; here parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_complete, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that was not
    // found; lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.order_commit_btn;
      TextView orderCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCommitBtn == null) {
        break missingId;
      }

      id = R.id.order_serialcode;
      TextView orderSerialcode = ViewBindings.findChildViewById(rootView, id);
      if (orderSerialcode == null) {
        break missingId;
      }

      id = R.id.receiver_loc;
      TextView receiverLoc = ViewBindings.findChildViewById(rootView, id);
      if (receiverLoc == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_phone;
      TextView receiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhone == null) {
        break missingId;
      }

      return new ActivityOrderCompleteBinding((LinearLayout) rootView, orderCommitBtn,
          orderSerialcode, receiverLoc, receiverName, receiverPhone);
    }
    // Example: if order_commit_btn is found but order_serialcode is not, id is
    // R.id.order_serialcode and the message ends with its full resource name, in
    // package:id/order_serialcode form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
