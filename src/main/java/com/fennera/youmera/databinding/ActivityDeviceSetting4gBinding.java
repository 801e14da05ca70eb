/*
 * Binds the activity_device_setting_4g layout to sixteen typed view references under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind, which looks up each
 * child by id in a fixed order and constructs the holder only once all sixteen are found; the
 * first miss aborts with an exception that names that id. The resulting object is immutable,
 * exposes the views through public final fields and gives access to the root through getRoot.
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
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

public final class ActivityDeviceSetting4gBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout rather than plain View, so callers
   * can use layout methods on it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDeleteDevice;

  @NonNull
  public final LinearLayout cameraSettingLayout;

  @NonNull
  public final LinearLayout currentAccountLayout;

  @NonNull
  public final LinearLayout deviceAboutLayout;

  @NonNull
  public final ScrollView deviceSetting4gScrollView;

  @NonNull
  public final FrameLayout flDeviceSetting4gFragmentContainer;

  @NonNull
  public final ImageView ivHasNewVersion;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View msgRemindLine;

  @NonNull
  public final TextView msgRemindTitle;

  @NonNull
  public final RelativeLayout openWxPushLayout;

  @NonNull
  public final RelativeLayout statusChangedPushLayout;

  @NonNull
  public final SwitchButton switchStatusChangedPush;

  @NonNull
  public final TextView tvCameraConnectStatus;

  @NonNull
  public final EmojiconTextView tvCurrentAccount;

  @NonNull
  public final TextView tvOpenWxPush;

  @NonNull
  public final TextView tvStatusChangedPush;

  private ActivityDeviceSetting4gBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDeleteDevice, @NonNull LinearLayout cameraSettingLayout,
      @NonNull LinearLayout currentAccountLayout, @NonNull LinearLayout deviceAboutLayout,
      @NonNull ScrollView deviceSetting4gScrollView,
      @NonNull FrameLayout flDeviceSetting4gFragmentContainer, @NonNull ImageView ivHasNewVersion,
      @NonNull View msgRemindLine, @NonNull TextView msgRemindTitle,
      @NonNull RelativeLayout openWxPushLayout, @NonNull RelativeLayout statusChangedPushLayout,
      @NonNull SwitchButton switchStatusChangedPush, @NonNull TextView tvCameraConnectStatus,
      @NonNull EmojiconTextView tvCurrentAccount, @NonNull TextView tvOpenWxPush,
      @NonNull TextView tvStatusChangedPush) {
    this.rootView = rootView;
    this.btnDeleteDevice = btnDeleteDevice;
    this.cameraSettingLayout = cameraSettingLayout;
    this.currentAccountLayout = currentAccountLayout;
    this.deviceAboutLayout = deviceAboutLayout;
    this.deviceSetting4gScrollView = deviceSetting4gScrollView;
    this.flDeviceSetting4gFragmentContainer = flDeviceSetting4gFragmentContainer;
    this.ivHasNewVersion = ivHasNewVersion;
    this.msgRemindLine = msgRemindLine;
    this.msgRemindTitle = msgRemindTitle;
    this.openWxPushLayout = openWxPushLayout;
    this.statusChangedPushLayout = statusChangedPushLayout;
    this.switchStatusChangedPush = switchStatusChangedPush;
    this.tvCameraConnectStatus = tvCameraConnectStatus;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvOpenWxPush = tvOpenWxPush;
    this.tvStatusChangedPush = tvStatusChangedPush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSetting4gBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSetting4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs; a
    // non-null parent still supplies the layout params for that root. Attachment, when asked for,
    // happens on the next lines, and a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_setting_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSetting4gBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each step assigns id before searching, so on a break id holds exactly the view that
      // failed. A view earlier in this sequence is the one reported even when later ones are
      // missing too, and the later lookups are never run.
      id = R.id.btn_delete_device;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of the wrong class here throws ClassCastException instead of breaking
      // out to the missing-view message.
      TextView btnDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDevice == null) {
        break missingId;
      }

      id = R.id.camera_setting_layout;
      LinearLayout cameraSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingLayout == null) {
        break missingId;
      }

      id = R.id.current_account_layout;
      LinearLayout currentAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountLayout == null) {
        break missingId;
      }

      id = R.id.device_about_layout;
      LinearLayout deviceAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceAboutLayout == null) {
        break missingId;
      }

      id = R.id.device_setting_4g_scroll_view;
      ScrollView deviceSetting4gScrollView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetting4gScrollView == null) {
        break missingId;
      }

      id = R.id.fl_device_setting_4g_fragment_container;
      FrameLayout flDeviceSetting4gFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceSetting4gFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_has_new_version;
      ImageView ivHasNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewVersion == null) {
        break missingId;
      }

      id = R.id.msg_remind_line;
      View msgRemindLine = ViewBindings.findChildViewById(rootView, id);
      if (msgRemindLine == null) {
        break missingId;
      }

      id = R.id.msg_remind_title;
      TextView msgRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgRemindTitle == null) {
        break missingId;
      }

      id = R.id.open_wx_push_layout;
      RelativeLayout openWxPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (openWxPushLayout == null) {
        break missingId;
      }

      id = R.id.status_changed_push_layout;
      RelativeLayout statusChangedPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusChangedPushLayout == null) {
        break missingId;
      }

      id = R.id.switch_status_changed_push;
      // SwitchButton comes from the app's widget package, so the layout must declare this id with
      // that class or a subclass for the implicit cast to succeed.
      SwitchButton switchStatusChangedPush = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusChangedPush == null) {
        break missingId;
      }

      id = R.id.tv_camera_connect_status;
      TextView tvCameraConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      EmojiconTextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_open_wx_push;
      TextView tvOpenWxPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWxPush == null) {
        break missingId;
      }

      id = R.id.tv_status_changed_push;
      TextView tvStatusChangedPush = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChangedPush == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException even after all sixteen lookups have passed.
      return new ActivityDeviceSetting4gBinding((RelativeLayout) rootView, btnDeleteDevice,
          cameraSettingLayout, currentAccountLayout, deviceAboutLayout, deviceSetting4gScrollView,
          flDeviceSetting4gFragmentContainer, ivHasNewVersion, msgRemindLine, msgRemindTitle,
          openWxPushLayout, statusChangedPushLayout, switchStatusChangedPush, tvCameraConnectStatus,
          tvCurrentAccount, tvOpenWxPush, tvStatusChangedPush);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.fennera.youmera:id/tv_current_account", which follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object;
    // every reference field is either set or no instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
