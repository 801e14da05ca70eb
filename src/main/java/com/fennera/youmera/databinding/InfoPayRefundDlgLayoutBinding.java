/*
 * Binds the info_pay_refund_dlg_layout layout, a RelativeLayout root with twelve required
 * children. Besides title, the two buttons and the hor_line divider, it holds four pairs of a
 * LinearLayout and a text view, for order back, order back money, order id and order nub. inflate
 * creates the tree and passes it to bind, which checks all twelve ids before building the object.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class InfoPayRefundDlgLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View horLine;

  /**
   * The four order containers are typed LinearLayout, and bind casts each lookup to that class.
   * Changing one in the layout to a class that is not a LinearLayout breaks binding with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout infoOrderBackLayout;

  @NonNull
  public final LinearLayout infoOrderBackMoneyLayout;

  /**
   * Each of the four text fields is looked up from the root on its own, not inside its
   * LinearLayout.
   */
  @NonNull
  public final TextView infoOrderBackMoneyText;

  @NonNull
  public final TextView infoOrderBackText;

  @NonNull
  public final LinearLayout infoOrderIdLayout;

  @NonNull
  public final TextView infoOrderIdText;

  @NonNull
  public final LinearLayout infoOrderNubLayout;

  @NonNull
  public final TextView infoOrderNubText;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is bind, which supplies all twelve views already
   * checked for null.
   */
  private InfoPayRefundDlgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull View horLine,
      @NonNull LinearLayout infoOrderBackLayout, @NonNull LinearLayout infoOrderBackMoneyLayout,
      @NonNull TextView infoOrderBackMoneyText, @NonNull TextView infoOrderBackText,
      @NonNull LinearLayout infoOrderIdLayout, @NonNull TextView infoOrderIdText,
      @NonNull LinearLayout infoOrderNubLayout, @NonNull TextView infoOrderNubText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.horLine = horLine;
    this.infoOrderBackLayout = infoOrderBackLayout;
    this.infoOrderBackMoneyLayout = infoOrderBackMoneyLayout;
    this.infoOrderBackMoneyText = infoOrderBackMoneyText;
    this.infoOrderBackText = infoOrderBackText;
    this.infoOrderIdLayout = infoOrderIdLayout;
    this.infoOrderIdText = infoOrderIdText;
    this.infoOrderNubLayout = infoOrderNubLayout;
    this.infoOrderNubText = infoOrderNubText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPayRefundDlgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes had no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPayRefundDlgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root; the parent, if any,
    // is used only for layout params.
    View root = inflater.inflate(R.layout.info_pay_refund_dlg_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPayRefundDlgLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported by name.
    int id;
    // There are twelve lookups in alphabetical order of id name. For example, with
    // info_order_id_text absent, the first eight (through info_order_id_layout) pass, the ninth
    // fails, and id is left at R.id.info_order_id_text for the message.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.hor_line;
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.info_order_back_layout;
      // Each assignment casts the found view to the declared type, so a view of the wrong class
      // throws ClassCastException here instead of reaching the missing-id path.
      LinearLayout infoOrderBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderBackLayout == null) {
        break missingId;
      }

      id = R.id.info_order_back_money_layout;
      LinearLayout infoOrderBackMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderBackMoneyLayout == null) {
        break missingId;
      }

      id = R.id.info_order_back_money_text;
      TextView infoOrderBackMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderBackMoneyText == null) {
        break missingId;
      }

      id = R.id.info_order_back_text;
      TextView infoOrderBackText = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderBackText == null) {
        break missingId;
      }

      id = R.id.info_order_id_layout;
      LinearLayout infoOrderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderIdLayout == null) {
        break missingId;
      }

      id = R.id.info_order_id_text;
      TextView infoOrderIdText = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderIdText == null) {
        break missingId;
      }

      id = R.id.info_order_nub_layout;
      LinearLayout infoOrderNubLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderNubLayout == null) {
        break missingId;
      }

      id = R.id.info_order_nub_text;
      TextView infoOrderNubText = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderNubText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a root that is not a
      // RelativeLayout.
      return new InfoPayRefundDlgLayoutBinding((RelativeLayout) rootView, cancelBtn, confirmBtn,
          horLine, infoOrderBackLayout, infoOrderBackMoneyLayout, infoOrderBackMoneyText,
          infoOrderBackText, infoOrderIdLayout, infoOrderIdText, infoOrderNubLayout, infoOrderNubText,
          title);
    }
    // The resource name, of the form package:id/info_order_id_text in the example above,
    // identifies the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
