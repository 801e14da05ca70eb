/*
 * Gives typed access to the views of the frame_vertical_show_view_lay layout, so callers reach
 * each one through a field instead of repeated id lookups. The two inflate methods build the view
 * tree from that layout and hand its root to bind. bind finds every required child by id in a
 * fixed order and either builds the holder or throws an exception naming the first id it could not
 * find. The constructor is private, so bind is the only place an instance is created, and every
 * field is set once there and never changes.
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
import com.bririrex.app.ui.widget.SRProgressView;

public final class FrameVerticalShowViewLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLiveAttention;

  @NonNull
  public final ImageView btnPlayerDelete;

  @NonNull
  public final ImageView btnSettingMicro;

  @NonNull
  public final View buttonLine;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivGuideLiveDefaultImage;

  @NonNull
  public final ImageView ivSnapshotBtn;

  /**
   * Typed as the app's SRProgressView, so the view with id iv_sr_btn must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SRProgressView ivSrBtn;

  @NonNull
  public final ImageView ivSrTip;

  @NonNull
  public final LinearLayout llTopButtonLayout;

  @NonNull
  public final ImageView mediaSwitchBtn;

  @NonNull
  public final ImageView menuDownNew;

  @NonNull
  public final ImageView menuSnapshot;

  @NonNull
  public final TextView playerVideoTitle;

  @NonNull
  public final RelativeLayout rlBottomButtonLayout;

  /**
   * The same object as rootView: bind fills it by casting the root view, not by an id lookup, so
   * the root needs no id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvPlayerReportBtn;

  @NonNull
  public final TextView tvPlayerShareBtn;

  @NonNull
  public final TextView tvSrTips;

  /**
   * Called only by bind after every lookup has returned a view, which is why each argument can be
   * marked non-null.
   */
  private FrameVerticalShowViewLayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnLiveAttention, @NonNull ImageView btnPlayerDelete,
      @NonNull ImageView btnSettingMicro, @NonNull View buttonLine, @NonNull View centerLine,
      @NonNull ImageView ivGuideLiveDefaultImage, @NonNull ImageView ivSnapshotBtn,
      @NonNull SRProgressView ivSrBtn, @NonNull ImageView ivSrTip,
      @NonNull LinearLayout llTopButtonLayout, @NonNull ImageView mediaSwitchBtn,
      @NonNull ImageView menuDownNew, @NonNull ImageView menuSnapshot,
      @NonNull TextView playerVideoTitle, @NonNull RelativeLayout rlBottomButtonLayout,
      @NonNull RelativeLayout root, @NonNull LinearLayout titleBack,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvPlayerReportBtn,
      @NonNull TextView tvPlayerShareBtn, @NonNull TextView tvSrTips) {
    this.rootView = rootView;
    this.btnLiveAttention = btnLiveAttention;
    this.btnPlayerDelete = btnPlayerDelete;
    this.btnSettingMicro = btnSettingMicro;
    this.buttonLine = buttonLine;
    this.centerLine = centerLine;
    this.ivGuideLiveDefaultImage = ivGuideLiveDefaultImage;
    this.ivSnapshotBtn = ivSnapshotBtn;
    this.ivSrBtn = ivSrBtn;
    this.ivSrTip = ivSrTip;
    this.llTopButtonLayout = llTopButtonLayout;
    this.mediaSwitchBtn = mediaSwitchBtn;
    this.menuDownNew = menuDownNew;
    this.menuSnapshot = menuSnapshot;
    this.playerVideoTitle = playerVideoTitle;
    this.rlBottomButtonLayout = rlBottomButtonLayout;
    this.root = root;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.tvPlayerReportBtn = tvPlayerReportBtn;
    this.tvPlayerShareBtn = tvPlayerShareBtn;
    this.tvSrTips = tvSrTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at construction, the same instance as the public root field.
    return rootView;
  }

  @NonNull
  public static FrameVerticalShowViewLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout params from the XML are dropped and
    // the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameVerticalShowViewLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when the caller asks to attach, so bind gets the layout's
    // own root. With attaching on, LayoutInflater would return the parent instead. The parent is
    // still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.frame_vertical_show_view_lay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameVerticalShowViewLayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btn_live_attention and btn_player_delete are found but btn_setting_micro is
    // absent, the break at the third check leaves id equal to R.id.btn_setting_micro, and none of
    // the later views are searched.
    missingId: {
      id = R.id.btn_live_attention;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself. Its generic result is cast to the declared type here, so a view of
      // the wrong class throws ClassCastException.
      ImageView btnLiveAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveAttention == null) {
        break missingId;
      }

      id = R.id.btn_player_delete;
      ImageView btnPlayerDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerDelete == null) {
        break missingId;
      }

      id = R.id.btn_setting_micro;
      ImageView btnSettingMicro = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingMicro == null) {
        break missingId;
      }

      id = R.id.button_line;
      View buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.iv_guide_live_default_image;
      ImageView ivGuideLiveDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLiveDefaultImage == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_btn;
      ImageView ivSnapshotBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotBtn == null) {
        break missingId;
      }

      id = R.id.iv_sr_btn;
      SRProgressView ivSrBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSrBtn == null) {
        break missingId;
      }

      id = R.id.iv_sr_tip;
      ImageView ivSrTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSrTip == null) {
        break missingId;
      }

      id = R.id.ll_top_button_layout;
      LinearLayout llTopButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopButtonLayout == null) {
        break missingId;
      }

      id = R.id.media_switch_btn;
      ImageView mediaSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaSwitchBtn == null) {
        break missingId;
      }

      id = R.id.menu_down_new;
      ImageView menuDownNew = ViewBindings.findChildViewById(rootView, id);
      if (menuDownNew == null) {
        break missingId;
      }

      id = R.id.menu_snapshot;
      ImageView menuSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (menuSnapshot == null) {
        break missingId;
      }

      id = R.id.player_video_title;
      TextView playerVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom_button_layout;
      RelativeLayout rlBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomButtonLayout == null) {
        break missingId;
      }

      // Done between lookups, so a root that is not a RelativeLayout throws ClassCastException
      // before title_back and the later ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_player_report_btn;
      TextView tvPlayerReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerReportBtn == null) {
        break missingId;
      }

      id = R.id.tv_player_share_btn;
      TextView tvPlayerShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerShareBtn == null) {
        break missingId;
      }

      id = R.id.tv_sr_tips;
      TextView tvSrTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTips == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. rootView is passed twice, once as the
      // private rootView and once as the public root field.
      return new FrameVerticalShowViewLayBinding((RelativeLayout) rootView, btnLiveAttention,
          btnPlayerDelete, btnSettingMicro, buttonLine, centerLine, ivGuideLiveDefaultImage,
          ivSnapshotBtn, ivSrBtn, ivSrTip, llTopButtonLayout, mediaSwitchBtn, menuDownNew,
          menuSnapshot, playerVideoTitle, rlBottomButtonLayout, root, titleBack, titleBar,
          tvPlayerReportBtn, tvPlayerShareBtn, tvSrTips);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the exception signals that the layout lacks a view this
    // holder requires to be non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
