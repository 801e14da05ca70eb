/*
 * Binds a layout with a LinearLayout root to four children found by id: a nested LinearLayout and
 * three TextViews. The inflate overloads inflate the layout, attach it to a parent if asked, and
 * then call bind. bind checks the ids in field order and either returns a binding with all four
 * references or throws a NullPointerException naming the first missing id.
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

public final class CarOwnerPayHeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a LinearLayout, unlike the three TextView fields that follow it.
   */
  @NonNull
  public final LinearLayout payOwnerEditLayout;

  @NonNull
  public final TextView payOwnerName;

  @NonNull
  public final TextView payOwnerPhone;

  @NonNull
  public final TextView paySelectText;

  /**
   * The constructor is reachable only from bind, which passes views already checked for null.
   */
  private CarOwnerPayHeedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payOwnerEditLayout, @NonNull TextView payOwnerName,
      @NonNull TextView payOwnerPhone, @NonNull TextView paySelectText) {
    this.rootView = rootView;
    this.payOwnerEditLayout = payOwnerEditLayout;
    this.payOwnerName = payOwnerName;
    this.payOwnerPhone = payOwnerPhone;
    this.paySelectText = paySelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarOwnerPayHeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarOwnerPayHeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by hand below, so this
    // call returns the root and not the parent.
    View root = inflater.inflate(R.layout.car_owner_pay_heed_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarOwnerPayHeedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks the four ids in field order, starting with pay_owner_edit_layout; each failed check
    // leaves the block with id still set to the id that was not found.
    missingId: {
      id = R.id.pay_owner_edit_layout;
      LinearLayout payOwnerEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOwnerEditLayout == null) {
        break missingId;
      }

      id = R.id.pay_owner_name;
      TextView payOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (payOwnerName == null) {
        break missingId;
      }

      id = R.id.pay_owner_phone;
      TextView payOwnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (payOwnerPhone == null) {
        break missingId;
      }

      id = R.id.pay_select_text;
      TextView paySelectText = ViewBindings.findChildViewById(rootView, id);
      if (paySelectText == null) {
        break missingId;
      }

      // The cast comes after all four checks, so a missing child is reported before a root that is
      // not a LinearLayout.
      return new CarOwnerPayHeedLayoutBinding((LinearLayout) rootView, payOwnerEditLayout,
          payOwnerName, payOwnerPhone, paySelectText);
    }
    // For example, if pay_owner_phone is the first absent id, the checks for pay_owner_edit_layout
    // and pay_owner_name pass and the message names pay_owner_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
