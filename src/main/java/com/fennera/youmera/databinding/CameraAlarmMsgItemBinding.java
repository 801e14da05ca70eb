/*
 * Binds one alarm message row into typed fields: a RelativeLayout holding a network thumbnail
 * image and four text views. The inflate overloads create the row from its layout resource and
 * hand it to bind. bind looks up the five children in a fixed order and returns an instance only
 * when every one is found; otherwise it throws a NullPointerException that names the missing ID.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;

public final class CameraAlarmMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgLocationTv;

  @NonNull
  public final VNetworkImageView msgThumbImgIv;

  @NonNull
  public final TextView msgTimeTv;

  @NonNull
  public final TextView msgTipTv;

  @NonNull
  public final TextView msgTitle;

  private CameraAlarmMsgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgLocationTv, @NonNull VNetworkImageView msgThumbImgIv,
      @NonNull TextView msgTimeTv, @NonNull TextView msgTipTv, @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.msgLocationTv = msgLocationTv;
    this.msgThumbImgIv = msgThumbImgIv;
    this.msgTimeTv = msgTimeTv;
    this.msgTipTv = msgTipTv;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAlarmMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout width and height attributes get no container
    // LayoutParams, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAlarmMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives LayoutParams from parent; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.camera_alarm_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAlarmMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found;
    // e.g. with msg_location_tv and msg_thumb_img_iv present but msg_time_tv absent, the message
    // names msg_time_tv.
    missingId: {
      id = R.id.msg_location_tv;
      TextView msgLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (msgLocationTv == null) {
        break missingId;
      }

      id = R.id.msg_thumb_img_iv;
      VNetworkImageView msgThumbImgIv = ViewBindings.findChildViewById(rootView, id);
      if (msgThumbImgIv == null) {
        break missingId;
      }

      id = R.id.msg_time_tv;
      TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeTv == null) {
        break missingId;
      }

      id = R.id.msg_tip_tv;
      TextView msgTipTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTipTv == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException after all five lookups succeed.
      return new CameraAlarmMsgItemBinding((RelativeLayout) rootView, msgLocationTv, msgThumbImgIv,
          msgTimeTv, msgTipTv, msgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
