/*
 * Binds the video crop screen, whose LinearLayout root holds a video view, a crop seek bar,
 * quality-setting views, a tips text, a frame image and a next button. inflate creates the view
 * tree and bind resolves each child by id, so a returned binding has every field set. The root is
 * stored twice: privately for getRoot and publicly as rootView, both pointing to the same
 * LinearLayout. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VVideoView;
import com.bririrex.app.ui.widget.seekbar.VideoCropSeekBar;

public final class ShareVideoCropActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout qualitySettingLy;

  @NonNull
  public final ImageView qualitySettingStatusIv;

  @NonNull
  public final TextView qualitySettingStatusText;

  @NonNull
  public final ImageView realVideoFrameImg;

  /**
   * The layout root itself, not a child found by id, so it cannot be missing; it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareVideoCropTipsText;

  @NonNull
  public final VVideoView shareVideoCropView;

  @NonNull
  public final FrameLayout shareVideoLy;

  @NonNull
  public final Button shareVideoNext;

  @NonNull
  public final VideoCropSeekBar videoCropSeekBar;

  private ShareVideoCropActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout qualitySettingLy, @NonNull ImageView qualitySettingStatusIv,
      @NonNull TextView qualitySettingStatusText, @NonNull ImageView realVideoFrameImg,
      @NonNull LinearLayout rootView, @NonNull TextView shareVideoCropTipsText,
      @NonNull VVideoView shareVideoCropView, @NonNull FrameLayout shareVideoLy,
      @NonNull Button shareVideoNext, @NonNull VideoCropSeekBar videoCropSeekBar) {
    this.rootLayout = rootLayout;
    this.qualitySettingLy = qualitySettingLy;
    this.qualitySettingStatusIv = qualitySettingStatusIv;
    this.qualitySettingStatusText = qualitySettingStatusText;
    this.realVideoFrameImg = realVideoFrameImg;
    this.rootView = rootView;
    this.shareVideoCropTipsText = shareVideoCropTipsText;
    this.shareVideoCropView = shareVideoCropView;
    this.shareVideoLy = shareVideoLy;
    this.shareVideoNext = shareVideoNext;
    this.videoCropSeekBar = videoCropSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShareVideoCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVideoCropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; when attachToParent is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.share_video_crop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVideoCropActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order, so if quality_setting_status_iv and videoCropSeekBar are both
      // absent, only quality_setting_status_iv is reported because the first break stops the
      // search.
      id = R.id.quality_setting_ly;
      LinearLayout qualitySettingLy = ViewBindings.findChildViewById(rootView, id);
      if (qualitySettingLy == null) {
        break missingId;
      }

      id = R.id.quality_setting_status_iv;
      ImageView qualitySettingStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (qualitySettingStatusIv == null) {
        break missingId;
      }

      id = R.id.quality_setting_status_text;
      TextView qualitySettingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (qualitySettingStatusText == null) {
        break missingId;
      }

      id = R.id.real_video_frame_img;
      ImageView realVideoFrameImg = ViewBindings.findChildViewById(rootView, id);
      if (realVideoFrameImg == null) {
        break missingId;
      }

      // The root fills the rootView field without a lookup, so no id is set or checked for it; the
      // cast runs mid-sequence, so a root that is not a LinearLayout throws ClassCastException
      // here before the remaining five ids are checked.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.share_video_crop_tips_text;
      TextView shareVideoCropTipsText = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoCropTipsText == null) {
        break missingId;
      }

      id = R.id.share_video_crop_view;
      VVideoView shareVideoCropView = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoCropView == null) {
        break missingId;
      }

      id = R.id.shareVideoLy;
      FrameLayout shareVideoLy = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoLy == null) {
        break missingId;
      }

      id = R.id.share_video_next;
      Button shareVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoNext == null) {
        break missingId;
      }

      id = R.id.videoCropSeekBar;
      VideoCropSeekBar videoCropSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoCropSeekBar == null) {
        break missingId;
      }

      // rootViewLayout is passed twice, filling both rootLayout and the public rootView field with
      // the same root.
      return new ShareVideoCropActivityBinding(rootViewLayout, qualitySettingLy,
          qualitySettingStatusIv, qualitySettingStatusText, realVideoFrameImg, rootViewLayout,
          shareVideoCropTipsText, shareVideoCropView, shareVideoLy, shareVideoNext,
          videoCropSeekBar);
    }
    // The id left from the failed step is turned into its package:id/entry name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
