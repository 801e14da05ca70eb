/*
 * Exposes the child views of the violtaton_activity_layout layout, which has a LinearLayout root,
 * as public final fields of TextView, ImageView and LinearLayout types. Either inflate overload
 * inflates the layout, attaches it to the given parent only on request, and hands the root to
 * bind. bind resolves the seventeen children in a fixed order, stops at the first id it cannot
 * find and throws with that id's resource name. A binding therefore exists only when every field
 * is non-null, and getRoot always returns the LinearLayout that bind received.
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

public final class VioltatonActivityLayoutBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to LinearLayout, so any other root type fails
   * with ClassCastException after all the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mapLy;

  @NonNull
  public final LinearLayout orderLy;

  @NonNull
  public final ImageView orderMoreBtn;

  @NonNull
  public final TextView payBtTv;

  @NonNull
  public final LinearLayout payLy;

  @NonNull
  public final TextView violatinAddTitle;

  @NonNull
  public final TextView violatinAddTv;

  @NonNull
  public final TextView violatinFineTitle;

  @NonNull
  public final TextView violatinFineTv;

  @NonNull
  public final TextView violatinPointTitle;

  @NonNull
  public final TextView violatinPointTv;

  @NonNull
  public final TextView violatinReasonTitle;

  @NonNull
  public final TextView violatinReasonTv;

  @NonNull
  public final TextView violatinTimeTitle;

  @NonNull
  public final TextView violatinTimeTv;

  @NonNull
  public final TextView violationHandleStatuTitle;

  @NonNull
  public final TextView violationHandleStatuTv;

  /**
   * Private; the only caller is bind, which passes views it has already found, in the same order
   * as the fields are declared.
   */
  private VioltatonActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mapLy,
      @NonNull LinearLayout orderLy, @NonNull ImageView orderMoreBtn, @NonNull TextView payBtTv,
      @NonNull LinearLayout payLy, @NonNull TextView violatinAddTitle,
      @NonNull TextView violatinAddTv, @NonNull TextView violatinFineTitle,
      @NonNull TextView violatinFineTv, @NonNull TextView violatinPointTitle,
      @NonNull TextView violatinPointTv, @NonNull TextView violatinReasonTitle,
      @NonNull TextView violatinReasonTv, @NonNull TextView violatinTimeTitle,
      @NonNull TextView violatinTimeTv, @NonNull TextView violationHandleStatuTitle,
      @NonNull TextView violationHandleStatuTv) {
    this.rootView = rootView;
    this.mapLy = mapLy;
    this.orderLy = orderLy;
    this.orderMoreBtn = orderMoreBtn;
    this.payBtTv = payBtTv;
    this.payLy = payLy;
    this.violatinAddTitle = violatinAddTitle;
    this.violatinAddTv = violatinAddTv;
    this.violatinFineTitle = violatinFineTitle;
    this.violatinFineTv = violatinFineTv;
    this.violatinPointTitle = violatinPointTitle;
    this.violatinPointTv = violatinPointTv;
    this.violatinReasonTitle = violatinReasonTitle;
    this.violatinReasonTv = violatinReasonTv;
    this.violatinTimeTitle = violatinTimeTitle;
    this.violatinTimeTv = violatinTimeTv;
    this.violationHandleStatuTitle = violationHandleStatuTitle;
    this.violationHandleStatuTv = violationHandleStatuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VioltatonActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form of inflate(inflater, null, false): no parent is used for layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VioltatonActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when the caller asked for it; attaching happens explicitly in
    // the next step, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.violtaton_activity_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VioltatonActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each step stores its id
    // first, so after a break id identifies the culprit. For example, if map_ly and order_ly are
    // found but order_more_btn is not, the break leaves id equal to R.id.order_more_btn, and the
    // fourteen lookups after it never run.
    missingId: {
      id = R.id.map_ly;
      LinearLayout mapLy = ViewBindings.findChildViewById(rootView, id);
      if (mapLy == null) {
        break missingId;
      }

      id = R.id.order_ly;
      LinearLayout orderLy = ViewBindings.findChildViewById(rootView, id);
      if (orderLy == null) {
        break missingId;
      }

      id = R.id.order_more_btn;
      ImageView orderMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderMoreBtn == null) {
        break missingId;
      }

      id = R.id.pay_bt_tv;
      TextView payBtTv = ViewBindings.findChildViewById(rootView, id);
      if (payBtTv == null) {
        break missingId;
      }

      id = R.id.pay_ly;
      LinearLayout payLy = ViewBindings.findChildViewById(rootView, id);
      if (payLy == null) {
        break missingId;
      }

      id = R.id.violatin_add_title;
      TextView violatinAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (violatinAddTitle == null) {
        break missingId;
      }

      id = R.id.violatin_add_tv;
      TextView violatinAddTv = ViewBindings.findChildViewById(rootView, id);
      if (violatinAddTv == null) {
        break missingId;
      }

      id = R.id.violatin_fine_title;
      TextView violatinFineTitle = ViewBindings.findChildViewById(rootView, id);
      if (violatinFineTitle == null) {
        break missingId;
      }

      id = R.id.violatin_fine_tv;
      TextView violatinFineTv = ViewBindings.findChildViewById(rootView, id);
      if (violatinFineTv == null) {
        break missingId;
      }

      id = R.id.violatin_point_title;
      TextView violatinPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (violatinPointTitle == null) {
        break missingId;
      }

      id = R.id.violatin_point_tv;
      TextView violatinPointTv = ViewBindings.findChildViewById(rootView, id);
      if (violatinPointTv == null) {
        break missingId;
      }

      id = R.id.violatin_reason_title;
      TextView violatinReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (violatinReasonTitle == null) {
        break missingId;
      }

      id = R.id.violatin_reason_tv;
      TextView violatinReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (violatinReasonTv == null) {
        break missingId;
      }

      id = R.id.violatin_time_title;
      TextView violatinTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (violatinTimeTitle == null) {
        break missingId;
      }

      id = R.id.violatin_time_tv;
      TextView violatinTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (violatinTimeTv == null) {
        break missingId;
      }

      id = R.id.violation_handle_statu_title;
      TextView violationHandleStatuTitle = ViewBindings.findChildViewById(rootView, id);
      if (violationHandleStatuTitle == null) {
        break missingId;
      }

      id = R.id.violation_handle_statu_tv;
      TextView violationHandleStatuTv = ViewBindings.findChildViewById(rootView, id);
      if (violationHandleStatuTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view, so every field of the new binding
      // is non-null.
      return new VioltatonActivityLayoutBinding((LinearLayout) rootView, mapLy, orderLy,
          orderMoreBtn, payBtTv, payLy, violatinAddTitle, violatinAddTv, violatinFineTitle,
          violatinFineTv, violatinPointTitle, violatinPointTv, violatinReasonTitle, violatinReasonTv,
          violatinTimeTitle, violatinTimeTv, violationHandleStatuTitle, violationHandleStatuTv);
    }
    // Maps the id left by the break to its full resource name for the message; the exception type
    // is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
