/*
 * Wraps the push_msg_item layout, whose LinearLayout root must contain 27 child views, and exposes
 * each of them as a final public field. inflate creates the tree and passes its root to bind, and
 * bind can also rebind a root that was inflated elsewhere. bind looks the views up one at a time
 * in a fixed order and builds the binding only when every lookup succeeds. The first missing id
 * ends the search with a NullPointerException that names it. Every one of the 27 views is required
 * here, so removing any of them from the layout makes every bind of this layout throw.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * Instances do not change once built: every view reference is final and is set exactly once, in
 * the constructor.
 */
public final class PushMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmLocation;

  /**
   * Typed as the custom VNetworkImageView, so the layout must declare that class under
   * alarm_thumbnail_iv, not a plain ImageView.
   */
  @NonNull
  public final VNetworkImageView alarmThumbnailIv;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final LinearLayout msgCommonLy;

  @NonNull
  public final EmojiconTextView msgContent;

  @NonNull
  public final ImageView msgGoDetail;

  @NonNull
  public final ImageView msgNewNewsIcon;

  @NonNull
  public final ImageView msgNewsIcon;

  @NonNull
  public final TextView msgPlateText;

  @NonNull
  public final TextView msgReply;

  @NonNull
  public final EmojiconTextView msgReplyText;

  @NonNull
  public final TextView msgReportDate;

  @NonNull
  public final TextView msgReportLocation;

  @NonNull
  public final TextView msgReportReason;

  @NonNull
  public final TextView msgReportStatus;

  @NonNull
  public final TextView msgReportType;

  @NonNull
  public final LinearLayout msgReportValueLayout;

  @NonNull
  public final TextView msgReportValueTv;

  @NonNull
  public final TextView msgTimeDay;

  @NonNull
  public final EmojiconTextView msgTitle;

  @NonNull
  public final RelativeLayout newsIconLayout;

  @NonNull
  public final ImageView trafficSealImg;

  @NonNull
  public final TextView unreadNum;

  @NonNull
  public final TextView vioFineTv;

  @NonNull
  public final TextView vioLocationTv;

  @NonNull
  public final TextView vioPointTv;

  @NonNull
  public final EmojiconTextView vioTypeTv;

  /**
   * The parameters follow the same order as the lookups in bind and are stored unchanged. Adding a
   * view means updating its field, parameter, assignment and the constructor call at the end of
   * bind together.
   */
  private PushMsgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmLocation,
      @NonNull VNetworkImageView alarmThumbnailIv, @NonNull TextView alarmTime,
      @NonNull LinearLayout msgCommonLy, @NonNull EmojiconTextView msgContent,
      @NonNull ImageView msgGoDetail, @NonNull ImageView msgNewNewsIcon,
      @NonNull ImageView msgNewsIcon, @NonNull TextView msgPlateText, @NonNull TextView msgReply,
      @NonNull EmojiconTextView msgReplyText, @NonNull TextView msgReportDate,
      @NonNull TextView msgReportLocation, @NonNull TextView msgReportReason,
      @NonNull TextView msgReportStatus, @NonNull TextView msgReportType,
      @NonNull LinearLayout msgReportValueLayout, @NonNull TextView msgReportValueTv,
      @NonNull TextView msgTimeDay, @NonNull EmojiconTextView msgTitle,
      @NonNull RelativeLayout newsIconLayout, @NonNull ImageView trafficSealImg,
      @NonNull TextView unreadNum, @NonNull TextView vioFineTv, @NonNull TextView vioLocationTv,
      @NonNull TextView vioPointTv, @NonNull EmojiconTextView vioTypeTv) {
    this.rootView = rootView;
    this.alarmLocation = alarmLocation;
    this.alarmThumbnailIv = alarmThumbnailIv;
    this.alarmTime = alarmTime;
    this.msgCommonLy = msgCommonLy;
    this.msgContent = msgContent;
    this.msgGoDetail = msgGoDetail;
    this.msgNewNewsIcon = msgNewNewsIcon;
    this.msgNewsIcon = msgNewsIcon;
    this.msgPlateText = msgPlateText;
    this.msgReply = msgReply;
    this.msgReplyText = msgReplyText;
    this.msgReportDate = msgReportDate;
    this.msgReportLocation = msgReportLocation;
    this.msgReportReason = msgReportReason;
    this.msgReportStatus = msgReportStatus;
    this.msgReportType = msgReportType;
    this.msgReportValueLayout = msgReportValueLayout;
    this.msgReportValueTv = msgReportValueTv;
    this.msgTimeDay = msgTimeDay;
    this.msgTitle = msgTitle;
    this.newsIconLayout = newsIconLayout;
    this.trafficSealImg = trafficSealImg;
    this.unreadNum = unreadNum;
    this.vioFineTv = vioFineTv;
    this.vioLocationTv = vioLocationTv;
    this.vioPointTv = vioPointTv;
    this.vioTypeTv = vioTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout instead of a plain View, so callers need no cast to use
    // layout methods on the row root.
    return rootView;
  }

  @NonNull
  public static PushMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater build layout params that
    // suit parent's type. Adding the root to parent is left to the check below.
    View root = inflater.inflate(R.layout.push_msg_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same bind that callers use on roots inflated elsewhere, so both paths check the
    // same 27 ids.
    return bind(root);
  }

  @NonNull
  public static PushMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its search. A break out of this labelled block therefore leaves
    // id holding the first id that was not found, and every later id goes unchecked.
    missingId: {
      id = R.id.alarm_location;
      TextView alarmLocation = ViewBindings.findChildViewById(rootView, id);
      if (alarmLocation == null) {
        break missingId;
      }

      id = R.id.alarm_thumbnail_iv;
      // The generic result is cast to VNetworkImageView at this assignment. A view of another
      // class under this id throws ClassCastException here instead of reaching the missing-id
      // message.
      VNetworkImageView alarmThumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmThumbnailIv == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.msg_common_ly;
      LinearLayout msgCommonLy = ViewBindings.findChildViewById(rootView, id);
      if (msgCommonLy == null) {
        break missingId;
      }

      id = R.id.msg_content;
      EmojiconTextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_go_detail;
      ImageView msgGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (msgGoDetail == null) {
        break missingId;
      }

      // These ids keep their camel-case parts. msg_newNewsIcon here, and newsIconLayout and
      // unreadNum below, must match the layout's spelling exactly, or the lookup returns null.
      id = R.id.msg_newNewsIcon;
      ImageView msgNewNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgNewNewsIcon == null) {
        break missingId;
      }

      id = R.id.msg_newsIcon;
      ImageView msgNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgNewsIcon == null) {
        break missingId;
      }

      id = R.id.msg_plate_text;
      TextView msgPlateText = ViewBindings.findChildViewById(rootView, id);
      if (msgPlateText == null) {
        break missingId;
      }

      id = R.id.msg_reply;
      TextView msgReply = ViewBindings.findChildViewById(rootView, id);
      if (msgReply == null) {
        break missingId;
      }

      id = R.id.msg_reply_text;
      EmojiconTextView msgReplyText = ViewBindings.findChildViewById(rootView, id);
      if (msgReplyText == null) {
        break missingId;
      }

      id = R.id.msg_report_date;
      TextView msgReportDate = ViewBindings.findChildViewById(rootView, id);
      if (msgReportDate == null) {
        break missingId;
      }

      id = R.id.msg_report_location;
      TextView msgReportLocation = ViewBindings.findChildViewById(rootView, id);
      if (msgReportLocation == null) {
        break missingId;
      }

      id = R.id.msg_report_reason;
      TextView msgReportReason = ViewBindings.findChildViewById(rootView, id);
      if (msgReportReason == null) {
        break missingId;
      }

      id = R.id.msg_report_status;
      TextView msgReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgReportStatus == null) {
        break missingId;
      }

      id = R.id.msg_report_type;
      TextView msgReportType = ViewBindings.findChildViewById(rootView, id);
      if (msgReportType == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under rootView. This layout and
      // msg_report_value_tv are therefore found separately, and neither has to be nested inside
      // the other.
      id = R.id.msg_report_value_layout;
      LinearLayout msgReportValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgReportValueLayout == null) {
        break missingId;
      }

      id = R.id.msg_report_value_tv;
      TextView msgReportValueTv = ViewBindings.findChildViewById(rootView, id);
      if (msgReportValueTv == null) {
        break missingId;
      }

      id = R.id.msg_time_day;
      TextView msgTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeDay == null) {
        break missingId;
      }

      id = R.id.msg_title;
      EmojiconTextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.newsIconLayout;
      // The view under newsIconLayout must be a RelativeLayout. Changing it to another container
      // class in the layout breaks this assignment with a ClassCastException.
      RelativeLayout newsIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsIconLayout == null) {
        break missingId;
      }

      id = R.id.traffic_seal_img;
      ImageView trafficSealImg = ViewBindings.findChildViewById(rootView, id);
      if (trafficSealImg == null) {
        break missingId;
      }

      id = R.id.unreadNum;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      id = R.id.vio_fine_tv;
      TextView vioFineTv = ViewBindings.findChildViewById(rootView, id);
      if (vioFineTv == null) {
        break missingId;
      }

      id = R.id.vio_location_tv;
      TextView vioLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (vioLocationTv == null) {
        break missingId;
      }

      id = R.id.vio_point_tv;
      TextView vioPointTv = ViewBindings.findChildViewById(rootView, id);
      if (vioPointTv == null) {
        break missingId;
      }

      id = R.id.vio_type_tv;
      EmojiconTextView vioTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vioTypeTv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast throws ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new PushMsgItemBinding((LinearLayout) rootView, alarmLocation, alarmThumbnailIv,
          alarmTime, msgCommonLy, msgContent, msgGoDetail, msgNewNewsIcon, msgNewsIcon,
          msgPlateText, msgReply, msgReplyText, msgReportDate, msgReportLocation, msgReportReason,
          msgReportStatus, msgReportType, msgReportValueLayout, msgReportValueTv, msgTimeDay,
          msgTitle, newsIconLayout, trafficSealImg, unreadNum, vioFineTv, vioLocationTv, vioPointTv,
          vioTypeTv);
    }
    // Example: a layout that lacks only vio_type_tv passes the first 26 lookups and breaks with id
    // equal to vio_type_tv. The message then ends with id/vio_type_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding: callers get either all 27
    // views or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
