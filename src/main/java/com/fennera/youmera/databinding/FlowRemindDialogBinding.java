/*
 * Binds a dialog layout with cancel and confirm text views, an info text, an image, a container
 * for the do-not-remind option and its text, all under a LinearLayout root. inflate builds the
 * dialog content from its resource and passes the root to bind. bind resolves the six children in
 * order and wraps them with the root. The first missing child aborts binding with a
 * NullPointerException naming its id.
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

public final class FlowRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView ivDutyConfirm;

  @NonNull
  public final LinearLayout noRemindLy;

  @NonNull
  public final TextView tvRemindTxt;

  private FlowRemindDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull TextView infoText, @NonNull ImageView ivDutyConfirm,
      @NonNull LinearLayout noRemindLy, @NonNull TextView tvRemindTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.infoText = infoText;
    this.ivDutyConfirm = ivDutyConfirm;
    this.noRemindLy = noRemindLy;
    this.tvRemindTxt = tvRemindTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters; attaching happens separately so bind gets the
    // same root whether or not it was added.
    View root = inflater.inflate(R.layout.flow_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowRemindDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Buttons are checked first, then the texts and image, then the container: if cancel_btn is
      // absent, nothing else is looked up and the message names cancel_btn.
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

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.iv_duty_confirm;
      ImageView ivDutyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivDutyConfirm == null) {
        break missingId;
      }

      id = R.id.no_remind_ly;
      LinearLayout noRemindLy = ViewBindings.findChildViewById(rootView, id);
      if (noRemindLy == null) {
        break missingId;
      }

      // This is the last lookup; reaching past it means all six views exist.
      id = R.id.tv_remind_txt;
      TextView tvRemindTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTxt == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here
      // rather than the missing-view exception.
      return new FlowRemindDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn, infoText,
          ivDutyConfirm, noRemindLy, tvRemindTxt);
    }
    // Only a break reaches this point, so id is the failing lookup's id and getResourceName gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
