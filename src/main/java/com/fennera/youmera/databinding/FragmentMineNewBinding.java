/*
 * Holds typed references to the views of the fragment_mine_new layout, whose root is a ScrollView.
 * A fragment can then reach each of them without repeated id lookups. Both inflate methods build
 * the view tree and hand it to bind. bind looks up twenty-nine required ids in a fixed order and
 * passes the found views, plus the root, to the private constructor. All fields are final and set
 * once, so a binding stays tied to the one tree it was made from. A layout that lacks any listed
 * id fails inside bind with a NullPointerException naming that id, rather than later when a field
 * is first used.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.DriveScoreView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

/**
 * "我的"－个人页面
 */
public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is the exact view that bind received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View driveLine;

  @NonNull
  public final RelativeLayout driveScoreLayout;

  @NonNull
  public final DriveScoreView driveScoreView;

  @NonNull
  public final View followAndFanLine;

  @NonNull
  public final ImageView ivAppNewVersionTips;

  /**
   * Declared as CircleNetworkImageView, so the view with id iv_avatar must be that widget or a
   * subclass. The assignment in bind checks the type and throws ClassCastException if the layout
   * uses another view class there.
   */
  @NonNull
  public final CircleNetworkImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDecorate;

  /**
   * Not the same view as tableRowMsg: this field is bound to row_msg and is a TextView, while
   * tableRowMsg is the FrameLayout under table_row_msg.
   */
  @NonNull
  public final TextView rowMsg;

  /**
   * 关于···
   */
  @NonNull
  public final LinearLayout tableRowAppAbout;

  /**
   * 设置中心
   */
  @NonNull
  public final LinearLayout tableRowAppSetting;

  /**
   * 帮助
   */
  @NonNull
  public final TextView tableRowHelp;

  /**
   * 相册
   */
  @NonNull
  public final TextView tableRowLocalAlbum;

  /**
   * 消息
   */
  @NonNull
  public final FrameLayout tableRowMsg;

  /**
   * 订单
   */
  @NonNull
  public final TextView tableRowOrder;

  /**
   * 我的个人主页
   */
  @NonNull
  public final LinearLayout tableRowPersonal;

  /**
   * 排行
   */
  @NonNull
  public final TextView tableRowRanking;

  /**
   * 测试
   */
  @NonNull
  public final TextView tableRowTest;

  /**
   * 设置
   */
  @NonNull
  public final TextView tvAppSetting;

  @NonNull
  public final TextView tvDriveAcceleration;

  @NonNull
  public final TextView tvDriveMileage;

  @NonNull
  public final TextView tvDriveTime;

  @NonNull
  public final TextView tvDriveTimestamp;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvFollowsNum;

  @NonNull
  public final TextView tvMsgNewNum;

  /**
   * Like tvSignature, this must be an EmojiconTextView in the layout rather than a plain TextView,
   * or the typed lookup in bind fails its cast.
   */
  @NonNull
  public final EmojiconTextView tvNickname;

  @NonNull
  public final EmojiconTextView tvSignature;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. It only stores references and does no lookups of its own.
   */
  private FragmentMineNewBinding(@NonNull ScrollView rootView, @NonNull View driveLine,
      @NonNull RelativeLayout driveScoreLayout, @NonNull DriveScoreView driveScoreView,
      @NonNull View followAndFanLine, @NonNull ImageView ivAppNewVersionTips,
      @NonNull CircleNetworkImageView ivAvatar, @NonNull ImageView ivAvatarDecorate,
      @NonNull TextView rowMsg, @NonNull LinearLayout tableRowAppAbout,
      @NonNull LinearLayout tableRowAppSetting, @NonNull TextView tableRowHelp,
      @NonNull TextView tableRowLocalAlbum, @NonNull FrameLayout tableRowMsg,
      @NonNull TextView tableRowOrder, @NonNull LinearLayout tableRowPersonal,
      @NonNull TextView tableRowRanking, @NonNull TextView tableRowTest,
      @NonNull TextView tvAppSetting, @NonNull TextView tvDriveAcceleration,
      @NonNull TextView tvDriveMileage, @NonNull TextView tvDriveTime,
      @NonNull TextView tvDriveTimestamp, @NonNull TextView tvFans, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollows, @NonNull TextView tvFollowsNum, @NonNull TextView tvMsgNewNum,
      @NonNull EmojiconTextView tvNickname, @NonNull EmojiconTextView tvSignature) {
    this.rootView = rootView;
    this.driveLine = driveLine;
    this.driveScoreLayout = driveScoreLayout;
    this.driveScoreView = driveScoreView;
    this.followAndFanLine = followAndFanLine;
    this.ivAppNewVersionTips = ivAppNewVersionTips;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDecorate = ivAvatarDecorate;
    this.rowMsg = rowMsg;
    this.tableRowAppAbout = tableRowAppAbout;
    this.tableRowAppSetting = tableRowAppSetting;
    this.tableRowHelp = tableRowHelp;
    this.tableRowLocalAlbum = tableRowLocalAlbum;
    this.tableRowMsg = tableRowMsg;
    this.tableRowOrder = tableRowOrder;
    this.tableRowPersonal = tableRowPersonal;
    this.tableRowRanking = tableRowRanking;
    this.tableRowTest = tableRowTest;
    this.tvAppSetting = tvAppSetting;
    this.tvDriveAcceleration = tvDriveAcceleration;
    this.tvDriveMileage = tvDriveMileage;
    this.tvDriveTime = tvDriveTime;
    this.tvDriveTimestamp = tvDriveTimestamp;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollows = tvFollows;
    this.tvFollowsNum = tvFollowsNum;
    this.tvMsgNewNum = tvMsgNewNum;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
  }

  /**
   * Returns the ScrollView passed to bind, typed more narrowly than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The root's layout_* attributes get no parent to produce layout params,
   * and the root is not attached anywhere, so the caller has to add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false, so the parent only supplies layout params for the
   * root. The root is added by hand only when attachToParent is true, which then needs a non-null
   * parent because parent.addView is called directly. In every case the new tree goes through
   * bind.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree. Each step stores its id in id before searching, so when a
   * view is absent the break leaves id holding exactly that id. Lookups run in field order, so if
   * both drive_line and tv_signature were absent, drive_line is the one reported.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error code after it;
    // only a run where all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.drive_line;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view carries that id.
      View driveLine = ViewBindings.findChildViewById(rootView, id);
      if (driveLine == null) {
        break missingId;
      }

      id = R.id.drive_score_layout;
      RelativeLayout driveScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveScoreLayout == null) {
        break missingId;
      }

      id = R.id.drive_score_view;
      DriveScoreView driveScoreView = ViewBindings.findChildViewById(rootView, id);
      if (driveScoreView == null) {
        break missingId;
      }

      id = R.id.follow_and_fan_line;
      View followAndFanLine = ViewBindings.findChildViewById(rootView, id);
      if (followAndFanLine == null) {
        break missingId;
      }

      id = R.id.iv_app_new_version_tips;
      ImageView ivAppNewVersionTips = ViewBindings.findChildViewById(rootView, id);
      if (ivAppNewVersionTips == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleNetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_decorate;
      ImageView ivAvatarDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDecorate == null) {
        break missingId;
      }

      id = R.id.row_msg;
      TextView rowMsg = ViewBindings.findChildViewById(rootView, id);
      if (rowMsg == null) {
        break missingId;
      }

      id = R.id.table_row_app_about;
      LinearLayout tableRowAppAbout = ViewBindings.findChildViewById(rootView, id);
      if (tableRowAppAbout == null) {
        break missingId;
      }

      id = R.id.table_row_app_setting;
      LinearLayout tableRowAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (tableRowAppSetting == null) {
        break missingId;
      }

      id = R.id.table_row_help;
      TextView tableRowHelp = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHelp == null) {
        break missingId;
      }

      id = R.id.table_row_local_album;
      TextView tableRowLocalAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tableRowLocalAlbum == null) {
        break missingId;
      }

      id = R.id.table_row_msg;
      FrameLayout tableRowMsg = ViewBindings.findChildViewById(rootView, id);
      if (tableRowMsg == null) {
        break missingId;
      }

      id = R.id.table_row_order;
      TextView tableRowOrder = ViewBindings.findChildViewById(rootView, id);
      if (tableRowOrder == null) {
        break missingId;
      }

      id = R.id.table_row_personal;
      LinearLayout tableRowPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tableRowPersonal == null) {
        break missingId;
      }

      id = R.id.table_row_ranking;
      TextView tableRowRanking = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRanking == null) {
        break missingId;
      }

      id = R.id.table_row_test;
      TextView tableRowTest = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTest == null) {
        break missingId;
      }

      id = R.id.tv_app_setting;
      TextView tvAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSetting == null) {
        break missingId;
      }

      id = R.id.tv_drive_acceleration;
      TextView tvDriveAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveAcceleration == null) {
        break missingId;
      }

      id = R.id.tv_drive_mileage;
      TextView tvDriveMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveMileage == null) {
        break missingId;
      }

      id = R.id.tv_drive_time;
      TextView tvDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveTime == null) {
        break missingId;
      }

      id = R.id.tv_drive_timestamp;
      TextView tvDriveTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.tv_follows_num;
      TextView tvFollowsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowsNum == null) {
        break missingId;
      }

      id = R.id.tv_msg_new_num;
      TextView tvMsgNewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNewNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      EmojiconTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      EmojiconTextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException here, even though every child id was found.
      return new FragmentMineNewBinding((ScrollView) rootView, driveLine, driveScoreLayout,
          driveScoreView, followAndFanLine, ivAppNewVersionTips, ivAvatar, ivAvatarDecorate, rowMsg,
          tableRowAppAbout, tableRowAppSetting, tableRowHelp, tableRowLocalAlbum, tableRowMsg,
          tableRowOrder, tableRowPersonal, tableRowRanking, tableRowTest, tvAppSetting,
          tvDriveAcceleration, tvDriveMileage, tvDriveTime, tvDriveTimestamp, tvFans, tvFansNum,
          tvFollows, tvFollowsNum, tvMsgNewNum, tvNickname, tvSignature);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as soon as binding runs, so a layout that has drifted from these fields fails at
    // creation time instead of on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
